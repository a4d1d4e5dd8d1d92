/*
 * Callback that receives the SurfaceTexture that camera preview frames are written into.
 */
package app.kit.camera.controller;

import android.graphics.SurfaceTexture;

import androidx.annotation.NonNull;

public interface PreviewSurfaceListener {

    void onSurfaceReady(@NonNull SurfaceTexture texture);
}
