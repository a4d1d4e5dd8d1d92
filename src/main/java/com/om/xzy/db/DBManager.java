/*
 * Room database over five entity tables at schema version 7, exposed through a process-wide
 * singleton. init must run once before any getter: it builds the database file "app.db" with one
 * migration per version step. Each static getter then hands out a DAO from that instance. Until
 * init runs, instance is null and every getter throws NullPointerException.
 */
package com.om.xzy.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.om.xzy.db.favorites.FavoriteRecordDao;
import com.om.xzy.db.favorites.HistoryRecordDao;
import com.om.xzy.db.favorites.MaterialDao;
import com.om.xzy.db.dao.Migration1To2;
import com.om.xzy.db.favorites.Migration2To3;
import com.om.xzy.db.favorites.Migration3To4;
import com.om.xzy.db.favorites.Migration4To5;
import com.om.xzy.db.favorites.Migration5To6;
import com.om.xzy.db.dao.Migration6To7;
import com.om.xzy.db.favorites.MusicInfoDao;
import com.om.xzy.db.dao.UserInfoDao;
import com.om.xzy.db.favorites.WorkInfoDao;
import com.om.xzy.requests.bean.DBMaterialBean;
import com.om.xzy.requests.bean.DBMusicInfo;
import com.om.xzy.requests.bean.DBWorkInfo;
import com.om.xzy.requests.bean.FavoriteRecords;
import com.om.xzy.requests.bean.HistoryRecords;

/**
 * Raising version requires adding a migration for the new step in init, because Room refuses to
 * open an older database when the chain from its version up to 7 has a gap.
 */
@Database(entities = {FavoriteRecords.class, HistoryRecords.class, DBWorkInfo.class, DBMaterialBean.class, DBMusicInfo.class},
        version = 7, exportSchema = false)
public abstract class DBManager extends RoomDatabase {
    private static DBManager instance;

    abstract FavoriteRecordDao favoriteRecordDao();
    abstract HistoryRecordDao historyRecordDao();
    abstract UserInfoDao userInfoDao();
    abstract WorkInfoDao historyDao();
    abstract MusicInfoDao musicDao();
    abstract MaterialDao materialDao();
    public static void init(Application application) {
        synchronized (DBManager.class) {
            RoomDatabase.Builder<DBManager> dbBuilder =
                    Room.databaseBuilder(application,DBManager.class,"app.db");
            // Room chains these single-step migrations, so a database at version 4 is upgraded by
            // running 4 to 5, then 5 to 6, then 6 to 7, in that order.
            dbBuilder.addMigrations(new Migration1To2());
            dbBuilder.addMigrations(new Migration2To3());
            dbBuilder.addMigrations(new Migration3To4());
            dbBuilder.addMigrations(new Migration4To5());
            dbBuilder.addMigrations(new Migration5To6());
            dbBuilder.addMigrations(new Migration6To7());
            instance = dbBuilder.build();
        }
    }
    public static FavoriteRecordDao getFavoriteRecordDao() {
        return instance.favoriteRecordDao();
    }
    public static HistoryRecordDao getHistoryRecordDao() {
        return instance.historyRecordDao();
    }
    public static MusicInfoDao getMusicDao() {
        return instance.musicDao();
    }
    public static WorkInfoDao getHistoryDao(){
        return instance.historyDao();
    }
    public static MaterialDao getMaterialDao(){
        return instance.materialDao();
    }
    public static UserInfoDao getUserInfo() {
        return instance.userInfoDao();
    }
}
