/*
 * Room database implementation that opens app.db at version 7 and serves its DAOs. The open
 * helper's delegate creates the five tables from DBTables and drops or clears them through the
 * TABLES list. On each open it keeps the database and starts the InvalidationTracker, which
 * watches the same five tables so LiveData queries built in TableDao re-run after writes. Each DAO
 * getter builds its implementation on first call under the instance lock, and every DAO shares
 * this database.
 */
package com.om.xzy.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.om.xzy.db.dao.DBTables;
import com.om.xzy.db.dao.UserInfoDao;
import com.om.xzy.db.favorites.FavoriteRecordDao;
import com.om.xzy.db.favorites.FavoriteRecordDaoImpl;
import com.om.xzy.db.favorites.HistoryRecordDao;
import com.om.xzy.db.favorites.HistoryRecordDaoImpl;
import com.om.xzy.db.favorites.MaterialDao;
import com.om.xzy.db.favorites.MaterialDao_Impl;
import com.om.xzy.db.favorites.MusicInfoDao;
import com.om.xzy.db.favorites.MusicInfoDao_Impl;
import com.om.xzy.db.favorites.WorkInfoDao;
import com.om.xzy.db.favorites.WorkInfoDaoImpl;

/**
 * What room-compiler makes of DBManager: the schema of app.db version 7 and its DAOs.
 */
public final class DBManager_Impl extends DBManager {
    /**
     * These five names feed dropAllTables, clearAllTables and the InvalidationTracker. A table
     * created in createAllTables but missing here is never dropped, cleared or watched for
     * changes.
     */
    private static final String[] TABLES = {"FavoriteRecords", "HistoryRecords", "WorkInfo", "MaterialBean", "MusicInfo"};

    /**
     * Each field starts null and is filled once by its synchronized getter; volatile makes the
     * built instance visible to other threads.
     */
    private volatile FavoriteRecordDao favoriteRecordDao;
    private volatile HistoryRecordDao historyRecordDao;
    private volatile WorkInfoDao workInfoDao;
    private volatile MusicInfoDao musicInfoDao;
    private volatile MaterialDao materialDao;
    /**
     * UserInfoDao declares no methods, so an empty anonymous instance is built eagerly rather than
     * lazily.
     */
    private final UserInfoDao userInfoDao = new UserInfoDao() {
    };

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares 7 with the version stored in the file, then creates the tables
        // or runs the registered migrations.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(7) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // Every statement is CREATE TABLE IF NOT EXISTS, so any table already in the file
                // is left untouched.
                db.execSQL(DBTables.FAVORITE);
                db.execSQL(DBTables.HISTORY);
                db.execSQL(DBTables.WORK);
                db.execSQL(DBTables.MATERIAL);
                db.execSQL(DBTables.MUSIC);
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    // Backticks quote each name; IF EXISTS lets the drop pass when a table is
                    // absent.
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // The opened database is kept for RoomDatabase before the tracker is set up on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports the schema as valid without inspecting it, so a file whose columns
                // differ from DBTables still opens.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // Room treats a null configuration.name as an in-memory database; the same string is
        // passed as both identity hash and legacy hash.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "app.db-7", "app.db-7"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Opens the writable database before the transaction starts.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All five deletes share one transaction; if any statement throws, endTransaction runs
        // without success and none of the deletes are kept.
        beginTransaction();
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    synchronized FavoriteRecordDao favoriteRecordDao() {
        // Synchronized, so two threads calling at once still get a single FavoriteRecordDaoImpl.
        if (favoriteRecordDao == null) favoriteRecordDao = new FavoriteRecordDaoImpl(this);
        return favoriteRecordDao;
    }

    @Override
    synchronized HistoryRecordDao historyRecordDao() {
        if (historyRecordDao == null) historyRecordDao = new HistoryRecordDaoImpl(this);
        return historyRecordDao;
    }

    @Override
    UserInfoDao userInfoDao() {
        return userInfoDao;
    }

    @Override
    synchronized WorkInfoDao historyDao() {
        // The WorkInfoDao is created once as WorkInfoDaoImpl and then reused on every call.
        if (workInfoDao == null) workInfoDao = new WorkInfoDaoImpl(this);
        return workInfoDao;
    }

    @Override
    synchronized MusicInfoDao musicDao() {
        if (musicInfoDao == null) musicInfoDao = new MusicInfoDao_Impl(this);
        return musicInfoDao;
    }

    @Override
    synchronized MaterialDao materialDao() {
        if (materialDao == null) materialDao = new MaterialDao_Impl(this);
        return materialDao;
    }
}
