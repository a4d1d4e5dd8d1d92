/*
 * Holds one media file path read from the DATA column of the cursor's current row; fromCursor
 * throws if the cursor lacks that column.
 */
package com.cyranor.picker.model;

import android.database.Cursor;
import android.provider.MediaStore;

/** One album item read from the album loader's cursor. */
public class AlbumData {
    private final String path;

    private AlbumData(String path) {
        this.path = path;
    }

    public static AlbumData fromCursor(Cursor cursor) {
        return new AlbumData(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
    }

    public String getPath() {
        return path;
    }
}
