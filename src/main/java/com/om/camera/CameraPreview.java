/*
 * Binds a given Camera's preview to this SurfaceView's surface through the holder callbacks: the
 * preview starts when the surface is created and restarts on each change of surface format or
 * size. The caller supplies the camera, and nothing here opens or releases it.
 */
package com.om.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/** Shows the camera's preview while its surface exists. */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // setPreviewDisplay has to come before startPreview; failures are only logged, so the
            // view stays in place without a preview.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("CameraPreview", "Could not start camera preview", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A change with no surface leaves nothing to show the preview on, so it is skipped.
        if (holder.getSurface() == null) {
            return;
        }
        try {
            // The preview is stopped, attached to the holder again and restarted; any failure is
            // dropped, which can leave the preview stopped.
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException ignored) {
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
