/*
 * Upgrades the schema from version 2 to 3 by adding a nullable title text column to WorkInfo,
 * which reads as NULL in existing rows.
 */
package com.om.xzy.db.favorites;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull  SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN title TEXT");
    }

}
