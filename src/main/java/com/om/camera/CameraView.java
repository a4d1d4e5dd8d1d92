/*
 * Drives a legacy android.hardware.Camera that previews onto this TextureView and records video
 * through MediaRecorder. openCamera releases any open camera, picks an id by facing and starts the
 * preview. startPreview only succeeds once both the camera and the SurfaceTexture exist, so it
 * runs from openCamera and again from onSurfaceTextureAvailable, and whichever comes last starts
 * it. startRecording hands the unlocked camera to a MediaRecorder writing to savePath;
 * stopRecording and release give it back by releasing the recorder and relocking the camera. The
 * preview size picked by chooseSize is also used as the video size.
 */
package com.om.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.io.IOException;

/**
 * Camera preview on a TextureView that can record the picture (no sound) to a file.
 * openCamera(0) opens the front camera, any other value the back one; openCamera(width, height)
 * asks for a preview size and reopens the current camera.
 */
@SuppressWarnings("deprecation")
public class CameraView extends TextureView implements TextureView.SurfaceTextureListener {

    private static final String TAG = "CameraView";
    private Camera camera;
    /**
     * Stays -1 until a camera opens, then keeps the last opened id, since release does not reset
     * it.
     */
    private int cameraId = -1;
    /**
     * Remembers the last facing asked for, so openCamera(width, height) reopens the same kind of
     * camera.
     */
    private boolean frontChosen;
    /**
     * Zero until openCamera(width, height) sets them; chooseSize treats zero as 1.
     */
    private int requestedWidth, requestedHeight;
    private Camera.Size previewSize;
    private MediaRecorder mediaRecorder;
    private String savePath;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public int getCameraId() {
        return cameraId;
    }

    public void openCamera(int which) {
        // The previous camera and any recorder are freed before another camera is opened.
        release();
        frontChosen = which == 0;
        int facing = which == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // If no camera has the wanted facing, id 0 is opened.
        int id = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                // The first camera with the matching facing is used.
                id = i;
                break;
            }
        }
        try {
            camera = Camera.open(id);
            cameraId = id;
        } catch (RuntimeException e) {
            // On failure camera stays null and cameraId keeps its earlier value, so later preview
            // calls do nothing and startRecording throws.
            Log.e(TAG, "open camera " + id + " failed: " + e.getMessage());
            return;
        }
        startPreview();
    }

    public void openCamera(int width, int height) {
        requestedWidth = width;
        requestedHeight = height;
        // 5 is only a non-zero value, which openCamera reads as back-facing.
        openCamera(frontChosen ? 0 : 5);
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    private void startPreview() {
        SurfaceTexture texture = getSurfaceTexture();
        // Without a camera, or before the texture exists, there is nothing to start;
        // onSurfaceTextureAvailable calls this again later.
        if (camera == null || texture == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            previewSize = chooseSize(params);
            if (previewSize != null) {
                params.setPreviewSize(previewSize.width, previewSize.height);
                camera.setParameters(params);
            }
            // Turns the shown preview by 90 degrees; the orientation of the recorded file is set
            // apart from this in startRecording.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview failed: " + e.getMessage());
        }
    }

    // The supported size (landscape, so width and height swapped) closest in area to the request.
    private Camera.Size chooseSize(Camera.Parameters params) {
        if (params.getSupportedPreviewSizes() == null || params.getSupportedPreviewSizes().isEmpty()) {
            return null;
        }
        // Example: a 1280x720 request wants 921600 pixels, so between 1920x1080 (off by 1152000)
        // and 1280x720 (off by 0) the latter wins; on a tie the earlier size stays because the
        // comparison is strict, and long arithmetic keeps the products from overflowing.
        long wanted = (long) Math.max(requestedWidth, 1) * Math.max(requestedHeight, 1);
        Camera.Size best = null;
        for (Camera.Size size : params.getSupportedPreviewSizes()) {
            if (best == null || Math.abs((long) size.width * size.height - wanted) < Math.abs((long) best.width * best.height - wanted)) {
                best = size;
            }
        }
        return best;
    }

    public void startRecording() {
        if (camera == null || savePath == null) {
            throw new IllegalStateException("camera not open or no save path");
        }
        // The camera has to be unlocked before MediaRecorder.setCamera can use it; releaseRecorder
        // locks it again.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (previewSize != null) {
            mediaRecorder.setVideoSize(previewSize.width, previewSize.height);
        }
        mediaRecorder.setVideoEncodingBitRate(4_000_000);
        // The orientation hint is 270 when cameraId is 1 and 90 for any other id.
        mediaRecorder.setOrientationHint(cameraId == 1 ? 270 : 90);
        mediaRecorder.setOutputFile(savePath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            // If prepare or start fails, the recorder is released and the camera relocked before
            // the rethrow, so startRecording can be called again.
            releaseRecorder();
            throw new IllegalStateException("recording failed: " + e.getMessage(), e);
        }
    }

    public void stopRecording() {
        if (mediaRecorder == null) {
            throw new IllegalStateException("not recording");
        }
        try {
            mediaRecorder.stop();
        } finally {
            releaseRecorder();
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            // Nulling marks that no recording runs, which stopRecording checks.
            mediaRecorder = null;
            if (camera != null) {
                camera.lock();
            }
        }
    }

    public void release() {
        releaseRecorder();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Only the preview stops; the camera stays open, and a new texture restarts the preview
        // through onSurfaceTextureAvailable.
        if (camera != null) {
            camera.stopPreview();
        }
        // Returning true lets the system release the SurfaceTexture.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
