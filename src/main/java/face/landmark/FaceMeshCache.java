package face.landmark;

import android.util.SparseArray;

/**
 * Singleton cache of the tracked face frames. Access it through getInstance()
 */
public final class FaceMeshCache {

    private final Object lock = this;
    private final SparseArray<FaceFrame> frames = new SparseArray<>();
    private boolean mirrored;
    private float orientation;

    /**
     * The holder is initialized on the first getInstance call, and the JVM runs that once. This
     * gives a lazily created single instance without explicit locking.
     */
    private static class InstanceHolder {
        public static FaceMeshCache instance = new FaceMeshCache();
    }

    private FaceMeshCache() {
    }

    /**
     * @return the singleton instance of FaceMeshCache.
     */
    public static FaceMeshCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * @return true if the cache holds at least one frame, and false if not.
     */
    public boolean hasFrames() {
        synchronized (lock) {
            return frames.size() > 0;
        }
    }

    /**
     * @return the number of cached frames.
     */
    public int getFrameCount() {
        return frames.size();
    }

    /**
     * Removes every entry from position inclusive to the end. With 5 frames and inclusive 2, three
     * are removed. Nothing happens when inclusive is at or past the end.
     */
    public void removeFramesFrom(int inclusive) {
        synchronized (lock) {
            if (frames.size() > inclusive) {
                frames.removeAtRange(inclusive, frames.size() - inclusive);
            }
        }
    }

    /**
     * Copies points 52 to 63, 72, 73, 75 and 76 of a cached frame.
     *
     * @param dst the destination array, at least 32 values long.
     * @param index the key of the cached frame.
     */
    public synchronized void copyMouthPoints(float[] dst, int index) {
        // Output layout: points 52-63 fill values 0-23, points 72-73 fill 24-27, and points 75-76
        // fill 28-31.
        if (dst == null || dst.length < 32) return;
        // Only keys below the current frame count are read. Any other call leaves dst untouched.
        if (index >= frames.size()) return;
        if (frames.get(index) == null) return;

        // Copy points 52 to 63.
        for (int i = 52; i < 64; i++) {
            dst[(i - 52) * 2] = frames.get(index).points[i * 2];
            dst[(i - 52) * 2 + 1] = frames.get(index).points[i * 2 + 1];
        }

        // Copy points 72 and 73.
        dst[24] = frames.get(index).points[144];
        dst[25] = frames.get(index).points[145];
        dst[26] = frames.get(index).points[146];
        dst[27] = frames.get(index).points[147];

        // Copy points 75 and 76.
        dst[28] = frames.get(index).points[150];
        dst[29] = frames.get(index).points[151];
        dst[30] = frames.get(index).points[152];
        dst[31] = frames.get(index).points[153];
    }

    /**
     * Copies points 84 to 95 of a cached frame.
     *
     * @param dst the destination array, at least 24 values long.
     * @param index the key of the cached frame.
     */
    public synchronized void copyEyePoints(float[] dst, int index) {
        if (dst == null || dst.length < 24) return;
        if (index >= frames.size()) return;
        if (frames.get(index) == null) return;

        // Point i lands at output point i - 84, so point 84 fills values 0-1 and point 95 fills
        // 22-23.
        for (int i = 84; i < 96; i++) {
            dst[(i - 84) * 2] = frames.get(index).points[i * 2];
            dst[(i - 84) * 2 + 1] = frames.get(index).points[i * 2 + 1];
        }
    }

    /**
     * Copies points 84 to 103 of a cached frame.
     *
     * @param dst the destination array, at least 40 values long.
     * @param index the key of the cached frame.
     */
    public synchronized void copyContourPoints(float[] dst, int index) {
        if (dst == null || dst.length < 40) return;
        if (index >= frames.size()) return;
        if (frames.get(index) == null) return;
        // Twenty points, 84 to 103, are laid out from value 0.
        for (int i = 0; i < 20; i++) {
            dst[i * 2] = frames.get(index).points[(i + 84) * 2];
            dst[i * 2 + 1] = frames.get(index).points[(i + 84) * 2 + 1];
        }
    }

