/*
 * Opens a SQLite database named music.db in the voice data directory. On first open it creates two
 * tables with identical columns, MusicData and ChoiceMusic. getInstance hands out one shared
 * helper, created lazily under the class lock, though the public constructor still allows separate
 * instances. onUpgrade does nothing, so raising DB_VERSION leaves existing tables as they are.
 */
package com.app.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.om.xzy.utils.CommonConfig;

public class DatabaseHelper extends SQLiteOpenHelper {

    // =========================================================================
    // region 常量定义
    // =========================================================================

    /** 数据库版本号 */
    private static final int DB_VERSION = 1;

    // =========================================================================
    // endregion
    // =========================================================================

    // =========================================================================
    // region 单例管理
    // =========================================================================

    private static DatabaseHelper instance;

    /**
     * 获取单例实例（同步方法）
     *
     * @param context 上下文
     * @return 唯一实例
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        // Only the first call's context is used; later calls get the same instance whatever
        // context they pass.
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    // =========================================================================
    // endregion
    // =========================================================================

    // =========================================================================
    // region 构造
    // =========================================================================

    public DatabaseHelper(@androidx.annotation.Nullable Context context) {
        // The directory string and music.db are joined with no separator added, so
        // getVoiceDataPath must end with one for the file to sit inside that directory.
        super(context, CommonConfig.getVoiceDataPath() + "music.db", null, DB_VERSION);
    }

    // =========================================================================
    // endregion
    // =========================================================================

    // =========================================================================
    // region 建表
    // =========================================================================

    /** 创建 MusicData 表 */
    private void createMusicTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeat call harmless. The LONG type name gives size NUMERIC
        // affinity under SQLite's type rules.
        db.execSQL("CREATE TABLE IF NOT EXISTS MusicData ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "singer TEXT,"
                + "name TEXT,"
                + "path TEXT,"
                + "pathUrl TEXT,"
                + "duration INTEGER,"
                + "size LONG" + ")");
    }

    /** 创建 ChoiceMusic（已选歌曲）表 */
    private void createChoiceTable(SQLiteDatabase db) {
        // Same columns as MusicData, so a row maps across the two tables column for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS ChoiceMusic ("
                + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "singer TEXT,"
                + "name TEXT,"
                + "path TEXT,"
                + "pathUrl TEXT,"
                + "duration INTEGER,"
                + "size LONG" + ")");
    }

    // =========================================================================
    // endregion
    // =========================================================================

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, building both tables in one pass.
        createMusicTable(db);
        createChoiceTable(db);
    }

    /**
     * Runs only when DB_VERSION exceeds the stored version, which at 1 never happens for a
     * database this helper created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 暂无升级逻辑
    }
}
