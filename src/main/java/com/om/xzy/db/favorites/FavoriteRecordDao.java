/*
 * Declares Room queries on the FavoriteRecords table and maps each row to a FavoriteRecordItem.
 * List queries sort by newest timeStamp first and return LiveData. The lookup by record text runs
 * synchronously, and delete by id returns a future. Whole-entity insert, update and delete come
 * from BaseDao.
 */
package com.om.xzy.db.favorites;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.om.xzy.requests.bean.FavoriteRecords;
import com.om.xzy.db.model.FavoriteRecordItem;

import java.util.List;

@Dao
public interface FavoriteRecordDao extends BaseDao<FavoriteRecords> {

    /**
     * SQLite reads the two-value LIMIT as offset, count. So start=20 and queryQuantity=10 return
     * the 21st to 30th newest rows.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<FavoriteRecordItem>> getRecordsPage(long start, long queryQuantity);


    /**
     * Compares the exact record text and yields a single row.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords where record = :record")
    FavoriteRecordItem getByRecord( String record );

    // 将【最新的】favorites 从 Records 表中提取出来
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<FavoriteRecordItem>> getLatestRecords(long queryQuantity);

    @Query("select recordID, timeStamp, record from FavoriteRecords")
    LiveData<List<FavoriteRecordItem>> getAllRecords();

    @Query("delete from FavoriteRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    /**
     * Gives the same page as getRecordsPage, written with an explicit OFFSET.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<FavoriteRecordItem>> getRecordsPageByOffset(long start, long queryQuantity);

}
