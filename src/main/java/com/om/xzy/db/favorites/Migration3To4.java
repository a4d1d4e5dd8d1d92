/*
 * Moves the schema from version 3 to 4 by adding WorkInfo.frameRate as a non-null integer. Its
 * DEFAULT 25 is what lets SQLite add a NOT NULL column, and it fills every existing row with 25.
 */
package com.om.xzy.db.favorites;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public  class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(@NonNull  SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN frameRate INTEGER NOT NULL DEFAULT 25");
        database.execSQL("UPDATE WorkInfo SET frameRate = 25 WHERE frameRate IS NULL");
    }
}
