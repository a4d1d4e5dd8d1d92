/*
 * Loads an image path through Glide into a view, center-cropping and then rounding the corners,
 * and shows the placeholder resource until the load finishes; a radius below 1 becomes 1.
 */
package com.cyranor.capture.image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Loads a local image into a view with rounded corners. */
public class ImageLoader {

    public void load(Context context, ImageView view, String path, int placeholder, int radius) {
        Glide.with(context).load(path).placeholder(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(view);
    }
}
