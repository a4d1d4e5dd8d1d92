package face.landmark;

import android.util.SparseArray;

/**
 * Used to store the current state of the tracked face.
 * This class stores: x, y, width, height, angle, frame index, and points.
 */
public class FaceFrame {
    public static final int STATE_TRACKED = 1;
    public static final int STATE_LOST = 0;

    public float centerX;
    public float centerY;
    public float width;
    public float height;
    public float angle;
    public int frameIndex;
    public float[] points;

    /**
     * points must be non-null. A frame without points throws NullPointerException here.
     */
    @Override
    protected FaceFrame clone() {
        FaceFrame newFrame = new FaceFrame();
        newFrame.centerX = centerX;
        newFrame.centerY = centerY;
        newFrame.width = width;
        newFrame.height = height;
        newFrame.angle = angle;
        newFrame.frameIndex = frameIndex;

        // The clone gets its own copy of the points.
        newFrame.points = points.clone();
        return newFrame;
    }

    /**
     * A null array gives null, not an empty result. Each entry is deep-copied, so editing a
     * returned frame leaves the cached one unchanged.
     */
    public static FaceFrame[] fromSparseArray(SparseArray<FaceFrame> array) {
        if (array == null) {
            return null;
        }
        FaceFrame[] ret = new FaceFrame[array.size()];

        for (int i = 0; i < array.size(); i++) {
            FaceFrame frame = array.valueAt(i);
            ret[i] = frame.clone();
        }
        return ret;
    }

    /**
     * Null input returns null. A null element throws NullPointerException.
     */
    public static FaceFrame[] cloneArray(FaceFrame[] in) {
        if (in == null) {
            return null;
        }
        FaceFrame[] out = new FaceFrame[in.length];
        for (int i = 0; i < in.length; i++) {
            out[i] = in[i].clone();
        }
        return out;
    }

}
