package face.landmark;

import android.graphics.PointF;

/**
 * Midpoint and distance helpers for 2D points.
 */
public class PointMath {
    /**
     * Calculates half point of a and b and stores them in result[].
     * @param result - array containing the results an x and y coordinate
     * @param ax - x coordinate of point a
     * @param ay - y coordinate of point a
     * @param bx - x coordinate of point b
     * @param by - y coordinate of point b
     */
    public static void midpointInto(float[] result, float ax, float ay, float bx, float by) {
        // result must hold at least two values. Only indices 0 and 1 are overwritten, so one
        // scratch array can be reused across calls.
        result[0] = (ax + bx) / 2.0f;
        result[1] = (ay + by) / 2.0f;
    }

    /**
     * Calculates the distance between point a and b using their respective x,y coordinates
     * @param ax - x coordinate of point a
     * @param ay - y coordinate of point a
     * @param bx - x coordinate of point b
     * @param by - y coordinate of point b
     */
    public static double distance(float ax, float ay, float bx, float by) {
        // The float differences are widened to double before squaring. For example, (0,0) to (3,4)
        // gives sqrt(9 + 16) = 5.
        return Math.sqrt(Math.pow(ax - bx, 2) + Math.pow(ay - by, 2));
    }

    /**
     * Calculates the distance between point a and b using their respective x,y coordinates
     * @param a - point a
     * @param b - point b
     */
    public static double distance(float[] a, float[] b) {
        // Only the first two values of each array are read. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        return Math.sqrt(Math.pow(a[0] - b[0], 2) + Math.pow(a[1] - b[1], 2));
    }

    /**
     * Calculates the distance between point a and b using their respective x,y coordinates
     * @param a - point a
     * @param b - point b
     */
    public static double distance(PointF a, PointF b) {
        return Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    /**
     * Calculates half point of a and b
     * @param a - Point a
     * @param b - Point b
     */
    public static PointF midpointPoint(PointF a, PointF b) {
        // Returns a new PointF, so neither input is modified.
        PointF c = new PointF();
        c.x = (a.x + b.x) / 2.0f;
        c.y = (a.y + b.y) / 2.0f;
        return c;
    }

    /**
     * Calculates half point of a and b.
     * @param a - Point a
     * @param b - Point b
     */
    public static float[] midpoint(float[] a, float[] b) {
        // The sum is formed before halving, so coordinates near Float.MAX_VALUE overflow to
        // infinity.
        float c_x = (a[0] + b[0]) / 2.0f;
        float c_y = (a[1] + b[1]) / 2.0f;
        return new float[] { c_x, c_y };
    }

    /**
     * Calculates half point of a and b.
     * @param ax - x coordinate of point a
     * @param ay - y coordinate of point a
     * @param bx - x coordinate of point b
     * @param by - y coordinate of point b
     */
    public static float[] midpointValues(float ax, float ay, float bx, float by) {
        float c_x = (ax + bx) / 2.0f;
        float c_y = (ay + by) / 2.0f;
        return new float[] { c_x, c_y };
    }

}