    /**
     * Copies a subset of the points of a cached frame into a contiguous array
     * and appends two averaged points.
     *
     * @param dst the destination array, at least 80 values long.
     * @param index the key of the cached frame.
     */
    public synchronized void copyExpressionPoints(float[] dst, int index) {
        // Output is 40 points: 0-3, 29-33, 42-44, 52-73, 75-76 and 78-79, then two midpoints in
        // values 76-79.
        if (dst == null || dst.length < 80) return;
        if (index >= frames.size()) return;
        if (frames.get(index) == null) return;

        // Points 0 to 3
        for (int i = 0; i < 4; i++) {
            dst[i * 2] = frames.get(index).points[i * 2];
            dst[i * 2 + 1] = frames.get(index).points[i * 2 + 1];
        }

        // Points 29 to 33
        for (int i = 29; i < 34; i++) {
            // Points 29-33 become output points 4-8, values 8-17.
            dst[(i - 29 + 4) * 2] = frames.get(index).points[i * 2];
            dst[(i - 29 + 4) * 2 + 1] = frames.get(index).points[i * 2 + 1];
        }

        // Points 42 to 44
        for (int i = 42; i < 45; i++) {
            dst[(i - 42 + 9) * 2] = frames.get(index).points[i * 2];
            dst[(i - 42 + 9) * 2 + 1] = frames.get(index).points[i * 2 + 1];
        }

        // Points 52 to 73
        for (int i = 52; i < 74; i++) {
            // Points 52-73 become output points 12-33, values 24-67.
            dst[(i - 52 + 12) * 2] = frames.get(index).points[i * 2];
            dst[(i - 52 + 12) * 2 + 1] = frames.get(index).points[i * 2 + 1];
        }

        // Points 75 and 76
        dst[68] = frames.get(index).points[150];
        dst[69] = frames.get(index).points[151];
        dst[70] = frames.get(index).points[152];
        dst[71] = frames.get(index).points[153];

        // Points 78 and 79
        dst[72] = frames.get(index).points[156];
        dst[73] = frames.get(index).points[157];
        dst[74] = frames.get(index).points[158];
        dst[75] = frames.get(index).points[159];

        // Midpoint of points 3 and 44
        dst[76] = (frames.get(index).points[6] + frames.get(index).points[88]) * 0.5f;
        dst[77] = (frames.get(index).points[7] + frames.get(index).points[89]) * 0.5f;

        // Midpoint of points 29 and 44
        dst[78] = (frames.get(index).points[58] + frames.get(index).points[88]) * 0.5f;
        dst[79] = (frames.get(index).points[59] + frames.get(index).points[89]) * 0.5f;
    }

    /**
     * Fills points with the cached frame, its derived landmarks and the orientation
     * vectors, then maps every value v to v * 0.5 + 0.5 into dst.
     *
     * @param points working array of 244 values.
     * @param dst the destination array of 244 values.
     * @param index the key of the cached frame.
     */
    public void toNormalizedPoints(float[] points, float[] dst, int index) {
        // Both arrays must be exactly 244 values, 122 points. Any other length returns without
        // writing dst.
        if (points == null || points.length != 244) {
            return;
        }

        if (dst == null || dst.length != 244) {
            return;
        }

        // If the key has no usable frame, points keeps its earlier contents, yet the orientation
        // vectors and the mapping still run.
        synchronized (lock) {
            deriveLandmarks(points, index);
        }
        buildOrientationVectors(points);

        for (int j = 0; j < points.length; j++) {
            // Maps [-1, 1] to [0, 1]: -1 gives 0, 0 gives 0.5, and 1 gives 1.
            dst[j] = points[j] * 0.5f + 0.5f;
        }
    }

    /**
     * @return The cached frames.
     */
    public SparseArray<FaceFrame> getFrames() {
        // Returns the cache's own array, not a copy, and without taking the lock.
        return frames;
    }

    /**
     * Removes all cached frames.
     */
    public void clearFrames() {
        synchronized (lock) {
            frames.clear();
        }
    }

    /**
     * Stores a frame under the given key.
     */
    public void putFrame(int key, FaceFrame frame) {
        synchronized (lock) {
            frames.put(key, frame);
        }
    }

    /**
     * @return the frame stored under the key, or a new empty frame if there is none.
     */
    public FaceFrame getFrameOrEmpty(int key) {
        // A missing key gives a fresh frame that is not stored and whose points is null.
        synchronized (lock) {
            FaceFrame frame = frames.get(key);
            if (frame == null) {
                frame = new FaceFrame();
            }
            return frame;
        }
    }

