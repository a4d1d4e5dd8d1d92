/*
 * Callback interface receiving new-frame notifications from the controller's SurfaceTexture.
 */
package app.kit.camera.controller;

import android.graphics.SurfaceTexture;

public interface FrameListener {
    void onFrameAvailable(SurfaceTexture surfaceTexture);
}
