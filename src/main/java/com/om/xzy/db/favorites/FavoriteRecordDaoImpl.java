/*
 * Implements FavoriteRecordDao on a RoomDatabase. The constructor builds one insert, update,
 * delete and delete-by-id statement, and the methods bind their arguments into these or into a
 * pooled RoomSQLiteQuery. Write methods run in a transaction on Room's executor and return a
 * ListenableFuture. List reads return LiveData that reruns its query whenever the FavoriteRecords
 * table is invalidated. getByRecord queries on the calling thread, which must not be the main
 * thread. Every read copies cursor columns 0 to 2 into a new FavoriteRecordItem.
 */
package com.om.xzy.db.favorites;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.om.xzy.requests.bean.FavoriteRecords;
import com.om.xzy.db.model.FavoriteRecordItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteRecordDaoImpl implements FavoriteRecordDao {
  // Shared by every statement and query, and passed to GuavaRoom so writes run on this database's
  // executor.
  private final RoomDatabase db;

  // Compiled once and reused by each insert call.
  private final EntityInsertionAdapter<FavoriteRecords> __insertionAdapterOfFavoriteRecords;

  // Binds only the key, so delete ignores the entity's other fields.
  private final EntityDeletionOrUpdateAdapter<FavoriteRecords> __deletionAdapterOfFavoriteRecords;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecords> __updateAdapterOfFavoriteRecords;

  // Reusable compiled statement for deleteById. It must be acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FavoriteRecordDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfFavoriteRecords = new EntityInsertionAdapter<FavoriteRecords>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a recordID of 0 as NULL, so a fresh entity with the default id gets a key
        // from the database. OR REPLACE makes inserting an existing recordID overwrite that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `FavoriteRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRecords value) {
        stmt.bindLong(1, value.recordID);
        stmt.bindLong(2, value.timeStamp);
        // A null record is stored as SQL NULL, because bindString cannot take null.
        if (value.record == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.record);
        }
      }
    };
    this.__deletionAdapterOfFavoriteRecords = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FavoriteRecords` WHERE `recordID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRecords value) {
        stmt.bindLong(1, value.recordID);
      }
    };
    this.__updateAdapterOfFavoriteRecords = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
      @Override
      public String createQuery() {
        // recordID is both set and matched, so update cannot move a row to a new key. OR ABORT
        // makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `FavoriteRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRecords value) {
        stmt.bindLong(1, value.recordID);
        stmt.bindLong(2, value.timeStamp);
        if (value.record == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.record);
        }
        // The fourth placeholder is the WHERE key. An entity whose id is in no row updates
        // nothing.
        stmt.bindLong(4, value.recordID);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FavoriteRecords where recordID = ?";
        return _query;
      }
    };
  }

  // This DAO uses no type converters, because every column is a plain long or string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<FavoriteRecordItem>> getRecordsPage(final long start,
      final long queryQuantity) {
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?, ?";
    // Takes a query from Room's pool sized for two bound arguments. It stays alive for as long as
    // the LiveData exists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // start fills the first LIMIT value, which SQLite treats as the offset, and queryQuantity
    // fills the row count.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    // The callable runs each time the LiveData is observed or FavoriteRecords changes. Each run
    // yields a fresh list, which is empty when no rows match.
    return db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<FavoriteRecordItem>>() {
      @Override
      public List<FavoriteRecordItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The cursor's row count sizes the list so it does not grow while rows are added.
          final List<FavoriteRecordItem> _result = new ArrayList<FavoriteRecordItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteRecordItem _item;
            _item = new FavoriteRecordItem();
            _item.recordID = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for later reruns.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this callable is garbage-collected,
      // meaning after the LiveData is gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public FavoriteRecordItem getByRecord(final String record) {
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords where record = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null argument, record = NULL matches no row in SQL, so the method returns null.
    if (record == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, record);
    }
    // Throws if called on the main thread, because this read blocks until the cursor is filled.
    db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final FavoriteRecordItem _result;
      // Only the first matching row is read. Any duplicates with the same record text are ignored.
      if (_cursor.moveToFirst()) {
        _result = new FavoriteRecordItem();
        _result.recordID = _cursor.getInt(0);
        _result.timeStamp = _cursor.getLong(1);
        if (_cursor.isNull(2)) {
          _result.record = null;
        } else {
          _result.record = _cursor.getString(2);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this one-shot query returns its statement to the pool at
      // once.
      _statement.release();
    }
  }

  @Override
  public ListenableFuture<Long> insert(final FavoriteRecords entity) {
    // The true flag runs the callable in Room's transaction context. The future completes with the
    // new row id or fails with the thrown exception.
    return GuavaRoom.createListenableFuture(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfFavoriteRecords.insertAndReturnId(entity);
          // Without this call, endTransaction would roll back the insert.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final FavoriteRecords entity) {
    return GuavaRoom.createListenableFuture(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle returns the number of rows changed, so the future yields 0 when no row had this
          // recordID and 1 on a match.
          _total +=__updateAdapterOfFavoriteRecords.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> delete(final FavoriteRecords entity) {
    return GuavaRoom.createListenableFuture(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Deletes by recordID alone. The future yields 0 if that row was already gone.
          _total +=__deletionAdapterOfFavoriteRecords.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<FavoriteRecordItem>> getLatestRecords(final long queryQuantity) {
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // queryQuantity is the only bound value. For example, 5 yields at most the five rows with the
    // largest timeStamp.
    _statement.bindLong(_argIndex, queryQuantity);
    return db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<FavoriteRecordItem>>() {
      @Override
      public List<FavoriteRecordItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<FavoriteRecordItem> _result = new ArrayList<FavoriteRecordItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteRecordItem _item;
            _item = new FavoriteRecordItem();
            _item.recordID = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FavoriteRecordItem>> getAllRecords() {
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords";
    // No arguments are bound, and with no ORDER BY the rows come in whatever order SQLite returns
    // them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<FavoriteRecordItem>>() {
      @Override
      public List<FavoriteRecordItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<FavoriteRecordItem> _result = new ArrayList<FavoriteRecordItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteRecordItem _item;
            _item = new FavoriteRecordItem();
            _item.recordID = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteById(final long recordID) {
    return GuavaRoom.createListenableFuture(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquiring the shared statement lets repeated deletes reuse one compiled statement
        // instead of preparing SQL each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordID);
        db.beginTransaction();
        try {
          // Returns the number of rows deleted, which is 0 for an unknown id.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          // The statement is released after the transaction ends, even on failure, so the next
          // deleteById call can acquire it again.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<FavoriteRecordItem>> getRecordsPageByOffset(final long start,
      final long queryQuantity) {
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Unlike getRecordsPage, the count is bound first because this SQL lists LIMIT before OFFSET.
    // The resulting page is the same.
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    return db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<FavoriteRecordItem>>() {
      @Override
      public List<FavoriteRecordItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<FavoriteRecordItem> _result = new ArrayList<FavoriteRecordItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteRecordItem _item;
            _item = new FavoriteRecordItem();
            _item.recordID = _cursor.getInt(0);
            _item.timeStamp = _cursor.getLong(1);
            if (_cursor.isNull(2)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(2);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
