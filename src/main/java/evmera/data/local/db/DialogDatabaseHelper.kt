/*
 * Stores dialog text in a single SQLite table and serves it through one shared helper obtained
 * from getInstance. Every query, update and delete is filtered by the user id read from
 * PrefsHelper, and inserts stamp that id, so each user sees only their own rows. Each row keeps
 * its content length in word_count and has two timestamps: created_at, which sets the ordering,
 * and a formatted date string that updateDialog refreshes. onCreate builds the current schema, and
 * onUpgrade adds the date and user_id columns to tables from older versions.
 */
package evmera.data.local.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.cyranor.camera.data.DialogEntity
import com.cyranor.camera.utils.APP
import com.cyranor.camera.utils.PrefsHelper
import com.cyranor.camera.utils.logObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor is private, so instances come only from getInstance, which uses
 * APP.getInstance() as the context.
 */
class DialogDatabaseHelper private constructor() : SQLiteOpenHelper(
    APP.getInstance(),
    DATABASE_NAME,
    null,
    DATABASE_VERSION
) {

    // 获取当前日期时间并格式化为 yyyy.MM.dd HH:mm
    private fun getCurrentDate(): String {
        // The format has minute precision in the default locale, so two edits in the same minute
        // get the same date string.
        val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
        return dateFormat.format(Date())
    }

    // 从 Cursor 创建 Dialog 对象
    private fun buildDialogFromCursor(cursor: Cursor): DialogEntity {
        // Columns are looked up by name and getColumnIndexOrThrow throws if one is absent; every
        // caller queries with a null projection, so all columns are present.
        return DialogEntity(
            id = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)),
            content = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CONTENT)),
            wordCount = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_WORD_COUNT)),
            date = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DATE))
        )
    }

    // 删除具体某条记录（根据ID）
    fun deleteDialog(id: Long): Int {
        val db = writableDatabase
        // Returns the number of rows deleted: 0 when the id is missing or belongs to another user,
        // otherwise 1, because id is the primary key.
        return db.delete(
            TABLE_NAME,
            "$COLUMN_ID = ? AND $COLUMN_USER_ID = ?",
            arrayOf(id.toString(), getUserId())
        )
    }

    /**
     * pageNumber is zero-based and results are newest first. For example, pageNumber 2 with
     * pageSize 20 gives LIMIT 20 OFFSET 40, which is rows 41 to 60.
     */
    fun getDialogs(pageNumber: Int, pageSize: Int): List<DialogEntity> {
        val dialogList = mutableListOf<DialogEntity>()
        readableDatabase.query(
            "dialogs",
            null,
            "$COLUMN_USER_ID = ?",
            arrayOf(getUserId()),
            null,
            null,
            "$COLUMN_CREATED_AT DESC",
            "$pageSize OFFSET ${pageNumber * pageSize}"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                dialogList.add(buildDialogFromCursor(cursor))
            }
        }
        return dialogList
    }

    /**
     * No ORDER BY is given, so SQLite decides the row order.
     */
    fun getAllDialogs(): List<DialogEntity> {
        val userId = getUserId()  // 获取当前用户ID
        val dialogList = mutableListOf<DialogEntity>()

        readableDatabase.query(
            TABLE_NAME,                    // 表名
            null,                          // 返回所有列
            "$COLUMN_USER_ID = ?",         // 查询条件
            arrayOf(userId),               // 查询参数
            null,                          // 分组条件
            null,                          // 分组过滤条件
            null                           // 排序
        ).use { cursor ->
            while (cursor.moveToNext()) {
                dialogList.add(buildDialogFromCursor(cursor))
            }
        }
        return dialogList
    }

    /**
     * Same filter as getAllDialogs, but returns every row newest first by created_at.
     */
    fun getAllDialogsCreatedAt(): List<DialogEntity> {
        val userId = getUserId()  // 获取当前用户ID
        val dialogList = mutableListOf<DialogEntity>()

        readableDatabase.query(
            TABLE_NAME,                    // 表名
            null,                          // 返回所有列
            "$COLUMN_USER_ID = ?",         // 查询条件
            arrayOf(userId),               // 查询参数
            null,                          // 分组条件
            null,                          // 分组过滤条件
            "$COLUMN_CREATED_AT DESC"      // 按创建时间降序排序
        ).use { cursor ->
            while (cursor.moveToNext()) {
                dialogList.add(buildDialogFromCursor(cursor))
            }
        }
        return dialogList
    }

    // 更新某条记录的 content、word_count 和 date 字段
    fun updateDialog(id: Long, newContent: String): Int {
        // word_count stores the UTF-16 length of the text, so "hello world" stores 11.
        val values = ContentValues().apply {
            put(COLUMN_CONTENT, newContent)
            put(COLUMN_WORD_COUNT, newContent.length)
            // created_at is left untouched, so the list order stays by creation while date shows
            // the last edit.
            put(COLUMN_DATE, getCurrentDate()) // 更新日期字段
        }
        val db = writableDatabase
        // Returns the number of rows changed, which is 0 when the id is missing or belongs to
        // another user.
        return db.update(
            TABLE_NAME,
            values,
            "$COLUMN_ID = ? AND $COLUMN_USER_ID = ?",
            arrayOf(id.toString(), getUserId())
        )
    }


    companion object {
        private const val DATABASE_NAME = "dialog_db"
        private const val DATABASE_VERSION = 3
        private const val TABLE_NAME = "dialogs"
        private const val COLUMN_ID = "id"
        private const val COLUMN_CONTENT = "content"
        private const val COLUMN_WORD_COUNT = "word_count"
        private const val COLUMN_CREATED_AT = "created_at"
        private const val COLUMN_DATE = "date"
        private const val COLUMN_USER_ID = "user_id"
        @Volatile
        private var INSTANCE: DialogDatabaseHelper? = null

        // 获取当前用户ID
        private fun getUserId():String{
            // The empty default means that, when no id is stored, filters match rows whose user_id
            // is ''. Those are rows that were migrated without an id.
            val userId=PrefsHelper.getWriteData("USER_ID","")
            logObject (this, "用户ID:$userId")
            return PrefsHelper.getWriteData("USER_ID","").toString()
        }
        // 单例模式
        fun getInstance(): DialogDatabaseHelper {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DialogDatabaseHelper().also { INSTANCE = it }
            }
        }
    }

    /**
     * On failure the stack trace is printed and the exception is rethrown. endTransaction then
     * rolls back because setTransactionSuccessful was not reached.
     */
    fun clearDatabase() {
        val db = writableDatabase
        db.apply {
            beginTransaction()
            try {
                delete(
                    TABLE_NAME,
                    "$COLUMN_USER_ID = ?",
                    arrayOf(getUserId())
                )  // 只清空当前用户的数据

                setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                endTransaction()
                // The shared connection stays open for other users of the helper.
            }
        }
    }

    /**
     * Returns the new row id, or -1 if the insert fails. created_at is written here in
     * milliseconds, and that value drives the newest-first queries.
     */
    fun addDialog(content: String): Long {
        val values = ContentValues().apply {
            put(COLUMN_CONTENT, content)
            put(COLUMN_WORD_COUNT, content.length)
            put(COLUMN_CREATED_AT, System.currentTimeMillis())
            put(COLUMN_DATE, getCurrentDate())
            put(COLUMN_USER_ID, getUserId())
        }
        return writableDatabase.insert(TABLE_NAME, null, values)
    }

    /**
     * Returns null both when the id does not exist and when the row belongs to another user.
     */
    fun getDialogById(id: Long): DialogEntity? {
        return readableDatabase.query(
            TABLE_NAME,
            null,
            "$COLUMN_ID = ? AND $COLUMN_USER_ID = ?",
            arrayOf(id.toString(), getUserId()),
            null,
            null,
            null
        ).use { cursor ->
            if (cursor.moveToFirst()) {
                buildDialogFromCursor(cursor)
            } else {
                null
            }
        }
    }

    /**
     * The NOT NULL columns without defaults (content and word_count) must be supplied by
     * addDialog. The other columns fall back to SQLite defaults.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        val createTable = """
            CREATE TABLE $TABLE_NAME (
                $COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT,
                $COLUMN_CONTENT TEXT NOT NULL,
                $COLUMN_WORD_COUNT INTEGER NOT NULL,
                $COLUMN_CREATED_AT INTEGER NOT NULL DEFAULT (strftime('%s', 'now')),
                $COLUMN_DATE TEXT NOT NULL DEFAULT (strftime('%Y.%m.%d %H:%M', 'now')),
                $COLUMN_USER_ID TEXT NOT NULL DEFAULT ''
            )
        """.trimIndent()
        db?.execSQL(createTable)
    }

    /**
     * The steps are cumulative: from version 1 both blocks run in order, and from version 2 only
     * the user_id step runs.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            // 添加 date 字段
            db?.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_DATE TEXT")
            // The new date column is nullable, so existing rows are backfilled with the upgrade
            // time instead of their real creation time.
            db?.execSQL("UPDATE $TABLE_NAME SET $COLUMN_DATE = strftime('%Y.%m.%d %H:%M', 'now') WHERE $COLUMN_DATE IS NULL")
        }
        if (oldVersion < 3) {
            // 添加 user_id 字段，默认值为空字符串
            db?.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_USER_ID TEXT NOT NULL DEFAULT ''")

            //更新已有数据，为它们分配一个用户ID
            val currentUserId=PrefsHelper.getWriteData("USER_ID","").toString()
            // If no id is stored at upgrade time, old rows keep '' and are matched only while the
            // stored id is also empty.
            if(currentUserId.isNotEmpty()) {
                db?.execSQL("UPDATE $TABLE_NAME SET $COLUMN_USER_ID = ? WHERE $COLUMN_USER_ID = ''", arrayOf(currentUserId))
            }
        }
    }


}
