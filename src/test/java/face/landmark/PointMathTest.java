/*
 * Checks PointMath: the distance across a 3-4-5 triangle is 5, and midpointInto fills mid with (1,
 * 2).
 */
package face.landmark;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PointMathTest {

    @Test
    public void distanceAndMidpoint() {
        assertEquals(5.0, PointMath.distance(0f, 0f, 3f, 4f), 1e-9);
        float[] mid = new float[2];
        PointMath.midpointInto(mid, 0f, 0f, 2f, 4f);
        assertEquals(1f, mid[0], 1e-6f);
        assertEquals(2f, mid[1], 1e-6f);
    }
}
