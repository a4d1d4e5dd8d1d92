/*
 * Stores DBWorkInfo records in the SQLite table WorkInfo through Room and reads them back as
 * observable single rows or lists. The constructor prepares four reusable write statements on one
 * shared RoomDatabase: insert-or-replace, full-row update, delete by entity and delete by id. The
 * write methods run these inside a transaction on a background executor and return a
 * ListenableFuture holding a row id or an affected-row count. The read methods bind their
 * arguments once and return LiveData whose callable re-runs the query whenever WorkInfo changes
 * while observed, mapping each cursor row by column name into a new DBWorkInfo.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.om.xzy.requests.bean.DBWorkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WorkInfoDao for the WorkInfo table. Every statement, adapter and LiveData here is
 * built on the single __db passed to the constructor, so an instance only works against that
 * database.
 */
public final class WorkInfoDaoImpl implements WorkInfoDao {
  /**
   * The database every adapter, the shared delete statement and every LiveData query are created
   * against. It also supplies the beginTransaction, setTransactionSuccessful and endTransaction
   * calls and the invalidation tracker the read methods use.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole DBWorkInfo using INSERT OR REPLACE. Only insert uses it, and insertAndReturnId
   * reports the rowid of the written row.
   */
  private final EntityInsertionAdapter<DBWorkInfo> __insertionAdapterOfDBWorkInfo;

  /**
   * Removes the row whose workID equals the entity's workID. The adapter binds no other field, so
   * the other fields on the entity passed in have no effect.
   */
  private final EntityDeletionOrUpdateAdapter<DBWorkInfo> __deletionAdapterOfDBWorkInfo;

