/*
 * Declares Room queries over the HistoryRecords table, each reading recordID, timeStamp and record
 * into a HistoryRecordItem, while insert, update and delete come from BaseDao. List and single-row
 * reads return LiveData that Room reruns when the table changes. findByRecord blocks the caller,
 * and deleteById completes asynchronously through a ListenableFuture.
 */
package com.om.xzy.db.favorites;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.om.xzy.db.model.HistoryRecordItem;
import com.om.xzy.requests.bean.HistoryRecords;

import java.util.List;

@Dao
public interface HistoryRecordDao extends BaseDao<HistoryRecords> {
    /*
   queryQuantity 数量
   */
    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<HistoryRecordItem>> getPage(long start, long queryQuantity);


    /**
     * Synchronous lookup by exact record text; returns null when nothing matches.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where record = :record")
    HistoryRecordItem findByRecord(String record);


    @Query("select recordID, timeStamp, record from HistoryRecords where recordID = :recordID")
    LiveData<HistoryRecordItem> getById(long recordID);

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<HistoryRecordItem>> getLatest(long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords")
    LiveData<List<HistoryRecordItem>> getAll();

    @Query("delete from HistoryRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    /**
     * Returns the same rows as getPage for the same start and queryQuantity, written with LIMIT
     * ... OFFSET instead of the comma form.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<HistoryRecordItem>> getPageWithOffset(long start, long queryQuantity);


}
