// Stand-in for PictureSelector CameraX: loads a captured image into a view.
package com.luck.lib.camerax.listener;

import android.content.Context;
import android.widget.ImageView;

public interface CameraImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
