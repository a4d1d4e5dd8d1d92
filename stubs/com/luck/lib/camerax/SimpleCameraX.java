// Stand-in for PictureSelector CameraX: opens the system camera, the photo's uri comes back in EXTRA_OUTPUT.
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.listener.CameraImageEngine;

import java.io.File;

public final class SimpleCameraX {
    private CameraImageEngine imageEngine;

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    public SimpleCameraX isAutoRotation(boolean b) { return this; }

    public SimpleCameraX setCameraMode(int mode) { return this; }

    public SimpleCameraX isDisplayRecordChangeTime(boolean b) { return this; }

    public SimpleCameraX setVideoFrameRate(int rate) { return this; }

    public SimpleCameraX setVideoBitRate(int rate) { return this; }

    public SimpleCameraX isManualFocusCameraPreview(boolean b) { return this; }

    public SimpleCameraX setImageEngine(CameraImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(context), requestCode);
    }

    private static Intent intent(Context context) {
        Uri out = Uri.fromFile(new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg"));
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, out);
    }
}
