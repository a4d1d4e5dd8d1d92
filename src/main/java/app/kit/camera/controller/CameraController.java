/*
 * Drives a legacy android.hardware.Camera from open to preview and streams its output two ways:
 * raw preview bytes go to a PreviewBufferListener, and new-frame signals on a detached
 * SurfaceTexture go to a FrameListener. startCamera runs the whole setup in order. It releases any
 * open camera, opens cameraId, and stores the id, mirroring and rotation in the shared
 * CaptureConfig singleton. It then applies fps and focus settings, picks preview and picture sizes
 * with selectOptimalSize, and attaches a new texture before starting preview. releaseCamera undoes
 * all of it, including the texture and its callback thread.
 */
package app.kit.camera.controller;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraController implements CameraController2, Camera.PreviewCallback {

    private static final String TAG = "CameraController";
    private Camera camera;
    /**
     * 1 selects the front camera and 0 the back one; isFrontCamera only checks for 1, and changes
     * here only take effect on the next startCamera.
     */
    private int cameraId;
    private final Activity activity;
    private PreviewBufferListener previewListener;
    /**
     * Frames per second; it is multiplied by 1000 before matching, because the Camera API gives
     * fps ranges in thousandths of a frame.
     */
    private int targetFrameRate = 30;
    private PreviewSurfaceListener cameraStartListener;
    private int displayOrientation;
    /**
     * These start as the requested target and are overwritten with the size the camera accepted,
     * which becomes the target on the next startCamera.
     */
    private int previewWidth = DEFAULT_PREVIEW_WIDTH;
    private int previewHeight = DEFAULT_PREVIEW_HEIGHT;
    private SurfaceTexture surfaceTexture;
    private FrameListener frameListener;
    private HandlerThread frameThread;

    private static final int DEFAULT_PREVIEW_WIDTH = 1280;
    private static final int DEFAULT_PREVIEW_HEIGHT = 720;

    public CameraController(@NonNull Activity activity) {
        Log.d(TAG, "CameraController: created！");
        this.activity = activity;
        this.cameraId = CameraSupport.hasFrontCamera(activity) ? 1 : 0;
    }

    /**
     * Autofocus callback used after a touch focus; the success flag is ignored. It returns to
     * continuous-video focus when supported, and otherwise fires one more one-shot autoFocus with
     * no callback.
     */
    private void focusContinuous(boolean success, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (supportsContinuousFocus(parameters)) {
            camera.cancelAutoFocus();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(parameters);
        if (!supportsContinuousFocus(parameters)) {
            camera.autoFocus(null);
        }
    }

    /**
     * The texture is created with name 0 and then detached, so a consumer can attach it to its own
     * GL context later. On Lollipop and later, frame callbacks run on a fresh HandlerThread, and
     * any previous thread is quit first so only one is kept.
     */
    private SurfaceTexture createSurfaceTexture() {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.detachFromGLContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (frameThread != null) {
                frameThread.quit();
                frameThread = null;
            }
            frameThread = new HandlerThread("FrameAvailableThread");
            frameThread.start();
            surfaceTexture.setOnFrameAvailableListener(this::dispatchFrameAvailableOnHandler, new Handler(frameThread.getLooper()));
        } else {
            surfaceTexture.setOnFrameAvailableListener(this::dispatchFrameAvailableDirect);
        }
        return surfaceTexture;
    }

    /**
     * The texture is released before the thread quits; quitSafely lets frame callbacks already
     * queued finish first.
     */
    private void releaseResources() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (frameThread != null) {
            frameThread.quitSafely();
            frameThread = null;
        }
    }

    private static void sortSizes(List<Camera.Size> list) {
        Collections.sort(list, new SizeComparator());
    }

    /**
     * Combines the sensor mounting angle with the screen rotation; front results are negated
     * because the front preview is mirrored. Example: front sensor 270 at rotation 90 gives
     * (270+90)%360=0, so 0; back sensor 90 at rotation 0 gives (90-0+360)%360=90. It reads
     * cameraId from CaptureConfig, so startCamera must store the id first.
     */
    private int calculateDisplayOrientation(Activity activity) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(CaptureConfig.getInstance().cameraId, cameraInfo);

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int result = (cameraInfo.orientation + degrees) % 360;
            return (360 - result) % 360;
        } else {
            return (cameraInfo.orientation - degrees + 360) % 360;
        }
    }

    /**
     * Uses the Lower strategy, so a supported size at or just below the target is preferred.
     */
    private void configurePreviewSize(Camera camera, int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size previewSize = selectOptimalSize(parameters.getSupportedPreviewSizes(), width, height, SizeSelection.Lower);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        previewWidth = previewSize.width;
        previewHeight = previewSize.height;
        camera.setParameters(parameters);
    }

    /**
     * Sorts the caller's list in place by ascending area. It keeps only sizes whose aspect matches
     * the target and splits them into sizes strictly larger in both dimensions and all others, so
     * an exact match counts as "smaller". It returns null only if no strategy or fallback applies;
     * an empty list throws in the fallback.
     */
    private static Camera.Size selectOptimalSize(List<Camera.Size> sizes, int targetWidth, int targetHeight, SizeSelection strategy) {
        sortSizes(sizes);

        List<Camera.Size> largerSizes = new ArrayList<>();
        List<Camera.Size> smallerSizes = new ArrayList<>();

        for (Camera.Size size : sizes) {
            // Integer aspect test. With target 1280x720, 1920x1080 passes because
            // 1080*1280/720=1920, and 640x480 fails because 480*1280/720=853.
            if ((size.height * targetWidth) / targetHeight == size.width) {
                if (size.width > targetWidth && size.height > targetHeight) {
                    largerSizes.add(size);
                } else {
                    smallerSizes.add(size);
                }
            }
        }

        Camera.Size selectedSize = null;

        // A strategy result is rejected when it is too far from the target, which leaves
        // selectedSize null for the fallback. Example: target 1280x720 and smallest larger size
        // 1920x1080 gives 1280/1920≈0.67, below 0.8, so it is rejected.
        switch (strategy) {
            case Larger:
                if (largerSizes.size() > 0) {
                    Camera.Size minLarger = Collections.min(largerSizes, new SizeComparator());
                    if ((float) targetWidth / minLarger.width >= 0.8 && (float) targetHeight / minLarger.height >= 0.8) {
                        selectedSize = minLarger;
                    }
                } else if (smallerSizes.size() > 0) {
                    Camera.Size maxRatio = Collections.max(smallerSizes, new SizeComparator());
                    if (((float) maxRatio.width / targetWidth >= 0.8) && ((float) maxRatio.height / targetHeight > 0.8)) {
                        selectedSize = maxRatio;
                    }
                }
                break;
            case Lower:
                // Lower looks only at larger sizes when no same-aspect size is at or below the
                // target. A supported 1280x720 target lands here with ratio 1.0 and is chosen,
                // while a best of 960x540 gives 0.75 and is rejected.
                if (smallerSizes.size() > 0) {
                    Camera.Size maxRatio = Collections.max(smallerSizes, new SizeComparator());
                    if ((float) maxRatio.width / targetWidth >= 0.8 && (float) maxRatio.height / targetHeight > 0.8) {
                        selectedSize = maxRatio;
                    }
                } else if (largerSizes.size() > 0) {
                    Camera.Size minLarger = Collections.min(largerSizes, new SizeComparator());
                    if ((float) targetWidth / minLarger.width >= 0.8 && (float) targetHeight / minLarger.height >= 0.8) {
                        selectedSize = minLarger;
                    }
                }
                break;
            case Max:
                // Max takes the largest strictly larger size; the single-element branch gives the
                // same answer as max.
                if (largerSizes.size() > 1) {
                    selectedSize = Collections.max(largerSizes, new SizeComparator());
                } else if (largerSizes.size() == 1) {
                    selectedSize = largerSizes.get(0);
                }
                break;
            case Min:
                // Min takes the smallest same-aspect size that is not strictly larger.
                if (smallerSizes.size() > 1) {
                    selectedSize = Collections.min(smallerSizes, new SizeComparator());
                } else if (smallerSizes.size() == 1) {
                    selectedSize = smallerSizes.get(0);
                }
                break;
        }

        // Fallback: look for the size closest to the target with the configured aspect ratio.
        if (selectedSize == null) {
            // Starts from the smallest-area size. Each candidate must also have height/width equal
            // in float to CaptureConfig.aspectRatioValue. An exact target size wins outright, and
            // a size sharing the target width or height ends the search if its other side is
            // closer. Once any size shares a dimension, foundLower turns off the general search,
            // which otherwise takes sizes closer in both dimensions.
            selectedSize = sizes.get(0);
            boolean foundLower = false;

            for (Camera.Size size : sizes) {
                if (size.width == targetWidth && size.height == targetHeight &&
                        size.height / (float) size.width == CaptureConfig.getInstance().aspectRatioValue) {
                    selectedSize = size;
                    break;
                }

                if (size.width == targetWidth) {
                    if (Math.abs(selectedSize.height - targetHeight) > Math.abs(size.height - targetHeight) &&
                            size.height / (float) size.width == CaptureConfig.getInstance().aspectRatioValue) {
                        selectedSize = size;
                        break;
                    }
                    foundLower = true;
                } else if (size.height == targetHeight) {
                    if (Math.abs(selectedSize.width - targetWidth) > Math.abs(size.width - targetWidth) &&
                            (float) size.height / size.width == CaptureConfig.getInstance().aspectRatioValue) {
                        selectedSize = size;
                        break;
                    }
                    foundLower = true;
                } else if (!foundLower) {
                    if (Math.abs(selectedSize.width - targetWidth) > Math.abs(size.width - targetWidth) &&
                            Math.abs(selectedSize.height - targetHeight) > Math.abs(size.height - targetHeight) &&
                            (float) size.height / size.width == CaptureConfig.getInstance().aspectRatioValue) {
                        selectedSize = size;
                    }
                }
            }
        }
        return selectedSize;
    }

    /**
     * The field is read once into a local so a concurrent setFrameAvailableListener(null) cannot
     * null it between the check and the call.
     */
    private void dispatchFrameAvailableOnHandler(SurfaceTexture surfaceTexture) {
        FrameListener listener = this.frameListener;
        if (listener != null) {
            listener.onFrameAvailable(surfaceTexture);
        }
    }

    /**
     * Safe to call before startCamera or after releaseCamera, since a null camera simply reports
     * no zoom.
     */
    private boolean isZoomSupported2() {
        return camera != null && camera.getParameters().isZoomSupported();
    }

    // Maps a touch point into the camera's -1000..1000 focus area coordinates.
    private static Rect buildFocusRect(float x, float y, int width, int height, int size, float scale) {
        // The axes are swapped: view y becomes left and (width - x) becomes top, for a sensor
        // turned 90 degrees to the view. Example: a touch at 540,960 on a 1080x1920 view with size
        // 100 maps to 0,0, which is centred to Rect(-50,-50,50,50).
        int focusSize = Float.valueOf(size * scale).intValue();
        int left = clampFocusCoordinate(Float.valueOf((y / height) * 2000 - 1000).intValue(), focusSize);
        int top = clampFocusCoordinate(Float.valueOf(((width - x) / width) * 2000 - 1000).intValue(), focusSize);
        return new Rect(left, top, left + focusSize, focusSize + top);
    }

    /**
     * True when a flash mode is reported and the supported list holds something other than a lone
     * "off".
     */
    private static boolean hasFlashModes(Camera.Parameters parameters) {
        if (parameters.getFlashMode() == null) {
            return false;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        return flashModes != null && !flashModes.isEmpty() && (flashModes.size() != 1 || !flashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF));
    }

    /**
     * Uses Max, so the picture is the largest same-aspect size bigger than the preview, or the
     * fallback choice.
     */
    private void configurePictureSize(Camera camera, int targetWidth, int targetHeight) {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size pictureSize = selectOptimalSize(parameters.getSupportedPictureSizes(), targetWidth, targetHeight, SizeSelection.Max);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        camera.setParameters(parameters);
    }

    private static boolean isFlashAvailable(Camera camera) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            return hasFlashModes(parameters);
        }
        return false;
    }

    private void dispatchFrameAvailableDirect(SurfaceTexture surfaceTexture) {
        FrameListener listener = this.frameListener;
        if (listener != null) {
            listener.onFrameAvailable(surfaceTexture);
        }
    }

    /**
     * In-range values are shifted by size/2 to centre the rect. Near the edge the rect is pinned
     * inside the bounds instead: 980 with size 100 gives 900, so the rect spans 900..1000.
     */
    private static int clampFocusCoordinate(int value, int size) {
        if (Math.abs(value) + size > 1000) {
            return value > 0 ? 1000 - size : size - 1000;
        }
        return value - (size / 2);
    }

    private boolean supportsContinuousFocus(@NonNull Camera.Parameters parameters) {
        List<String> focusModes = parameters.getSupportedFocusModes();
        return focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }

    /**
     * Prefers a fixed range equal to the target, such as [30000,30000]. Otherwise it leaves the
     * current range in place and returns its minimum if fixed, or half its maximum, so
     * [15000,30000] returns 15000.
     */
    private static int configurePreviewFps(Camera.Parameters parameters, int targetFps) {
        int[] range;
        for (int[] supportedRange : parameters.getSupportedPreviewFpsRange()) {
            if (supportedRange[0] == supportedRange[1] && supportedRange[0] == targetFps) {
                parameters.setPreviewFpsRange(supportedRange[0], supportedRange[1]);
                return supportedRange[0];
            }
        }
        range = new int[2];
        parameters.getPreviewFpsRange(range);
        return range[0] == range[1] ? range[0] : range[1] / 2;
    }

    @Override
    public void zoomOut() {
        if (isZoomSupported2()) {
            Camera.Parameters parameters = camera.getParameters();
            // Zoom moves one index step at a time and is clamped at 0; zoomIn clamps at
            // getMaxZoom.
            parameters.setZoom(Math.max(parameters.getZoom() - 1, 0));
            camera.setParameters(parameters);
        }
    }

    @Override
    public void setFrontCamera(boolean isFront) {
        if (isFront) {
            cameraId = 1;
        } else {
            cameraId = 0;
        }
    }

    @Override
    public void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            camera.addCallbackBuffer(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        releaseResources();
    }

    @Override
    public int getPreviewWidth() {
        return previewWidth;
    }

    @Override
    public int getPreviewHeight() {
        return previewHeight;
    }

    @Override
    public void setFrameAvailableListener(FrameListener listener) {
        frameListener = listener;
    }

    @Override
    public void setTorch(boolean on) {
        boolean isFront = isFrontCamera();
        if (!isFlashUnavailable(isFront) && camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (on) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }

            camera.setParameters(parameters);
        }
    }

    @Override
    public boolean supportsAutoFocus() {
        // Requires an open camera, since camera is used without a null check.
        List<String> focusModes = camera.getParameters().getSupportedFocusModes();
        return focusModes != null && focusModes.contains("auto");
    }

    @Override
    public void setFocusArea(Rect rect) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (supportsContinuousFocus(parameters)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            if (parameters.getMaxNumFocusAreas() > 0) {
                List<Camera.Area> areas = new ArrayList<>();
                areas.add(new Camera.Area(rect, 100));

                if (parameters.getMaxNumFocusAreas() > 0) {
                    parameters.setFocusAreas(areas);
                }

                if (parameters.getMaxNumMeteringAreas() > 0) {
                    parameters.setMeteringAreas(areas);
                }

                camera.setParameters(parameters);
                camera.autoFocus(this::focusContinuous);
            }
        }
    }

    @Override
    public int getOrientation() {
        return displayOrientation;
    }

    @Override
    public boolean isFlashUnavailable(boolean isFrontCamera) {
        if (isFrontCamera) {
            return true;
        }
        return !isFlashAvailable(camera);
    }

    @Override
    public void setFrameCallback(PreviewBufferListener callback) {
        this.previewListener = callback;
    }

    @Override
    public void startCamera() {
        releaseCamera();
        if (camera == null) {
            camera = android.hardware.Camera.open(cameraId);
            if (camera == null) {
                throw new RuntimeException("Unable to open camera");
            }
        } else {
            throw new RuntimeException("camera already initialized!");
        }

        CaptureConfig captureConfig = CaptureConfig.getInstance();
        captureConfig.cameraId = cameraId;
        Camera.Parameters params = camera.getParameters();
        captureConfig.isMirrored = isFrontCamera();
        int fps = configurePreviewFps(params, targetFrameRate * 1000);
        // Depends on captureConfig.cameraId having been set just above.
        captureConfig.rotationDegrees = calculateDisplayOrientation(activity);
        params.setRecordingHint(true);

        // Continuous-video focus is set only on the back camera.
        if (cameraId == 0) {
            if (supportsContinuousFocus(params)) {
                camera.cancelAutoFocus();
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }

        // This must come before the size setup, because each size method fetches and writes its
        // own Parameters and would otherwise be overwritten.
        camera.setParameters(params);
        configurePreviewSize(camera, previewWidth, previewHeight);
        configurePictureSize(camera, previewWidth, previewHeight);

        displayOrientation = calculateDisplayOrientation(activity);
        camera.setDisplayOrientation(displayOrientation);

        releaseResources();
        surfaceTexture = createSurfaceTexture();
        // A failed setPreviewTexture is only printed, and preview is still started.
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.setPreviewCallback(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
        // The surface listener is told only after preview has started.
        PreviewSurfaceListener listener = cameraStartListener;
        if (listener != null) {
            listener.onSurfaceReady(surfaceTexture);
        }
    }

    @Override
    public void switchCamera() {
        boolean isFront = isFrontCamera();
        if (!isFront && CameraSupport.hasFrontCamera(activity)) {
            isFront = true;
        } else {
            isFront = false;
        }

        if (isFront != isFrontCamera()) {
            setFrontCamera(isFront);
            startCamera();
        }
    }

    @Override
    public boolean isFrontCamera() {
        return cameraId == 1;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        PreviewBufferListener callback = previewListener;
        if (callback != null) {
            callback.onPreviewBuffer(data);
        }
    }

    @Override
    public void setSurfaceListener(PreviewSurfaceListener listener) {
        cameraStartListener = listener;
    }

    @Override
    public Rect calculateFocusRect(float x, float y, int width, int height, int size) {
        return buildFocusRect(x, y, width, height, size, 1.0F);
    }

    @Override
    public void zoomIn() {
        if (isZoomSupported2()) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setZoom(Math.min(parameters.getZoom() + 1, parameters.getMaxZoom()));
            camera.setParameters(parameters);
        }
    }

    /**
     * Orders sizes by pixel area. Products are taken as long so large sizes cannot overflow int,
     * and equal areas compare as equal.
     */
    private static class SizeComparator implements Comparator<Camera.Size> {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            return Long.signum((long) lhs.width * lhs.height - (long) rhs.width * rhs.height);
        }
    }
}
