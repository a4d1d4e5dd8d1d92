/*
 * Gives screens one entry point, through DBManager, to the history and favorites tables. Static
 * getters hand out the raw history DAO or one of two Records views, and instance methods look up,
 * observe and insert rows. Each Records view is fixed to one table by its favorites flag and turns
 * that table's rows into RecordEntity objects, so callers see one row type for both tables.
 * Queries return LiveData mapped with Transformations.map, and writes return ListenableFuture.
 */
package com.om.xzy.db;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.common.util.concurrent.ListenableFuture;
import com.om.xzy.db.entity.HistoryRecord;
import com.om.xzy.db.entity.RecordEntity;
import com.om.xzy.db.favorites.HistoryRecordDao;
import com.om.xzy.db.model.FavoriteRecordItem;
import com.om.xzy.db.model.HistoryRecordItem;
import com.om.xzy.requests.bean.FavoriteRecords;
import com.om.xzy.requests.bean.HistoryRecords;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' way into app.db (DBManager): saved texts (history) and favorites.
 */
public class AppDatabase {
    /**
     * All three are created eagerly at class load. HISTORY and FAVORITES differ only in the flag
     * that picks their table.
     */
    private static final AppDatabase INSTANCE = new AppDatabase();
    private static final Records HISTORY = new Records(false);
    private static final Records FAVORITES = new Records(true);

    /**
     * Hands the application to DBManager; every table access below goes through DBManager's
     * getters.
     */
    public static void init(Application application) {
        DBManager.init(application);
    }

    public static AppDatabase getInstance() {
        return INSTANCE;
    }

    public static HistoryRecordDao historyDao() {
        return DBManager.getHistoryRecordDao();
    }

    /**
     * Returns the history Records view, not a DAO; historyDao gives the DAO itself.
     */
    public static Records historyRecordDao() {
        return HISTORY;
    }

    public static Records favoriteRecordDao() {
        return FAVORITES;
    }

    /** Blocking: the history record with exactly this text, or null. */
    public RecordEntity findByRecord(String record) {
        return HISTORY.findByRecord(record);
    }

    public LiveData<HistoryRecord> getRecordById(long recordId) {
        // The mapping runs each time the DAO's LiveData emits. A missing row yields null rather
        // than an empty record.
        return Transformations.map(DBManager.getHistoryRecordDao().getById(recordId), item -> {
            if (item == null) return null;
            HistoryRecord r = new HistoryRecord();
            // Narrowing keeps only the low 32 bits, so an id of 2147483648 would become
            // -2147483648.
            r.id = (int) item.recordID;
            r.timeStamp = item.timeStamp;
            r.record = item.record;
            r.answer = item.record;
            return r;
        });
    }

    public ListenableFuture<Long> insert(HistoryRecords records) {
        return DBManager.getHistoryRecordDao().insert(records);
    }

    /**
     * Makes the same DAO call as insert(HistoryRecords).
     */
    public ListenableFuture<Long> insertRecord(HistoryRecords records) {
        return DBManager.getHistoryRecordDao().insert(records);
    }

    public ListenableFuture<Long> insert(FavoriteRecords records) {
        return DBManager.getFavoriteRecordDao().insert(records);
    }

    /** Newest-first lists of one table. */
    public static final class Records {
        private final boolean favorites;

        Records(boolean favorites) {
            this.favorites = favorites;
        }

        public LiveData<List<RecordEntity>> loadRecords(long count) {
            // The flag alone picks the table, and both branches return the same mapped list type.
            return favorites ? Transformations.map(DBManager.getFavoriteRecordDao().getLatestRecords(count), Records::fromFavorites)
                    : Transformations.map(DBManager.getHistoryRecordDao().getLatest(count), Records::fromHistory);
        }

        /** The count rows after the first start rows. */
        public LiveData<List<RecordEntity>> loadRecordsFrom(long start, long count) {
            // For paged reads, start is the number of rows skipped. Page 3 with 10 rows per page
            // is start 20, count 10, giving rows 21 to 30.
            return favorites ? Transformations.map(DBManager.getFavoriteRecordDao().getRecordsPageByOffset(start, count), Records::fromFavorites)
                    : Transformations.map(DBManager.getHistoryRecordDao().getPageWithOffset(start, count), Records::fromHistory);
        }

        public ListenableFuture<Integer> deleteById(long id) {
            return favorites ? DBManager.getFavoriteRecordDao().deleteById(id) : DBManager.getHistoryRecordDao().deleteById(id);
        }

        /** Blocking: the row with exactly this text, or null. */
        public RecordEntity findByRecord(String record) {
            if (favorites) {
                FavoriteRecordItem f = DBManager.getFavoriteRecordDao().getByRecord(record);
                // Both tables map to the same RecordEntity shape, so callers need not know which
                // table matched.
                return f == null ? null : entity(f.recordID, f.timeStamp, f.record);
            }
            HistoryRecordItem h = DBManager.getHistoryRecordDao().findByRecord(record);
            return h == null ? null : entity(h.recordID, h.timeStamp, h.record);
        }

        /**
         * Sets only id, timeStamp and record; other RecordEntity fields keep their defaults, and
         * the id is narrowed to int.
         */
        private static RecordEntity entity(long id, long timeStamp, String record) {
            RecordEntity e = new RecordEntity();
            e.id = (int) id;
            e.timeStamp = timeStamp;
            e.record = record;
            return e;
        }

        private static List<RecordEntity> fromHistory(List<HistoryRecordItem> items) {
            // Builds a fresh list on each emission; an empty source list gives an empty result.
            List<RecordEntity> out = new ArrayList<>();
            for (HistoryRecordItem i : items) out.add(entity(i.recordID, i.timeStamp, i.record));
            return out;
        }

        private static List<RecordEntity> fromFavorites(List<FavoriteRecordItem> items) {
            List<RecordEntity> out = new ArrayList<>();
            for (FavoriteRecordItem i : items) out.add(entity(i.recordID, i.timeStamp, i.record));
            return out;
        }
    }
}
