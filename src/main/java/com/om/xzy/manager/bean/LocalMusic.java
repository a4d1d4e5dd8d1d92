/*
 * Queries MediaStore's external audio table for five columns, newest first, and turns each row
 * into an Mp3Info. It also formats milliseconds as minutes and seconds. The private constructor
 * keeps this a static-only utility.
 */
package com.om.xzy.manager.bean;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.om.xzy.requests.bean.Mp3Info;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The device's audio files from MediaStore, and play-time text. */
public final class LocalMusic {
    private LocalMusic() {
    }

    public static List<Mp3Info> getMp3Infos(Context context) {
        List<Mp3Info> list = new ArrayList<>();
        // This column order fixes the indices 0 to 4 read below, so reordering one requires
        // changing the other.
        String[] columns = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
        try (Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            // query may return null, in which case the loop is skipped and an empty list is
            // returned. Try-with-resources closes the cursor in every case.
            while (c != null && c.moveToNext()) {
                Mp3Info info = new Mp3Info();
                info.setFileName(c.getString(0));
                info.setUrl(c.getString(1));
                info.setTitle(c.getString(2));
                info.setDuration(c.getLong(3));
                // Size is stored as text, so 3145728 becomes "3145728".
                info.setFileSize(String.valueOf(c.getLong(4)));
                list.add(info);
            }
        }
        return list;
    }

    /** Milliseconds as mm:ss, e.g. 65000 gives "01:05". */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Minutes are not capped at 59: 3725000 ms is 3725 s, which gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
