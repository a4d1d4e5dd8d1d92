/*
 * Maps DBMusicInfo to the MusicInfo table on top of TableDao. read and values cover timeStamp,
 * name, url and localPath, while recordID serves as the key for writes. Queries return LiveData
 * ordered newest-first by timeStamp, except getAll.
 */
package com.om.xzy.db.favorites;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.om.xzy.db.dao.TableDao;
import com.om.xzy.requests.bean.DBMusicInfo;

import java.util.List;

public final class MusicInfoDao_Impl extends TableDao<DBMusicInfo> implements MusicInfoDao {

    public MusicInfoDao_Impl(RoomDatabase db) {
        super(db, "MusicInfo");
    }

    @Override
    protected DBMusicInfo read(Cursor c) {
        DBMusicInfo m = new DBMusicInfo();
        // recordID is read as long and narrowed to int for the bean.
        m.recordID = (int) number(c, "recordID");
        m.timeStamp = number(c, "timeStamp");
        m.name = text(c, "name");
        m.url = text(c, "url");
        m.localPath = text(c, "localPath");
        return m;
    }

    @Override
    protected ContentValues values(DBMusicInfo m) {
        // recordID is left out; TableDao.insert adds it only when it is nonzero.
        ContentValues v = new ContentValues();
        v.put("timeStamp", m.timeStamp);
        v.put("name", m.name);
        v.put("url", m.url);
        v.put("localPath", m.localPath);
        return v;
    }

    @Override
    protected long id(DBMusicInfo m) {
        return m.recordID;
    }

    @Override
    public LiveData<List<DBMusicInfo>> getPage(long start, long queryQuantity) {
        // "limit a, b" is offset a, count b; start 0 with quantity 15 gives the 15 newest rows.
        return list("select  * from MusicInfo order by timeStamp desc limit ?, ?", start, queryQuantity);
    }

    @Override
    public LiveData<DBMusicInfo> getById(long recordID) {
        // LiveData holds null while no row matches.
        return one("select  * from MusicInfo where recordID = ?", recordID);
    }

    @Override
    public LiveData<List<DBMusicInfo>> getLatest(long queryQuantity) {
        return list("select  * from MusicInfo order by timeStamp desc limit ?", queryQuantity);
    }

    @Override
    public LiveData<List<DBMusicInfo>> getAll() {
        // Without ORDER BY, row order is not fixed by this query.
        return list("select * from MusicInfo");
    }

    @Override
    public LiveData<List<DBMusicInfo>> getPageWithOffset(long start, long queryQuantity) {
        // Same rows as getPage for the same arguments; the count is bound first because of "limit
        // ? offset ?".
        return list("select  * from MusicInfo order by timeStamp desc limit ? offset ?", queryQuantity, start);
    }
}
