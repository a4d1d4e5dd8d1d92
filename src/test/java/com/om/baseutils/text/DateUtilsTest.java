package com.om.baseutils.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void durationsAsClock() {
        assertEquals("01:05", DateUtils.formatTime(65L));
        assertEquals("01:01:01", DateUtils.formatTime(3661L));
        assertEquals("00:02", DateUtils.formatTime(2500));
        assertEquals("02:00", DateUtils.formatMillis(120000L));
    }

    @Test
    public void dateAndSecondsRoundTrip() {
        String seconds = DateUtils.toTimestamp("2024-03-05 08:09:10", "yyyy-MM-dd HH:mm:ss");
        assertEquals("2024-03-05 08:09:10", DateUtils.formatTime(seconds, "yyyy-MM-dd HH:mm:ss"));
        assertEquals("0", DateUtils.toTimestamp("not a date", "yyyy-MM-dd"));
    }
}
