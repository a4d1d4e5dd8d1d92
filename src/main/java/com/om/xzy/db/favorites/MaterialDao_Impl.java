/*
 * Maps DBMaterialBean to the MaterialBean table on top of TableDao. read and values mirror each
 * other column by column, except recordID, which TableDao uses as the key for writes. Page and
 * latest queries return LiveData ordered newest-first by timeStamp.
 */
package com.om.xzy.db.favorites;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.google.common.util.concurrent.ListenableFuture;
import com.om.xzy.db.dao.TableDao;
import com.om.xzy.requests.bean.DBMaterialBean;

import java.util.List;

public final class MaterialDao_Impl extends TableDao<DBMaterialBean> implements MaterialDao {

    public MaterialDao_Impl(RoomDatabase db) {
        super(db, "MaterialBean");
    }

    @Override
    protected DBMaterialBean read(Cursor c) {
        DBMaterialBean m = new DBMaterialBean();
        // recordID and id are read as long and narrowed to int for the bean.
        m.recordID = (int) number(c, "recordID");
        m.timeStamp = number(c, "timeStamp");
        m.id = (int) number(c, "id");
        m.title = text(c, "title");
        m.videourl = text(c, "videourl");
        m.corverurl = text(c, "corverurl");
        m.localPath = text(c, "localPath");
        m.localUrl = text(c, "localUrl");
        return m;
    }

    @Override
    protected ContentValues values(DBMaterialBean m) {
        ContentValues v = new ContentValues();
        v.put("timeStamp", m.timeStamp);
        v.put("id", m.id);
        v.put("title", m.title);
        v.put("videourl", m.videourl);
        v.put("corverurl", m.corverurl);
        v.put("localPath", m.localPath);
        v.put("localUrl", m.localUrl);
        return v;
    }

    @Override
    protected long id(DBMaterialBean m) {
        return m.recordID;
    }

    @Override
    public LiveData<List<DBMaterialBean>> getMaterialsPage(long start, long queryQuantity) {
        // SQLite reads "limit a, b" as offset a, count b; start 20 with quantity 10 gives rows 21
        // to 30 by newest timeStamp.
        return list("select  * from MaterialBean order by timeStamp desc limit ?, ?", start, queryQuantity);
    }

    @Override
    public LiveData<DBMaterialBean> getMaterialById(long recordID) {
        // LiveData holds null while no row has this recordID.
        return one("select  * from MaterialBean where recordID = ?", recordID);
    }

    @Override
    public LiveData<List<DBMaterialBean>> getLatestMaterials(long queryQuantity) {
        return list("select  * from MaterialBean order by timeStamp desc limit ?", queryQuantity);
    }

    @Override
    public LiveData<List<DBMaterialBean>> getAllMaterials() {
        // No ORDER BY, so this query does not fix the order of rows.
        return list("select * from MaterialBean");
    }

    @Override
    public ListenableFuture<Integer> deleteMaterialById(long recordID) {
        // Delegates to TableDao.deleteById; the future yields the number of rows removed.
        return deleteById(recordID);
    }

    @Override
    public LiveData<List<DBMaterialBean>> getMaterialsPageByOffset(long start, long queryQuantity) {
        // "limit ? offset ?" takes the count first, so the arguments are swapped; the same start
        // and quantity select the same rows as getMaterialsPage.
        return list("select  * from MaterialBean order by timeStamp desc limit ? offset ?", queryQuantity, start);
    }
}