    /**
     * When set, the orientation vectors are negated.
     */
    public void setMirrored(boolean mirrored) {
        // Takes effect on the next toNormalizedPoints call.
        this.mirrored = mirrored;
    }

    /**
     * Sets the orientation preset (0 to 3) used for the orientation vectors.
     */
    public void setOrientation(int orientation) {
        // Stored as a float and compared exactly with 0 to 3. Any other value leaves values
        // 228-235 as they were.
        this.orientation = orientation;
    }

    /**
     * Currently does nothing.
     */
    public void applyCorrection(float[] frame, int frameIndex) {
    }

    /**
     * Currently does nothing.
     */
    public void copyExtraPoints(float[] dst, int frameIndex) {
    }

    /**
     * Currently does nothing.
     */
    public void updateTracking(float[] dst, int frameIndex) {
    }

    /**
     * Copies the cached points of a frame into the array and adds the derived points.
     *
     * @param frame    destination array
     * @param frameIndex key of the cached frame
     */
    public void deriveLandmarks(float[] frame, int frameIndex) {
        // A key at or above the frame count, or a key with no frame, leaves frame untouched.
        if (frame == null || (frameIndex >= frames.size())) {
            return;
        }

        if (frames.get(frameIndex) == null){
            return;
        }

        // Room for the eight derived points, two values each.
        if (frames.get(frameIndex).points.length + 16 > frame.length) {
            return;
        }

        // Copy face mesh points to new array
        System.arraycopy(frames.get(frameIndex).points, 0, frame, 0, frames.get(frameIndex).points.length);

        // One scratch array is reused, since midpointInto overwrites both of its values on each
        // call.
        float[] temp = new float[2];

        // Midpoint of nose tip and jaw middle
        PointMath.midpointInto(temp, frame[LandmarkIndex.noseTipIndex * 2], frame[LandmarkIndex.noseTipIndex * 2 + 1],
                frame[LandmarkIndex.jawMiddleIndex * 2], frame[LandmarkIndex.jawMiddleIndex * 2 + 1]);
        // The derived targets are points 106-113, values 212-227, just below the orientation
        // vectors at 228.
        frame[LandmarkIndex.jawRightIndex * 2] = temp[0];
        frame[LandmarkIndex.jawRightIndex * 2 + 1] = temp[1];

        // Midpoint of right cheek and mouth center
        PointMath.midpointInto(temp, frame[LandmarkIndex.cheekRightIndex * 2], frame[LandmarkIndex.cheekRightIndex * 2 + 1],
                frame[LandmarkIndex.mouthCenterIndex * 2], frame[LandmarkIndex.mouthCenterIndex * 2 + 1]);
        frame[LandmarkIndex.jawLeftIndex * 2] = temp[0];
        frame[LandmarkIndex.jawLeftIndex * 2 + 1] = temp[1];

        // Midpoint of left eye outer and right eye inner
        PointMath.midpointInto(temp, frame[LandmarkIndex.leftEyeOuterIndex * 2], frame[LandmarkIndex.leftEyeOuterIndex * 2 + 1],
                frame[LandmarkIndex.rightEyeInnerIndex * 2], frame[LandmarkIndex.rightEyeInnerIndex * 2 + 1]);
        frame[LandmarkIndex.jawLowerIndex * 2] = temp[0];
        frame[LandmarkIndex.jawLowerIndex * 2 + 1] = temp[1];


        // Reflection of brow mid through right eye bottom
        frame[LandmarkIndex.mouthLeftIndex * 2] = frame[LandmarkIndex.rightEyeBottomIndex * 2] * 2 - frame[LandmarkIndex.browMidIndex * 2];
        // Reflection is 2 * eye - brow. For example, eye (0.2, 0.1) and brow (0.2, 0.4) give (0.2,
        // -0.2).
        frame[LandmarkIndex.mouthLeftIndex * 2 + 1] = frame[LandmarkIndex.rightEyeBottomIndex * 2 + 1] * 2 - frame[LandmarkIndex.browMidIndex * 2 + 1];

        // Midpoint of left cheek and mouth left
        PointMath.midpointInto(temp, frame[LandmarkIndex.cheekLeftIndex * 2], frame[LandmarkIndex.cheekLeftIndex * 2 + 1],
                frame[LandmarkIndex.mouthLeftIndex * 2], frame[LandmarkIndex.mouthLeftIndex * 2 + 1]);
        // Reads the mouthLeft point reflected just above. The reflection must stay before this
        // midpoint and the chinLeft one.
        frame[LandmarkIndex.mouthRightIndex * 2] = temp[0];
        frame[LandmarkIndex.mouthRightIndex * 2 + 1] = temp[1];


        // Midpoint of right eye outer and mouth left
        PointMath.midpointInto(temp, frame[LandmarkIndex.rightEyeOuterIndex * 2], frame[LandmarkIndex.rightEyeOuterIndex * 2 + 1],
                frame[LandmarkIndex.mouthLeftIndex * 2], frame[LandmarkIndex.mouthLeftIndex * 2 + 1]);
        frame[LandmarkIndex.chinLeftIndex * 2] = temp[0];
        frame[LandmarkIndex.chinLeftIndex * 2 + 1] = temp[1];

        // Midpoint of left eye corner and right jaw
        PointMath.midpointInto(temp, frame[LandmarkIndex.leftEyeCornerIndex * 2], frame[LandmarkIndex.leftEyeCornerIndex * 2 + 1],
                frame[LandmarkIndex.rightJawIndex * 2], frame[LandmarkIndex.rightJawIndex * 2 + 1]);
        frame[LandmarkIndex.chinRightIndex * 2] = temp[0];
        frame[LandmarkIndex.chinRightIndex * 2 + 1] = temp[1];

        // Midpoint of left eye bottom and right cheek
        PointMath.midpointInto(temp, frame[LandmarkIndex.leftEyeBottomIndex * 2], frame[LandmarkIndex.leftEyeBottomIndex * 2 + 1],
                frame[LandmarkIndex.rightCheekIndex * 2], frame[LandmarkIndex.rightCheekIndex * 2 + 1]);
        frame[LandmarkIndex.lowerLipBottomIndex * 2] = temp[0];
        frame[LandmarkIndex.lowerLipBottomIndex * 2 + 1] = temp[1];
    }

