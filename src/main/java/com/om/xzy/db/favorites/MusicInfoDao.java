/*
 * Declares Room queries over the MusicInfo table, mapping whole rows into DBMusicInfo, with
 * insert, update and delete inherited from BaseDao. Reads return LiveData refreshed when the table
 * changes, and pages are ordered newest timeStamp first. deleteById resolves asynchronously to the
 * number of rows removed.
 */
package com.om.xzy.db.favorites;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.om.xzy.requests.bean.DBMusicInfo;

import java.util.List;

@Dao
public interface MusicInfoDao extends BaseDao<DBMusicInfo> {
    /*
   queryQuantity 数量
   */
    @Query("select  * from MusicInfo order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<DBMusicInfo>> getPage(long start, long queryQuantity);


    @Query("select  * from MusicInfo where recordID = :recordID")
    LiveData<DBMusicInfo> getById(long recordID);

    @Query("select  * from MusicInfo order by timeStamp desc limit :queryQuantity")
    LiveData<List<DBMusicInfo>> getLatest(long queryQuantity);

    @Query("select * from MusicInfo")
    LiveData<List<DBMusicInfo>> getAll();

    @Query("delete from MusicInfo where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    /**
     * Equivalent to getPage with the same arguments, because SQLite treats LIMIT a, b as LIMIT b
     * OFFSET a.
     */
    @Query("select  * from MusicInfo order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<DBMusicInfo>> getPageWithOffset(long start, long queryQuantity);


}
