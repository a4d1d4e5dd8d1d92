/*
 * Holds the point numbers that FaceMeshCache.deriveLandmarks reads and writes in a flat x,y array,
 * where point i sits at values i * 2 and i * 2 + 1. The fields are public, static and not final,
 * so reassigning one changes which values deriveLandmarks uses.
 */
package face.landmark;

/**
 * Landmark point indexes used when deriving extra points.
 */
public final class LandmarkIndex {
    /**
     * Overall face positioning indexes.
     */
    public static int foreheadIndex = 33;
    public static int foreheadTopIndex = 36;
    public static int foreheadRightIndex = 37;
    public static int foreheadLeftIndex = 90;
    public static int rightTempleIndex = 14;
    public static int leftTempleIndex = 16;
    public static int templeIndex = 18;
    public static int upperJawIndex = 39;
    /**
     * deriveLandmarks writes the derived points here and at 107 to 113, filling values 212 to 227,
     * just below the orientation vectors that start at value 228.
     */
    public static int jawRightIndex = 106;
    public static int jawLeftIndex = 107;
    public static int jawLowerIndex = 108;
    public static int jawMiddleIndex = 102;
    public static int rightJawIndex = 82;
    public static int leftEyeCornerIndex = 4;



    /**
     * Chin indexes.
     */
    public static int chinIndex = 38;
    public static int chinBottomIndex = 93;
    public static int chinLeftIndex = 111;
    public static int chinRightIndex = 112;



    /**
     * Eyebrow indexes.
     */
    public static int leftBrowCenterIndex = 72;
    public static int leftBrowInnerIndex = 75;
    public static int leftBrowOuterIndex = 73;
    public static int rightBrowCenterIndex = 76;
    public static int rightBrowOuterIndex = 77;
    /**
     * deriveLandmarks reflects this point through rightEyeBottomIndex as 2 * eye - brow, so eye x
     * 10 and brow x 4 give 16.
     */
    public static int browMidIndex = 49;



    /**
     * Eye indexes.
     */
    public static int eyeCenterIndex = 74;
    public static int leftEyeOuterIndex = 40;
    public static int rightEyeOuterIndex = 41;
    public static int rightEyeTopIndex = 42;
    public static int leftEyeBottomIndex = 28;
    public static int rightEyeInnerIndex = 70;
    public static int rightEyeBottomIndex = 43;
    public static int rightEyeCornerIndex = 46;



    /**
     * Nose indexes.
     */
    public static int noseTipIndex = 98;
    public static int noseBridgeIndex = 87;
    public static int noseBaseIndex = 58;
    public static int leftNoseIndex = 61;



    /**
     * Mouth indexes.
     */
    public static int mouthLeftIndex = 110;
    /**
     * Written first by deriveLandmarks, then read for mouthRightIndex and chinLeftIndex, so that
     * order must be kept.
     */
    public static int mouthRightIndex = 109;
    public static int mouthCenterIndex = 65;
    public static int upperLipIndex = 55;
    public static int lowerLipBottomIndex = 113;
    public static int lowerLipIndex = 52;



    /**
     * Cheek indexes.
     */
    public static int cheekLeftIndex = 34;
    public static int cheekRightIndex = 35;
    public static int leftCheekIndex = 84;
    public static int rightCheekIndex = 83;

    /**
     * Blocks instances, since only the static fields are used.
     */
    private LandmarkIndex() {
    }
}
