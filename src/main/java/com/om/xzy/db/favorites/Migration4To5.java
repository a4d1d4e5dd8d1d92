/*
 * Upgrades the schema from version 4 to 5. It adds a non-null integer type column to WorkInfo,
 * which defaults existing rows to -1, then sets -1 where frameRate is NULL.
 */
package com.om.xzy.db.favorites;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration4To5 extends Migration {

    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN type INTEGER NOT NULL DEFAULT -1");
        database.execSQL("UPDATE WorkInfo SET type = -1 WHERE frameRate IS NULL");
    }
}