    /**
     * Writes four orientation vectors for the current orientation into values 228-235,
     * their negations into values 236-243, and negates all of them when mirrored.
     */
    private void buildOrientationVectors(float[] points) {
        if (points == null || points.length < 244) {
            return;
        }

        // Read once into a local so all eight values come from the same preset.
        float currentOrientation = orientation;
        if (currentOrientation == 0.0f) {
            points[228] = 0.0f;
            points[229] = 1.0f;
            points[230] = 1.0f;
            points[231] = 1.0f;
            points[232] = 1.0f;
            points[233] = 0.0f;
            points[234] = 1.0f;
            points[235] = -1.0f;
        } else if (currentOrientation == 1.0f) {
            points[228] = 1.0f;
            points[229] = 0.0f;
            points[230] = 1.0f;
            points[231] = -1.0f;
            points[232] = 0.0f;
            points[233] = -1.0f;
            points[234] = -1.0f;
            points[235] = -1.0f;
        } else if (currentOrientation == 2.0f) {
            points[228] = -1.0f;
            points[229] = 0.0f;
            points[230] = -1.0f;
            points[231] = 1.0f;
            points[232] = 0.0f;
            points[233] = 1.0f;
            points[234] = 1.0f;
            points[235] = 1.0f;
        } else if (currentOrientation == 3.0f) {
            points[228] = 0.0f;
            points[229] = -1.0f;
            points[230] = -1.0f;
            points[231] = -1.0f;
            points[232] = -1.0f;
            points[233] = 0.0f;
            points[234] = -1.0f;
            points[235] = 1.0f;
        }

        // Values 236-243 always hold the negations of 228-235. For example, (0, 1) at 228-229
        // gives (0, -1) at 236-237.
        points[236] = -points[228];
        points[237] = -points[229];
        points[238] = -points[230];
        points[239] = -points[231];
        points[240] = -points[232];
        points[241] = -points[233];
        points[242] = -points[234];
        points[243] = -points[235];

        if (mirrored) {
            for (int i = 0; i < 8; i++) {
                // x runs over values 228 to 243, so mirroring flips both the vectors and their
                // negations. Orientation 0 then gives (0, -1) at 228-229.
                int x = (i + 114) * 2;
                points[x] = -points[x];
                points[x + 1] = -points[x + 1];
            }
        }
    }

}
