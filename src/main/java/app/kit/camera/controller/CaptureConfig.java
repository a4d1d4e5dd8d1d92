package app.kit.camera.controller;

import app.kit.base.core.common.control.CameraControlOptions;
import app.kit.camera.config.FlashConfig;
import app.kit.camera.config.ImageConfig;
import app.kit.camera.config.VideoConfig;
import app.kit.camera.mode.AspectRatio;
import app.kit.camera.mode.CaptureMode;

/**
 * Process-wide singleton with public mutable fields. Only the setters keep related fields in step,
 * so direct writes can split them.
 */
public final class CaptureConfig {

    // Aspect ratio: defines width & height combination.
    public static final float RATIO_16_9 = 9.0f / 16.0f;
    /**
     * Ratios are height over width: 9/16 = 0.5625 and 3/4 = 0.75.
     */
    public static final float RATIO_4_3 = 3.0f / 4;

    /**
     * Sizes are landscape (width greater than height), unlike the portrait defaults in
     * CameraXController.
     */
    public static final int WIDTH_16_9 = 1280;
    public static final int HEIGHT_16_9 = 720;

    public static final int WIDTH_4_3 = 1024;
    public static final int HEIGHT_4_3 = 768;
    public static final int DEFAULT_JPEG_QUALITY = 100;
    // Fps recommend value
    public static final int DEFAULT_FRAME_RATE = 30;
    // Auto focus threshold.
    public static final int MAX_FOCUS_WEIGHT = 1000;
    // Video time duration in milli-second
    public static final int VIDEO_DURATION_MS = 15 * 1000;

    // Singleton
    private static final CaptureConfig INSTANCE = new CaptureConfig();


    public static CaptureConfig getInstance() {
        return INSTANCE;
    }

    public CameraControlOptions cameraControl;

    public boolean isDebug;
    // A grid shows on the screen.
    public boolean isGridEnabled;
    // Whether using front camera.
    public boolean isFrontCamera;
    // Aspect ratio.
    public AspectRatio aspectRatio;
    // The preferred aspect ratio for width and height.
    public float aspectRatioValue;
    // The wanted fps.
    public int frameRate;
    // The wanted width.
    public int captureWidth;
    // The wanted height.
    public int captureHeight;
    // ISO value.
    public int iso;
    public int zoomIndex;
    // Lock AE focus
    public boolean isAeLocked;
    // Flash mode
    public int flashMode;
    // Camera lens facing: 0 for front, 1 for back.
    public int lensFacing;
    // Whether mirror image when taking pictures or recording video.
    public boolean isMirrored;
    // Threshold for auto focus action: [0, 1000]
    public int focusWeight;
    // Whether enable auto focus continuous mode.
    public boolean isContinuousFocus;
    // Time duration for recording video.
    public int videoDurationMs;
    // Whether to enable auto focus.
    public boolean isFocusEnabled;

    // Whether HDR is enabled.
    public boolean isHdrEnabled;
    // Whether NightMode is enabled.
    public boolean isNightMode;
    // Whether Video Stabilization is enabled
    public boolean isStabilizationEnabled;
    // Value of exposure compensation
    public int exposureCompensation;
    public CaptureMode captureMode;
    public VideoConfig videoConfig;
    public ImageConfig imageConfig;
    public FlashConfig flashConfig;

    public boolean isVideoMode;
    // Whether the fps label shows on the preview.
    public boolean isFlashEnabled;
    public boolean isTorchOn;

    public boolean isOpticalStabilization;

    public boolean isRawEnabled;

    public int rotationDegrees;

    private CaptureConfig() {
        setDefaults();
    }

    /**
     * The video, image and flash configs start as null, so readers must check them.
     */
    private void setDefaults() {
        isGridEnabled = false;
        isDebug = false;
        aspectRatio = AspectRatio.Ratio_16_9; // Using 16:9 as default.
        aspectRatioValue = RATIO_16_9;
        frameRate = DEFAULT_FRAME_RATE;
        rotationDegrees = 0;
        captureWidth = WIDTH_16_9;
        captureHeight = HEIGHT_16_9;
        iso = 0;
        zoomIndex = 0;
        isAeLocked = false;
        flashMode = 0;
        isFrontCamera = true;
        lensFacing = 0;
        isMirrored = false;
        focusWeight = 1000;
        isContinuousFocus = true;
        videoDurationMs = VIDEO_DURATION_MS;
        isFocusEnabled = true;
        isHdrEnabled = false;
        isNightMode = false;
        isStabilizationEnabled = false;
        exposureCompensation = -1;
        captureMode = CaptureMode.VIDEO_15S;

        videoConfig = null;
        imageConfig = null;
        flashConfig = null;
        isVideoMode = false;
        isTorchOn = false;
        isOpticalStabilization = false;
        isRawEnabled = false;
        cameraControl = new CameraControlOptions();
    }

    /**
     * Accepts 0 to 1000 inclusive. Writing the field directly skips this check.
     */
    public void setFocusWeight(int focusWeight) {
        if (focusWeight < 0 || focusWeight > 1000) {
            throw new IllegalArgumentException("focusWeight must be 0 ~ 1000");
        }
        this.focusWeight = focusWeight;
    }

    /**
     * Any value other than Ratio_16_9, including null, gets the 4:3 values 1024x768 and 0.75.
     */
    public void setAspectRatio(AspectRatio ratio) {
        this.aspectRatio = ratio;
        if (ratio == AspectRatio.Ratio_16_9) {
            this.captureWidth = WIDTH_16_9;
            this.captureHeight = HEIGHT_16_9;
            this.aspectRatioValue = RATIO_16_9;
        } else {
            this.captureWidth = WIDTH_4_3;
            this.captureHeight = HEIGHT_4_3;
            this.aspectRatioValue = RATIO_4_3;
        }
    }

    /**
     * Keeps lensFacing in step with isFrontCamera: 0 for front, 1 for back.
     */
    public void setFrontCamera(boolean front) {
        isFrontCamera = front;
        if (front) {
            lensFacing = 0;
        } else {
            lensFacing = 1;
        }
    }

    public CameraControlOptions getCameraControl() {
        return cameraControl;
    }

}
