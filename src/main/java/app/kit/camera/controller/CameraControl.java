/*
 * Declares the operations a caller uses to run a camera: start and release, lens selection and
 * switching, zoom steps, torch and focus control, and registering listeners for the preview
 * surface, frame-available events and preview byte buffers.
 */
package app.kit.camera.controller;

import android.graphics.Rect;

/**
 * Camera control interface.
 */
public interface CameraControl {

    void zoomOut();

    void setFrontCamera(boolean front);

    void releaseCamera();

    int getPreviewWidth();

    int getPreviewHeight();

    void setFrameAvailableListener(FrameListener listener);

    void setTorch(boolean on);

    boolean isMeteringLocked();

    void setFocusArea(Rect pinchBound);

    boolean isFlashUnavailable(boolean front);

    void setFrameCallback(PreviewBufferListener callback);

    void startCamera();

    void switchCamera();

    boolean isFrontCamera();

    void setSurfaceListener(PreviewSurfaceListener listener);

    Rect createFocusArea(float x, float y, int width, int height, int areaSize);

    int getOrientation();

    void zoomIn();
}
