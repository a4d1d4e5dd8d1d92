package app.kit.base.core.common.control;

/** Camera control options of CaptureConfig. */
public class CameraControlOptions {
}
