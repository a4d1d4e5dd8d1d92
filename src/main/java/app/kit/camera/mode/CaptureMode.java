/*
 * Enum listing one picture mode and three video modes.
 */
package app.kit.camera.mode;

public enum CaptureMode {

    PICTURE,
    VIDEO_60S,
    VIDEO_15S,
    VIDEO_MAX_S,
}
