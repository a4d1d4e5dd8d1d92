/*
 * Upgrades version 6 to 7 by adding a nullable bgmTemplate text column to WorkInfo; existing rows
 * read NULL there.
 */
package com.om.xzy.db.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration6To7 extends Migration {

    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN bgmTemplate TEXT");
    }
}
