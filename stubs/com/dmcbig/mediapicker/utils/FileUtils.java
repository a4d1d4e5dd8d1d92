// Stand-in for dmcbig MediaPicker: formats file sizes and durations for display.
package com.dmcbig.mediapicker.utils;

import java.util.Locale;

public class FileUtils {
    public static String fileSize(long size) {
        if (size >= 1024L * 1024 * 1024) return String.format(Locale.US, "%.1fG", size / (1024f * 1024 * 1024));
        if (size >= 1024L * 1024) return String.format(Locale.US, "%.1fM", size / (1024f * 1024));
        if (size >= 1024) return String.format(Locale.US, "%.1fK", size / 1024f);
        return size + "B";
    }

    /** Milliseconds as mm:ss. */
    public static String timeParse(long duration) {
        long s = duration / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
