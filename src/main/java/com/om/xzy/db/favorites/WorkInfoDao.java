/*
 * Declares Room queries over the WorkInfo table keyed by workID, mapping whole rows into
 * DBWorkInfo, with insert, update and delete inherited from BaseDao. Reads return LiveData
 * refreshed on table changes, and pages are ordered newest timeStamp first.
 */
package com.om.xzy.db.favorites;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.om.xzy.requests.bean.DBWorkInfo;

import java.util.List;

@Dao
public interface WorkInfoDao extends BaseDao<DBWorkInfo> {
    /*
   queryQuantity 数量
   */
    @Query("select  * from WorkInfo order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<DBWorkInfo>> getPage(long start, long queryQuantity);


    /**
     * Yields null through the LiveData when no row has this workID.
     */
    @Query("select  * from WorkInfo where workID = :workID")
    LiveData<DBWorkInfo> getById(long workID);

    @Query("select  * from WorkInfo order by timeStamp desc limit :queryQuantity")
    LiveData<List<DBWorkInfo>> getLatest(long queryQuantity);

    @Query("select * from WorkInfo")
    LiveData<List<DBWorkInfo>> getAll();

    @Query("delete from WorkInfo where workID = :workID")
    ListenableFuture<Integer> deleteById(long workID);

    /**
     * Returns the same rows as getPage for equal arguments; only the LIMIT syntax differs.
     */
    @Query("select  * from WorkInfo order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<DBWorkInfo>> getPageWithOffset(long start, long queryQuantity);


}
