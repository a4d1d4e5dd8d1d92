/*
 * Builds 16-float column-major matrices with android.opengl.Matrix for use as a filter's MVP
 * matrix. flipMatrix, scaleMatrix and rotateMatrix change the given array in place and return that
 * same array, so they can be chained. The compute methods overwrite bufferMatrix with an
 * orthographic projection multiplied by a fixed view. The projection is chosen so that a texture
 * of one aspect ratio is cropped, fitted or aligned on a surface of another. If any width or
 * height is zero or negative, those methods leave bufferMatrix untouched.
 */
package com.om.camera;

import android.opengl.Matrix;

public class MatrixUtils {
    /**
     * These values are the scaleType cases in computeScaleMatrix: 0 keeps the quad as is, 1 crops,
     * 2 fits, 3 aligns to the start and 4 aligns to the end.
     */
    public static final int SCALE_CROP = 1;
    public static final int SCALE_END = 4;
    public static final int SCALE_FIT = 2;
    public static final int SCALE_ORIGIN = 0;
    public static final int SCALE_START = 3;


    MatrixUtils() {
    }

    public static float[] identityMatrix() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    /**
     * Mirrors an axis by scaling it by -1. When neither flag is set, the matrix is returned
     * unchanged.
     */
    public static float[] flipMatrix(float[] m, boolean x, boolean y) {
        if (x || y) {
            Matrix.scaleM(m, 0, x ? -1.0f : 1.0f, y ? -1.0f : 1.0f, 1.0f);
        }
        return m;
    }

    public static float[] scaleMatrix(float[] m, float x, float y) {
        Matrix.scaleM(m, 0, x, y, 1.0f);
        return m;
    }

    /**
     * Rotates about the z axis, which is the screen plane. The angle is in degrees, as
     * Matrix.rotateM expects.
     */
    public static float[] rotateMatrix(float[] m, float angle) {
        Matrix.rotateM(m, 0, angle, 0.0f, 0.0f, 1.0f);
        return m;
    }

