/*
 * Base for DAOs over a single table keyed by recordID. Subclasses supply read, values and id,
 * which map between rows and items. list and one wrap a query in LiveData from the database's
 * InvalidationTracker, so results reload when this table changes. insert, update and delete run as
 * ListenableFutures inside a transaction, off the caller's thread, through GuavaRoom.
 */
package com.om.xzy.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.DBUtil;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * The queries Room would generate for a table keyed by recordID and ordered by timeStamp.
 */
public abstract class TableDao<T> {
    protected final RoomDatabase db;
    private final String table;

    protected TableDao(RoomDatabase db, String table) {
        this.db = db;
        this.table = table;
    }

    /**
     * Maps the cursor's current row to an item; query calls it once for each row.
     */
    protected abstract T read(Cursor c);

    /**
     * Builds the column values without recordID; insert adds the key only when it is nonzero.
     */
    protected abstract ContentValues values(T item);

    protected abstract long id(T item);

    /**
     * Returns null for a NULL column instead of calling getString.
     */
    protected static String text(Cursor c, String column) {
        int i = c.getColumnIndexOrThrow(column);
        return c.isNull(i) ? null : c.getString(i);
    }

    protected static long number(Cursor c, String column) {
        return c.getLong(c.getColumnIndexOrThrow(column));
    }

    private List<T> query(String sql, long... args) {
        // Takes a pooled query with one bind slot per argument; the finally block releases it back
        // to the pool even if reading fails.
        RoomSQLiteQuery q = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            // SQL bind positions start at 1, so args[0] fills the first "?".
            q.bindLong(i + 1, args[i]);
        }
        List<T> out = new ArrayList<>();
        try (Cursor c = DBUtil.query(db, q, false, null)) {
            while (c.moveToNext()) {
                out.add(read(c));
            }
        } finally {
            q.release();
        }
        return out;
    }

    protected LiveData<List<T>> list(String sql, long... args) {
        // Only this DAO's table is watched, so writes to other tables never re-run this query.
        return db.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> query(sql, args));
    }

    protected LiveData<T> one(String sql, long... args) {
        return db.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> {
            List<T> rows = query(sql, args);
            // A query with no matching row, such as an id that was deleted, yields null rather
            // than throwing.
            return rows.isEmpty() ? null : rows.get(0);
        });
    }

    public ListenableFuture<Long> insert(T item) {
        return GuavaRoom.createListenableFuture(db, true, () -> {
            ContentValues v = values(item);
            // An id of 0 leaves recordID out, so AUTOINCREMENT assigns a new key. A nonzero id is
            // written explicitly, and CONFLICT_REPLACE then overwrites the row that already has
            // that key.
            if (id(item) != 0) {
                v.put("recordID", id(item));
            }
            return db.getOpenHelper().getWritableDatabase().insert(table, SQLiteDatabase.CONFLICT_REPLACE, v);
        });
    }

    public ListenableFuture<Integer> update(T item) {
        // Matches on recordID and leaves the key unchanged, because values omits it; the future
        // yields the number of rows changed, 0 when no row has that id.
        return GuavaRoom.createListenableFuture(db, true, () -> db.getOpenHelper().getWritableDatabase()
                .update(table, SQLiteDatabase.CONFLICT_ABORT, values(item), "recordID = ?", new Object[]{id(item)}));
    }

    public ListenableFuture<Integer> delete(T item) {
        // Only the item's id is used; its other fields play no part in the delete.
        return deleteById(id(item));
    }

    public ListenableFuture<Integer> deleteById(long recordID) {
        // The future yields the number of deleted rows: 1 for an existing id, 0 otherwise.
        return GuavaRoom.createListenableFuture(db, true, () -> db.getOpenHelper().getWritableDatabase()
                .delete(table, "recordID = ?", new Object[]{recordID}));
    }
}