  /**
   * Rewrites all 36 columns of the row matched by the entity's workID. Only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<DBWorkInfo> __updateAdapterOfDBWorkInfo;

  /**
   * A compiled DELETE that deleteById reuses across calls. Each use must follow the order acquire,
   * bind, execute, release, or later calls cannot reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the statement objects. Each one's SQL comes from its createQuery, which Room calls
   * when the statement is first needed, so building this object runs nothing against the database.
   */
  public WorkInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBWorkInfo = new EntityInsertionAdapter<DBWorkInfo>(__db) {
      // Binds the 36 placeholders in exactly the order of the column list in createQuery below. If
      // a field moves here without its column moving there, its value is stored under a
      // neighbouring column with no error raised.
      @Override
      public void bind(SupportSQLiteStatement stmt, DBWorkInfo value) {
        // Position 1 feeds nullif(?, 0) in the VALUES list, so a workID of 0 reaches SQLite as
        // NULL and any other value, for example 15, is written as given.
        stmt.bindLong(1, value.workID);
        stmt.bindLong(2, value.timeStamp);
        // Each nullable String field follows this shape. A null is bound as SQL NULL, not as an
        // empty string, so the read methods can tell the two apart with isNull.
        if (value.field == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.field);
        }
        // The entity field key is written into the column keyField, not into a column named key.
        // The read methods map keyField back to key, so both sides must change together if either
        // name changes.
        if (value.key == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.key);
        }
        if (value.imagesUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imagesUrl);
        }
        if (value.imageLocal == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imageLocal);
        }
        if (value.videoLocal == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.videoLocal);
        }
        if (value.mp3Url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mp3Url);
        }
        if (value.mp4Url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.mp4Url);
        }
        if (value.resultUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.resultUrl);
        }
        if (value.srtUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.srtUrl);
        }
        if (value.txt == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.txt);
        }
        if (value.mainIdea == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.mainIdea);
        }
        if (value.title == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.title);
        }
        if (value.userId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.userId);
        }
        if (value.status == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.status);
        }
        if (value.imageSavePath == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.imageSavePath);
        }
        if (value.ttsSavePath == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ttsSavePath);
        }
        if (value.anchorId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.anchorId);
        }
        if (value.anchorName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.anchorName);
        }
        if (value.anchorSpeed == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.anchorSpeed);
        }
        if (value.anchorVolume == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.anchorVolume);
        }
        if (value.bgmPath == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.bgmPath);
        }
        if (value.bgmVolume == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.bgmVolume);
        }
        // videoRatio has no null branch. bindDouble takes it as a double, so the column always
        // receives a number.
        stmt.bindDouble(25, value.videoRatio);
        if (value.resolution == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.resolution);
        }
        if (value.videoSubtitle == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.videoSubtitle);
        }
        if (value.videoSubtitlePosition == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.videoSubtitlePosition);
        }
        if (value.videoSubtitleColor == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.videoSubtitleColor);
        }
        if (value.videoSubtitleSize == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.videoSubtitleSize);
        }
        if (value.mp4CachePath == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.mp4CachePath);
        }
        if (value.mp4ExportPath == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.mp4ExportPath);
        }
        // frameRate and type have no null branch either. They go in as longs at positions 33 and
        // 34, so those columns always hold integers after an insert.
        stmt.bindLong(33, value.frameRate);
        stmt.bindLong(34, value.type);
        if (value.error == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.error);
        }
        // Position 36 is the last placeholder. The VALUES list has exactly 36 question marks, one
        // per listed column, and adding a field means extending the column list, the VALUES list
        // and this method together.
        if (value.bgmTemplate == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.bgmTemplate);
        }
      }

      // Room calls this once to get the SQL it compiles for the insert adapter.
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert delete the old row and write this one in its
        // place, so insert also serves as an upsert. When workID is 0, nullif sends NULL; if
        // workID is the table's integer primary key, SQLite then assigns a fresh id, and
        // insertAndReturnId reports it.
        return "INSERT OR REPLACE INTO `WorkInfo` (`workID`,`timeStamp`,`field`,`keyField`,`imagesUrl`,`imageLocal`,`videoLocal`,`mp3Url`,`mp4Url`,`resultUrl`,`srtUrl`,`txt`,`mainIdea`,`title`,`userId`,`status`,`imageSavePath`,`ttsSavePath`,`anchorId`,`anchorName`,`anchorSpeed`,`anchorVolume`,`bgmPath`,`bgmVolume`,`videoRatio`,`resolution`,`videoSubtitle`,`videoSubtitlePosition`,`videoSubtitleColor`,`videoSubtitleSize`,`mp4CachePath`,`mp4ExportPath`,`frameRate`,`type`,`error`,`bgmTemplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfDBWorkInfo = new EntityDeletionOrUpdateAdapter<DBWorkInfo>(__db) {
      // Binds one value for the single placeholder in the DELETE below.
      @Override
      public void bind(SupportSQLiteStatement stmt, DBWorkInfo value) {
        // Only workID is bound, because the WHERE clause matches on it alone. An entity whose
        // workID was never stored matches no row and deletes nothing.
        stmt.bindLong(1, value.workID);
      }

      @Override
      public String createQuery() {
        // handle() on this adapter returns the number of rows this statement removed, which is 0
        // when no row has that workID.
        return "DELETE FROM `WorkInfo` WHERE `workID` = ?";
      }
    };
    this.__updateAdapterOfDBWorkInfo = new EntityDeletionOrUpdateAdapter<DBWorkInfo>(__db) {
      // Binds positions 1 to 36 exactly as the insert adapter does, then binds workID again at 37
      // for the WHERE clause. This block, the SET list and the insert block must stay in step.
      @Override
      public void bind(SupportSQLiteStatement stmt, DBWorkInfo value) {
        // SET workID = ? writes the key back with the same value it is matched on, so the row
        // keeps its id. There is no nullif here, so a workID of 0 is written and matched as 0.
        stmt.bindLong(1, value.workID);
        stmt.bindLong(2, value.timeStamp);
        if (value.field == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.field);
        }
        // As on insert, the entity's key goes into the column keyField.
        if (value.key == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.key);
        }
        if (value.imagesUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imagesUrl);
        }
        if (value.imageLocal == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imageLocal);
        }
        if (value.videoLocal == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.videoLocal);
        }
        if (value.mp3Url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mp3Url);
        }
        if (value.mp4Url == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.mp4Url);
        }
        if (value.resultUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.resultUrl);
        }
        if (value.srtUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.srtUrl);
        }
        if (value.txt == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.txt);
        }
        if (value.mainIdea == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.mainIdea);
        }
        if (value.title == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.title);
        }
        if (value.userId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.userId);
        }
        if (value.status == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.status);
        }
        if (value.imageSavePath == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.imageSavePath);
        }
        if (value.ttsSavePath == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.ttsSavePath);
        }
        if (value.anchorId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.anchorId);
        }
        if (value.anchorName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.anchorName);
        }
        if (value.anchorSpeed == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.anchorSpeed);
        }
        if (value.anchorVolume == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.anchorVolume);
        }
        if (value.bgmPath == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.bgmPath);
        }
        if (value.bgmVolume == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.bgmVolume);
        }
        // videoRatio is bound as a double, with no null branch, just as in the insert adapter.
        stmt.bindDouble(25, value.videoRatio);
        if (value.resolution == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.resolution);
        }
        if (value.videoSubtitle == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.videoSubtitle);
        }
        if (value.videoSubtitlePosition == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.videoSubtitlePosition);
        }
        if (value.videoSubtitleColor == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.videoSubtitleColor);
        }
        if (value.videoSubtitleSize == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.videoSubtitleSize);
        }
        if (value.mp4CachePath == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.mp4CachePath);
        }
        if (value.mp4ExportPath == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.mp4ExportPath);
        }
        // frameRate and type are again bound as plain longs, so an update always overwrites them
        // with a number.
        stmt.bindLong(33, value.frameRate);
        stmt.bindLong(34, value.type);
        if (value.error == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.error);
        }
        if (value.bgmTemplate == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.bgmTemplate);
        }
        // Position 37 fills WHERE workID = ? with the entity's current workID. An entity whose id
        // matches no stored row updates nothing, and handle() then returns 0.
        stmt.bindLong(37, value.workID);
      }

      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation fails this statement and undoes its changes. The
        // exception then leaves update's callable before setTransactionSuccessful, so the whole
        // transaction rolls back and the future completes with that exception.
        return "UPDATE OR ABORT `WorkInfo` SET `workID` = ?,`timeStamp` = ?,`field` = ?,`keyField` = ?,`imagesUrl` = ?,`imageLocal` = ?,`videoLocal` = ?,`mp3Url` = ?,`mp4Url` = ?,`resultUrl` = ?,`srtUrl` = ?,`txt` = ?,`mainIdea` = ?,`title` = ?,`userId` = ?,`status` = ?,`imageSavePath` = ?,`ttsSavePath` = ?,`anchorId` = ?,`anchorName` = ?,`anchorSpeed` = ?,`anchorVolume` = ?,`bgmPath` = ?,`bgmVolume` = ?,`videoRatio` = ?,`resolution` = ?,`videoSubtitle` = ?,`videoSubtitlePosition` = ?,`videoSubtitleColor` = ?,`videoSubtitleSize` = ?,`mp4CachePath` = ?,`mp4ExportPath` = ?,`frameRate` = ?,`type` = ?,`error` = ?,`bgmTemplate` = ? WHERE `workID` = ?";
      }
    };
    // Shared statement for deleteById. Unlike the entity adapters it needs only the numeric id,
    // not a DBWorkInfo.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by workID with one placeholder, and only deleteById's bindLong fills it.
        final String _query = "delete from WorkInfo where workID = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so this DAO names no TypeConverter classes. Every column is read
   * straight into a String, int, long or float field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<Long> insert(final DBWorkInfo info) {
    // The true flag marks the work as transactional, so GuavaRoom runs call() on the database's
    // transaction executor instead of the caller's thread.
    return GuavaRoom.createListenableFuture(__db, true,new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction means a failure during the insert commits nothing. If
        // insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the rowid of the row just written, and this also holds when
          // OR REPLACE removed an older row with the same key.
          final Long _result = __insertionAdapterOfDBWorkInfo.insertAndReturnId(info);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every path. It commits only if setTransactionSuccessful was reached, and
          // otherwise rolls back.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final DBWorkInfo info) {
    // Like insert, this runs off the caller's thread on the transaction executor.
    return GuavaRoom.createListenableFuture(__db, true,new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at 0 and receives the adapter's count. With one entity, that is the number
        // of rows whose workID matched the entity's.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfDBWorkInfo.handle(info);
          __db.setTransactionSuccessful();
          // Returning inside try still runs the finally block, so the commit in endTransaction
          // happens before the future receives the count.
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> delete(final DBWorkInfo info) {
    return GuavaRoom.createListenableFuture(__db, true,new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The count starts at 0, so a failed delete never reaches the return with a partial total.
        // The exception propagates instead.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle() runs the prepared DELETE for this one entity and adds the rows it removed to
          // the total.
          _total +=__deletionAdapterOfDBWorkInfo.handle(info);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteById(final long id) {
    return GuavaRoom.createListenableFuture(__db, true,new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement, and it must be paired with the release
        // in finally so the next deleteById call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The statement has one placeholder. Binding, for example, 42 makes it run delete from
        // WorkInfo where workID = 42.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of rows removed, which is 0 when no row has that
          // id. The count is boxed into the Integer the future returns.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The statement is released only after endTransaction, so it goes back for reuse only
          // once this transaction has finished with it.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<DBWorkInfo> getById(final long id) {
    // select * returns every column, so the mapping below finds each column by name rather than by
    // position.
    final String _sql = "select  * from WorkInfo where workID = ?";
    // acquire takes a query object sized for one argument from a shared pool. It is bound once
    // here and reused on every re-run of the LiveData, so the id is fixed for the lifetime of the
    // returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // createLiveData watches the table WorkInfo. Each time a write marks that table changed while
    // the LiveData is active, call() runs again on a background executor and posts the result. The
    // false argument means call() runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<DBWorkInfo>() {
      @Override
      protected void finalize() {
        // Hands the pooled query object back only once this callable is garbage-collected. Until
        // then every re-run still needs the bound statement.
        _statement.release();
      }

      @Override
      public DBWorkInfo call() throws Exception {
        // The false argument tells DBUtil not to copy the cursor into memory, and null passes no
        // cancellation signal. The finally block below closes the cursor on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing. A schema that drops or renames
          // any of these 36 columns therefore makes the query fail rather than quietly leaving
          // fields empty.
          final int _cursorIndexOfWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          // The column keyField is read into the entity's key field, mirroring the insert and
          // update bindings.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfMp4Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
          final int _cursorIndexOfResultUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUrl");
          final int _cursorIndexOfSrtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          final DBWorkInfo _result;
          // moveToFirst returns false on an empty result, which yields null. When there is a
          // match, only the first row is read.
          if(_cursor.moveToFirst()) {
            _result = new DBWorkInfo();
            // workID is read with getInt and timeStamp with getLong. Neither has an isNull check,
            // so these columns are expected to hold numbers.
            _result.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // Each text column gets this check, so a stored NULL becomes a null field rather than
            // a string value.
            if (_cursor.isNull(_cursorIndexOfField)) {
              _result.field = null;
            } else {
              _result.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _result.key = null;
            } else {
              _result.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _result.imagesUrl = null;
            } else {
              _result.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _result.imageLocal = null;
            } else {
              _result.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _result.videoLocal = null;
            } else {
              _result.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _result.mp3Url = null;
            } else {
              _result.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfMp4Url)) {
              _result.mp4Url = null;
            } else {
              _result.mp4Url = _cursor.getString(_cursorIndexOfMp4Url);
            }
            if (_cursor.isNull(_cursorIndexOfResultUrl)) {
              _result.resultUrl = null;
            } else {
              _result.resultUrl = _cursor.getString(_cursorIndexOfResultUrl);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _result.srtUrl = null;
            } else {
              _result.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _result.txt = null;
            } else {
              _result.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _result.mainIdea = null;
            } else {
              _result.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _result.status = null;
            } else {
              _result.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _result.imageSavePath = null;
            } else {
              _result.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _result.ttsSavePath = null;
            } else {
              _result.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _result.anchorId = null;
            } else {
              _result.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _result.anchorName = null;
            } else {
              _result.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _result.anchorSpeed = null;
            } else {
              _result.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _result.anchorVolume = null;
            } else {
              _result.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _result.bgmPath = null;
            } else {
              _result.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _result.bgmVolume = null;
            } else {
              _result.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // videoRatio is read through getFloat with no null check, so the entity receives the
            // stored number as a float.
            _result.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _result.resolution = null;
            } else {
              _result.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _result.videoSubtitle = null;
            } else {
              _result.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _result.videoSubtitlePosition = null;
            } else {
              _result.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _result.videoSubtitleColor = null;
            } else {
              _result.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _result.videoSubtitleSize = null;
            } else {
              _result.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _result.mp4CachePath = null;
            } else {
              _result.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _result.mp4ExportPath = null;
            } else {
              _result.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // frameRate and type come back through getInt with no null check, matching the
            // unconditional bindLong used when they were written.
            _result.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _result.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _result.error = null;
            } else {
              _result.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _result.bgmTemplate = null;
            } else {
              _result.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
          } else {
            // With no matching row, for example after deleteById removed it, the LiveData emits
            // null, and observers must handle that case.
            _result = null;
          }
          return _result;
        } finally {
          // Closing here frees the cursor whether mapping succeeded or a column lookup threw.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<DBWorkInfo>> getPage(final long offset, final long limit) {
    // SQLite's "limit a, b" takes the offset first, then the row count
    final String _sql = "select  * from WorkInfo order by timeStamp desc limit ?, ?";
    // Pooled query object with two arguments, both bound here once and kept for every re-run of
    // this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 receives the offset, which is how many of the newest rows to skip.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    // Position 2 receives the row count. With a limit of 0 the page is always an empty list.
    _statement.bindLong(_argIndex, limit);
    // Re-runs the paged query whenever WorkInfo changes while observed. After an insert, the rows
    // shift, and the same offset then starts one row later in the old order.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      protected void finalize() {
        // Releases the two-argument query object back to the pool once the callable is collected.
        _statement.release();
      }

      @Override
      public List<DBWorkInfo> call() throws Exception {
        // Executes the paged query with the two values bound above, without copying the cursor and
        // without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indexes are resolved once per run, before the loop, so each row reads by a
          // stored index instead of searching names again.
          final int _cursorIndexOfWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          // keyField maps to the entity's key field here too, and the other read methods look it
          // up the same way.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfMp4Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
          final int _cursorIndexOfResultUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUrl");
          final int _cursorIndexOfSrtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // The list is sized from getCount for the rows in this page. An empty page gives an
          // empty list, never null.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every returned row in
          // timeStamp-descending order and stops after the last.
          while(_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            // Each row's workID and timeStamp are read as plain numbers, with no null handling.
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // Text columns map NULL to a null field, so observers see missing values as null
            // rather than as empty strings.
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfMp4Url)) {
              _item.mp4Url = null;
            } else {
              _item.mp4Url = _cursor.getString(_cursorIndexOfMp4Url);
            }
            if (_cursor.isNull(_cursorIndexOfResultUrl)) {
              _item.resultUrl = null;
            } else {
              _item.resultUrl = _cursor.getString(_cursorIndexOfResultUrl);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // videoRatio is read through getFloat here as well.
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // frameRate and type are read as ints without a null check, as in the other queries.
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            // Each row becomes a new DBWorkInfo, so each emission holds fresh objects and changing
            // one does not alter a previous emission's list.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup above threw.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<DBWorkInfo>> getAll() {
    final String _sql = "select * from WorkInfo";
    // The query has zero arguments, so nothing is bound, and the pooled object is only held until
    // the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any insert, update or delete on WorkInfo while this LiveData is active causes a full re-read
    // of the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      protected void finalize() {
        // Returns the argument-free query object to the pool when the callable is collected.
        _statement.release();
      }

      @Override
      public List<DBWorkInfo> call() throws Exception {
        // Reads the whole table through one cursor, which is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is missing, as in the other queries, so a
          // schema mismatch surfaces here on the first run.
          final int _cursorIndexOfWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfMp4Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
          final int _cursorIndexOfResultUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUrl");
          final int _cursorIndexOfSrtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // The list capacity equals the number of rows the cursor reports, and an empty table
          // produces an empty list.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          // Walks every row once, from before the first to past the last.
          while(_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            // workID and timeStamp are read without a null check, as in the other read methods.
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            // keyField is again read into key.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfMp4Url)) {
              _item.mp4Url = null;
            } else {
              _item.mp4Url = _cursor.getString(_cursorIndexOfMp4Url);
            }
            if (_cursor.isNull(_cursorIndexOfResultUrl)) {
              _item.resultUrl = null;
            } else {
              _item.resultUrl = _cursor.getString(_cursorIndexOfResultUrl);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // videoRatio goes through getFloat here as well.
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // frameRate and type go through getInt with no null check.
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            // Appends each new entity in cursor order, which for this query carries no guaranteed
            // sort.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed in finally, whatever happened while mapping.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<DBWorkInfo>> getLatest(final long limit) {
    final String _sql = "select  * from WorkInfo order by timeStamp desc limit ?";
    // Query object with one argument, taken from the shared pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument is the row cap. In SQLite a negative limit removes the cap, so -1
    // returns every row in order, while 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    // A new row with a larger timeStamp pushes the oldest of the current rows out of the emitted
    // list on the next re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      protected void finalize() {
        // The bound query goes back to the pool only after the callable is collected.
        _statement.release();
      }

      @Override
      public List<DBWorkInfo> call() throws Exception {
        // Runs the capped query, without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws at
          // this point.
          final int _cursorIndexOfWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfMp4Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
          final int _cursorIndexOfResultUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUrl");
          final int _cursorIndexOfSrtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // The list is sized to the returned rows, at most the limit bound above.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          // Rows arrive newest first, so index 0 of the list holds the largest timeStamp.
          while(_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            // workID and timeStamp are read as ints and longs with no null handling.
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            // keyField supplies the entity's key field here too.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfMp4Url)) {
              _item.mp4Url = null;
            } else {
              _item.mp4Url = _cursor.getString(_cursorIndexOfMp4Url);
            }
            if (_cursor.isNull(_cursorIndexOfResultUrl)) {
              _item.resultUrl = null;
            } else {
              _item.resultUrl = _cursor.getString(_cursorIndexOfResultUrl);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // videoRatio is read through getFloat in this query too.
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // frameRate and type are read through getInt, again without isNull.
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            // Appends rows in query order, preserving the descending timeStamp order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor on every path.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<DBWorkInfo>> getPageWithOffset(final long offset, final long limit) {
    final String _sql = "select  * from WorkInfo order by timeStamp desc limit ? offset ?";
    // Pooled query object with two arguments, bound once for the lifetime of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With limit 10 and offset 20, this binds 10 first.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    // Then 20 at position 2, which skips the 20 newest rows and yields rows 21 to 30 by timeStamp
    // desc. Swapping these two binds would return a different page.
    _statement.bindLong(_argIndex, offset);
    // Watches WorkInfo and re-runs the page query after each write while observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      protected void finalize() {
        // Releases the two-argument query object once the callable is collected.
        _statement.release();
      }

      @Override
      public List<DBWorkInfo> call() throws Exception {
        // Executes with both values already bound, and the cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved by name, and any missing column throws before any row is
          // mapped.
          final int _cursorIndexOfWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfMp4Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4Url");
          final int _cursorIndexOfResultUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resultUrl");
          final int _cursorIndexOfSrtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // An offset beyond the last row yields an empty list rather than null.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          // The loop visits the page's rows in descending timeStamp order.
          while(_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            // workID and timeStamp are read as plain numbers.
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            // The column keyField becomes the entity's key field, consistent with how insert and
            // update store it.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfMp4Url)) {
              _item.mp4Url = null;
            } else {
              _item.mp4Url = _cursor.getString(_cursorIndexOfMp4Url);
            }
            if (_cursor.isNull(_cursorIndexOfResultUrl)) {
              _item.resultUrl = null;
            } else {
              _item.resultUrl = _cursor.getString(_cursorIndexOfResultUrl);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // videoRatio is read through getFloat in this method too.
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // frameRate and type are read without a null check.
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            // Each mapped row is a new object added in page order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether the loop finished or a read threw.
          _cursor.close();
        }
      }
    });
  }
}
