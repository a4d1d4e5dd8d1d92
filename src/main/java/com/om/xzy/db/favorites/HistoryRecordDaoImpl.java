/*
 * Implements HistoryRecordDao on Room's low-level API, with every query, adapter and transaction
 * going through one RoomDatabase. The constructor prepares insert, update and delete adapters plus
 * a reusable delete-by-id statement. Reads return LiveData from the invalidation tracker, which
 * reruns the bound query whenever HistoryRecords changes and maps each row into a
 * HistoryRecordItem; findByRecord instead runs at once on the caller's thread. Writes return
 * ListenableFutures whose callables run through GuavaRoom, each wrapped in its own begin,
 * setSuccessful and end transaction so that a thrown exception rolls the change back.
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
import com.om.xzy.db.model.HistoryRecordItem;
import com.om.xzy.requests.bean.HistoryRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryRecordDaoImpl implements HistoryRecordDao {
  private final RoomDatabase database;

  // Builds and binds the INSERT OR REPLACE statement used by insert.
  private final EntityInsertionAdapter<HistoryRecords> insertionAdapter;

  // Deletes by recordID only; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<HistoryRecords> deletionAdapter;

  // Used by update; rewrites every column of the row whose recordID matches.
  private final EntityDeletionOrUpdateAdapter<HistoryRecords> updateAdapter;

  // One compiled delete-by-id statement, pooled and reused across deleteById calls via acquire and
  // release.
  private final SharedSQLiteStatement deleteByIdStatement;

  public HistoryRecordDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<HistoryRecords>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a recordID of 0 into NULL, so an entity with an unset id is inserted
        // without an explicit key value; under OR REPLACE, a nonzero id that matches an existing
        // row replaces that row.
        return "INSERT OR REPLACE INTO `HistoryRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryRecords value) {
        stmt.bindLong(1, value.recordID);
        stmt.bindLong(2, value.timeStamp);
        // A null record is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.record == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.record);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryRecords>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HistoryRecords` WHERE `recordID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryRecords value) {
        stmt.bindLong(1, value.recordID);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryRecords>(__db) {
      @Override
      public String createQuery() {
        // recordID is bound both as the new value and as the WHERE key, so the key never changes;
        // OR ABORT makes a constraint violation fail the statement.
        return "UPDATE OR ABORT `HistoryRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryRecords value) {
        stmt.bindLong(1, value.recordID);
        stmt.bindLong(2, value.timeStamp);
        if (value.record == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.record);
        }
        // The fourth placeholder is the WHERE key. For example, an entity with recordID 7 updates
        // only row 7, and handle returns 0 if no such row exists.
        stmt.bindLong(4, value.recordID);
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from HistoryRecords where recordID = ?";
        return _query;
      }
    };
  }

  // No type converters are needed because every column is read as an int, a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<HistoryRecordItem>> getPage(final long start,
      final long queryQuantity) {
    // The statement is acquired once per call and bound now. The LiveData reuses it on every
    // rerun, so it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?, ?", 2);
    int _argIndex = 1;
    // SQLite reads LIMIT a, b as offset a and count b, so start binds first. For example, start 20
    // with queryQuantity 10 yields the 21st to 30th newest rows by timeStamp.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    // Observes only the HistoryRecords table; the false flag runs the query outside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<HistoryRecordItem>>() {
      @Override
      public List<HistoryRecordItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These fixed indices follow the column order in the SELECT text, so changing that
          // column list means changing these too.
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<HistoryRecordItem> _result = new ArrayList<HistoryRecordItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryRecordItem _item;
            _item = new HistoryRecordItem();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement to Room only when this callable is garbage-collected, since
      // every LiveData rerun needs it still bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public HistoryRecordItem findByRecord(final String record) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords where record = ?", 1);
    int _argIndex = 1;
    // A null argument makes the WHERE compare with NULL, which in SQL matches no row, so the
    // method then returns null.
    if (record == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, record);
    }
    // This query runs synchronously on the calling thread, and Room's check throws if that thread
    // is inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRecordID = 0;
      final int _cursorIndexOfTimeStamp = 1;
      final int _cursorIndexOfRecord = 2;
      final HistoryRecordItem _result;
      // Only the first matching row is read. The query does not fix which row comes first when
      // several share the same record, and no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new HistoryRecordItem();
        _result.recordID = _cursor.getInt(_cursorIndexOfRecordID);
        _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        if (_cursor.isNull(_cursorIndexOfRecord)) {
          _result.record = null;
        } else {
          _result.record = _cursor.getString(_cursorIndexOfRecord);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData queries, this one-shot statement is released as soon as the cursor
      // closes.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<HistoryRecordItem> getById(final long recordID) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords where recordID = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recordID);
    // Emits null whenever no row has this recordID, including after that row is deleted.
    return database.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<HistoryRecordItem>() {
      @Override
      public HistoryRecordItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final HistoryRecordItem _result;
          if(_cursor.moveToFirst()) {
            _result = new HistoryRecordItem();
            _result.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _result.record = null;
            } else {
              _result.record = _cursor.getString(_cursorIndexOfRecord);
            }
          } else {
            _result = null;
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
  public ListenableFuture<Long> insert(final HistoryRecords records) {
    // The true flag runs the callable on Room's transaction executor, and the explicit transaction
    // inside makes a failure in the adapter roll back.
    return GuavaRoom.createListenableFuture(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the rowid of the row written by the insert.
          final Long _result = insertionAdapter.insertAndReturnId(records);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final HistoryRecords records) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows changed, which is 0 when no row has
          // records.recordID.
          _total += updateAdapter.handle(records);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> delete(final HistoryRecords records) {
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _total = 0;
          // Counts the rows removed; a recordID absent from the table gives 0 without an error.
          _total += deletionAdapter.handle(records);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecordItem>> getLatest(final long queryQuantity) {
    // Returns at most queryQuantity rows, newest timeStamp first. For example, 5 returns the five
    // most recent records.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    return database.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<HistoryRecordItem>>() {
      @Override
      public List<HistoryRecordItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecordItem> _result = new ArrayList<HistoryRecordItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryRecordItem _item;
            _item = new HistoryRecordItem();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
  public LiveData<List<HistoryRecordItem>> getAll() {
    // There is no ORDER BY, so row order is whatever SQLite returns and callers must not rely on
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords", 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<HistoryRecordItem>>() {
      @Override
      public List<HistoryRecordItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecordItem> _result = new ArrayList<HistoryRecordItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryRecordItem _item;
            _item = new HistoryRecordItem();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
    return GuavaRoom.createListenableFuture(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired inside the callable, so it is bound on the thread that
        // executes it.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordID);
        database.beginTransaction();
        try {
          // executeUpdateDelete returns the affected row count, which is boxed into the future's
          // Integer.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          // Released after endTransaction in the finally block, so the pooled statement returns to
          // the pool even when the delete throws.
          deleteByIdStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecordItem>> getPageWithOffset(final long start,
      final long queryQuantity) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ? offset ?", 2);
    int _argIndex = 1;
    // Here the SQL names LIMIT before OFFSET, so queryQuantity binds first and start second. Given
    // the same arguments, this returns the same rows as getPage.
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    return database.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<HistoryRecordItem>>() {
      @Override
      public List<HistoryRecordItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecordItem> _result = new ArrayList<HistoryRecordItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryRecordItem _item;
            _item = new HistoryRecordItem();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
