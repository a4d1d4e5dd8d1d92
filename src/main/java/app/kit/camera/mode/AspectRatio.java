/*
 * Enum listing the 4:3, 1:1 and 16:9 aspect ratio choices.
 */
package app.kit.camera.mode;

public enum AspectRatio {

    RATIO_4_3,
    RATIO_1_1,
    Ratio_16_9,
}
