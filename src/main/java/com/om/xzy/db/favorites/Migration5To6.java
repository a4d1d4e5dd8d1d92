/*
 * Moves the schema from version 5 to 6 by adding a nullable error text column to WorkInfo;
 * existing rows read NULL there.
 */
package com.om.xzy.db.favorites;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration5To6 extends Migration {

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(@NonNull  SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN error TEXT");
    }
}
