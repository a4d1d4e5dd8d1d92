/*
 * Collects one image request as a chain of source and Glide RequestOptions and only submits it on
 * into(). Each instance holds a single request and mutates its own options in place. builder,
 * request, newRequest and withDefaults return the same object and add nothing. A later placeholder
 * or options call overrides the settings of an earlier one.
 */
package com.om.baseutils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.Bitmap;

/** One image request, written as a chain: with(ctx).placeholder(..).load(src).into(view) (Glide underneath). */
public class ImageLoader {
    private final Context context;
    private Object source;
    /**
     * RequestOptions methods return the options to use, so each setter reassigns this field.
     */
    private RequestOptions options = new RequestOptions();

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** The plain request; the chain itself. */
    public ImageLoader builder() {
        return this;
    }

    public ImageLoader request() {
        return this;
    }

    public ImageLoader newRequest() {
        return this;
    }

    public ImageLoader withDefaults() {
        return this;
    }

    public ImageLoader placeholder(int resId) {
        // The same resource is used both while loading and when loading fails.
        options = options.placeholder(resId).error(resId);
        return this;
    }

    public ImageLoader options(int placeholder, int error, String shape, int radius) {
        return options(placeholder, error, shape, radius, null);
    }

    /** shape "round" rounds the corners by radius px; transform, if given, is applied last. */
    public ImageLoader options(int placeholder, int error, String shape, int radius, Transformation<Bitmap> transform) {
        options = options.placeholder(placeholder).error(error);
        // Rounding only happens for shape "round" with a radius above zero. For "round" with
        // radius 0, only transform is applied, if there is one.
        if ("round".equals(shape) && radius > 0) {
            // MultiTransformation applies the rounded corners first and then the caller's
            // transform.
            options = transform != null
                    ? options.transform(new MultiTransformation<Bitmap>(new RoundedCorners(radius), transform))
                    : options.transform(new RoundedCorners(radius));
        } else if (transform != null) {
            options = options.transform(transform);
        }
        return this;
    }

    public ImageLoader load(Object source) {
        this.source = source;
        return this;
    }

    public void into(ImageView view) {
        // The request is only started here, using the source and options gathered so far; a null
        // source is passed to Glide as it is.
        Glide.with(context).load(source).apply(options).into(view);
    }
}