    /**
     * Fills the surface and trims the overflowing axis. Example: a 1920x1080 texture (ratio 1.778)
     * on a 1080x1920 surface (ratio 0.5625) takes the first branch, so x spans ±0.5625/1.778 =
     * ±0.316. The quad is then stretched about 3.16 times horizontally and its sides fall off
     * screen.
     */
    public static void computeCropMatrix(float[] bufferMatrix, int textureWidth, int textureHeight, int surfaceWidth, int surfaceHeight) {
        float surfaceRatio;
        float texRatio;
        if (textureWidth > 0 && textureHeight > 0 && surfaceWidth > 0 && surfaceHeight > 0) {
            surfaceRatio = ((float) surfaceWidth) / ((float) surfaceHeight);
            texRatio = ((float) textureWidth) / ((float) textureHeight);
            float[] tempProjection = new float[16];
            float[] tempView = new float[16];
            if (texRatio > surfaceRatio) {
                Matrix.orthoM(tempProjection, 0, (-surfaceRatio) / texRatio, surfaceRatio / texRatio, -1.0f, 1.0f, 1.0f, 3.0f);
            } else {
                Matrix.orthoM(tempProjection, 0, -1.0f, 1.0f, (-texRatio) / surfaceRatio, texRatio / surfaceRatio, 1.0f, 3.0f);
            }
            // The eye sits at z=1 looking at the origin with y up. The quad at z=0 is one unit
            // away, inside the near 1 to far 3 range.
            Matrix.setLookAtM(tempView, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
            Matrix.multiplyMM(bufferMatrix, 0, tempProjection, 0, tempView, 0);
        }
    }

    public static void computeScaleMatrix(float[] bufferMatrix, int scaleType, int textureWidth, int textureHeight, int surfaceWidth, int surfaceHeight) {
        if (textureWidth > 0 && textureHeight > 0 && surfaceWidth > 0 && surfaceHeight > 0) {
            float surfaceRatio;
            float texRatio;
            float[] tempProjection = new float[16];
            float[] tempView = new float[16];
            // SCALE_ORIGIN is built here. The switches below have no case 0, so the multiply at
            // the end repeats the same result from the unchanged tempProjection.
            if (scaleType == 0) {
                Matrix.orthoM(tempProjection, 0, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 3.0f);
                Matrix.setLookAtM(tempView, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
                Matrix.multiplyMM(bufferMatrix, 0, tempProjection, 0, tempView, 0);
            }
            surfaceRatio = ((float) surfaceWidth) / ((float) surfaceHeight);
            texRatio = ((float) textureWidth) / ((float) textureHeight);
            // This branch handles a texture wider than the surface. With ratios 1.778 and 0.5625,
            // 2*1.778/0.5625 = 6.32. Fit uses y ±3.16, leaving the image in the middle 31.6% of
            // the height. Start uses y from 1-6.32 = -5.32 to 1, which pins the image to the top.
            // End mirrors that and pins it to the bottom.
            if (texRatio > surfaceRatio) {
                switch (scaleType) {
                    case 1:
                        Matrix.orthoM(tempProjection, 0, (-surfaceRatio) / texRatio, surfaceRatio / texRatio, -1.0f, 1.0f, 1.0f, 3.0f);
                        break;
                    case 2:
                        Matrix.orthoM(tempProjection, 0, -1.0f, 1.0f, (-texRatio) / surfaceRatio, texRatio / surfaceRatio, 1.0f, 3.0f);
                        break;
                    case 3:
                        Matrix.orthoM(tempProjection, 0, -1.0f, 1.0f, 1.0f - ((texRatio * 2.0f) / surfaceRatio), 1.0f, 1.0f, 3.0f);
                        break;
                    case 4:
                        Matrix.orthoM(tempProjection, 0, -1.0f, 1.0f, -1.0f, ((texRatio * 2.0f) / surfaceRatio) - 1.0f, 1.0f, 3.0f);
                        break;
                    default:
                        break;
                }
            } else {
                // This branch handles a texture as tall as or taller than the surface, so the
                // roles of the axes swap. Crop trims the top and bottom, fit narrows the width,
                // start pins the image to the left edge and end pins it to the right.
                switch (scaleType) {
                    case 1:
                        Matrix.orthoM(tempProjection, 0, -1.0f, 1.0f, (-texRatio) / surfaceRatio, texRatio / surfaceRatio, 1.0f, 3.0f);
                        break;
                    case 2:
                        Matrix.orthoM(tempProjection, 0, (-surfaceRatio) / texRatio, surfaceRatio / texRatio, -1.0f, 1.0f, 1.0f, 3.0f);
                        break;
                    case 3:
                        Matrix.orthoM(tempProjection, 0, -1.0f, ((surfaceRatio * 2.0f) / texRatio) - 1.0f, -1.0f, 1.0f, 1.0f, 3.0f);
                        break;
                    case 4:
                        Matrix.orthoM(tempProjection, 0, 1.0f - ((surfaceRatio * 2.0f) / texRatio), 1.0f, -1.0f, 1.0f, 1.0f, 3.0f);
                        break;
                    default:
                        break;
                }
            }
            Matrix.setLookAtM(tempView, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
            Matrix.multiplyMM(bufferMatrix, 0, tempProjection, 0, tempView, 0);
        }
    }

    /**
     * Gives the same result as SCALE_FIT in computeScaleMatrix. Here textureRatio holds
     * surfaceWidth/surfaceHeight and axisRatio holds textureWidth/textureHeight.
     */
    public static void computeFitMatrix(float[] bufferMatrix, int textureWidth, int textureHeight, int surfaceWidth, int surfaceHeight) {
        if (textureHeight > 0 && textureWidth > 0 && surfaceWidth > 0 && surfaceHeight > 0) {
            float textureRatio = ((float) surfaceWidth) / ((float) surfaceHeight);
            float axisRatio = ((float) textureWidth) / ((float) textureHeight);
            float[] tempProjection = new float[16];
            float[] tempView = new float[16];
            if (axisRatio > textureRatio) {
                Matrix.orthoM(tempProjection, 0, -1.0f, 1.0f, (-axisRatio) / textureRatio, axisRatio / textureRatio, 1.0f, 3.0f);
            } else {
                Matrix.orthoM(tempProjection, 0, (-textureRatio) / axisRatio, textureRatio / axisRatio, -1.0f, 1.0f, 1.0f, 3.0f);
            }
            Matrix.setLookAtM(tempView, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
            Matrix.multiplyMM(bufferMatrix, 0, tempProjection, 0, tempView, 0);
        }
    }
}
