/*
 * Declares Room queries on the MaterialBean table, with each row read in full as a DBMaterialBean.
 * Paged and latest queries sort newest timeStamp first and return LiveData that refreshes when the
 * table changes. Deleting by recordID returns a future with the number of removed rows.
 * Whole-entity writes come from BaseDao.
 */
package com.om.xzy.db.favorites;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.om.xzy.requests.bean.DBMaterialBean;

import java.util.List;

@Dao
public interface MaterialDao extends BaseDao<DBMaterialBean> {


    /**
     * The first LIMIT value is the offset. So start=0 and queryQuantity=20 give the 20 newest
     * materials.
     */
    @Query("select  * from MaterialBean order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<DBMaterialBean>> getMaterialsPage(long start, long queryQuantity);

    /**
     * The LiveData holds null while no row has this recordID.
     */
    @Query("select  * from MaterialBean where recordID = :recordID")
    LiveData<DBMaterialBean> getMaterialById(long recordID );

    @Query("select  * from MaterialBean order by timeStamp desc limit :queryQuantity")
    LiveData<List<DBMaterialBean>> getLatestMaterials(long queryQuantity);

    @Query("select * from MaterialBean")
    LiveData<List<DBMaterialBean>> getAllMaterials();

    @Query("delete from MaterialBean where recordID = :recordID")
    ListenableFuture<Integer> deleteMaterialById(long recordID);


    /**
     * Gives the same page as getMaterialsPage, with an explicit OFFSET.
     */
    @Query("select  * from MaterialBean order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<DBMaterialBean>> getMaterialsPageByOffset(long start, long queryQuantity);

}
