/*
 * Reads and writes Song rows in SQLite tables named by the caller, using the shared
 * DatabaseHelper. Each method opens a database from the helper, runs one statement and closes it
 * in finally. Exceptions are swallowed, so a failure shows up only as an empty or partial list,
 * false, or an unchanged table. Rows use the columns ID, singer, name, path, pathUrl, duration and
 * size.
 */
package com.app.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.om.xzy.manager.bean.Song;

import java.util.ArrayList;
import java.util.List;

public class SongDao {

    /**
     * Built from the context of the first getInstance call; later contexts are ignored. The public
     * constructor can still create separate instances.
     */
    static private SongDao instance = null;

    DatabaseHelper dbHelper;

    public SongDao(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    public synchronized static SongDao getInstance(Context context) {
        if (instance == null) {
            instance = new SongDao(context);
        }

        return instance;
    }


    public void clearTable(String tableName) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            // Removes every row but keeps the table. The table name is concatenated into the SQL,
            // so it must be a real table name.
            db.execSQL("delete from " + tableName);
        } catch (Exception e) {

        } finally {
            db.close();
        }
    }


    public List<Song> searchSongs(String tableName, String keyword) {
        List<Song> songs = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            // The table name is concatenated, while the keyword is bound. An empty keyword becomes
            // "%%" and matches every non-null name; "love" matches "Endless Love". LIKE here
            // ignores ASCII case.
            String sql = "SELECT * FROM " + tableName + " where name like ?";
            cursor = db.rawQuery(sql, new String[]{"%" + keyword + "%"});
            while (cursor != null && cursor.moveToNext()) {
                Song song = new Song();
                // If a column lookup or read throws partway through, the exception is swallowed
                // and the songs already added are returned.
                song.ID = cursor.getInt(cursor.getColumnIndex("ID"));
                song.singer = cursor.getString(cursor.getColumnIndex("singer"));
                song.name = cursor.getString(cursor.getColumnIndex("name"));
                song.path = cursor.getString(cursor.getColumnIndex("path"));
                song.pathUrl = cursor.getString(cursor.getColumnIndex("pathUrl"));
                song.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                song.size = cursor.getLong(cursor.getColumnIndex("size"));

                songs.add(song);
            }
        } catch (Exception e) {

        } finally {
            // Close failures are ignored so the collected list is still returned.
            try {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            } catch (Exception ignored) {
            }
        }

        return songs;
    }

    //name是歌名 检查根据歌名判断歌曲是否存在 而不是path
    public boolean existsByName(String name, String tableName) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean exists = false;
        try {
            db = dbHelper.getReadableDatabase();
            // Uses = rather than LIKE, so the name must match exactly, including case.
            String sql = "SELECT * FROM " + tableName + " where name=?";
            cursor = db.rawQuery(sql, new String[]{name});
            // One matching row is enough; duplicates are not counted.
            if (cursor != null && cursor.moveToFirst()) {
                exists = true;
            }
        } catch (Exception e) {

        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            } catch (Exception ignored) {
            }
        }

        return exists;
    }

    public List<Song> getAllSongs(String tableName) {

        List<Song> songs = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            // Highest ID first.
            String sql = "SELECT * FROM " + tableName +" order by ID DESC";
            cursor = db.rawQuery(sql, null);
            while (cursor != null && cursor.moveToNext()) {
                Song song = new Song();
                song.ID = cursor.getInt(cursor.getColumnIndex("ID"));
                song.singer = cursor.getString(cursor.getColumnIndex("singer"));
                song.name = cursor.getString(cursor.getColumnIndex("name"));
                song.path = cursor.getString(cursor.getColumnIndex("path"));
                song.pathUrl = cursor.getString(cursor.getColumnIndex("pathUrl"));
                song.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                song.size = cursor.getLong(cursor.getColumnIndex("size"));

                songs.add(song);
            }
        } catch (Exception e) {

        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            } catch (Exception ignored) {
            }
        }

        return songs;
    }

    public void deleteSong(Song song, String tableName) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Deletes by ID alone, so the other fields of the passed song do not matter.
            db.delete(tableName, "ID=" + song.ID, null);
        } catch (Exception e) {

        } finally {
            db.close();
        }
    }

    public void updateSong(Song song, String tableName) {
        SQLiteDatabase dba = null;
        try {
            dba = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Every column, including ID, is overwritten on the row whose ID equals song.ID. If no
            // row matches, nothing changes.
            values.put("ID", song.ID);
            values.put("singer", song.singer);
            values.put("name", song.name);
            values.put("path", song.path);
            values.put("pathUrl", song.pathUrl);
            values.put("duration", song.duration);
            values.put("size", song.size);
            dba.update(tableName, values, "ID=" + song.ID, null);
        } catch (Exception ignored) {

        } finally {
            dba.close();
        }
    }

    public void insertSong(Song song, String tableName) {
        SQLiteDatabase dba = null;
        try {
            dba = dbHelper.getWritableDatabase();
            // ID is not put, so its value comes from the table's own default. The result of insert
            // is not checked.
            ContentValues cv = new ContentValues();
            cv.put("singer", song.singer);
            cv.put("path", song.path);
            cv.put("pathUrl", song.pathUrl);
            cv.put("name", song.name);
            cv.put("duration", song.duration);
            cv.put("size", song.size);
            dba.insert(tableName, null, cv);
        } catch (Exception e) {

        } finally {
            // Unlike the other writers, this checks for null before closing.
            if (dba != null)
                dba.close();
        }
    }
}
