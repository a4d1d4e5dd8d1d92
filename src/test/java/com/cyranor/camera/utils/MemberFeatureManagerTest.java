/*
 * Checks MemberFeatureManager's per-day usage for the camera_window key. It rewinds the last visit
 * date in the MMKV store of that name to force a new day.
 */
package com.cyranor.camera.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The daily free allowance of the floating/camera teleprompter: 2 minutes a day, reset on a new day. */
@RunWith(RobolectricTestRunner.class)
public class MemberFeatureManagerTest {

    @Test
    public void allowanceIsUsedUpAndResetsOnANewDay() {
        MemberFeatureManager m = new MemberFeatureManager("camera_window");
        // True then false shows that the call itself records today's visit.
        assertTrue(m.isNewDay());
        assertFalse(m.isNewDay());
        // After 30,000 ms are used, the remaining time reads 01:30.
        m.addUsedTime(30000);
        assertEquals("01:30", m.getUnUsedTimeStr());
        assertFalse(m.isTimeExceeded());
        // A further 89,000 ms, which makes 119,000 in all, turns isTimeExceeded true.
        m.addUsedTime(89000);
        assertTrue(m.isTimeExceeded());

        // A past date in the same store makes isNewDay see a day change, which also clears the
        // used time.
        MMKV.defaultMMKV("camera_window").putString("last_visit_date", "2000-01-01");
        assertTrue(m.isNewDay());
        assertEquals(0, m.getUsedTime());
        assertFalse(m.isTimeExceeded());
    }
}
