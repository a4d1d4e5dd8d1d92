package app.kit.camera.config;

/** Part of CaptureConfig (unset by default). */
public class FlashConfig {
}
