/*
 * Upgrades version 1 to 2 by creating the MusicInfo and MaterialBean tables; if either table
 * already exists, it is left as it is.
 */
package com.om.xzy.db.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration1To2 extends Migration {

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL(DBTables.MUSIC);
        database.execSQL(DBTables.MATERIAL);
    }
}
