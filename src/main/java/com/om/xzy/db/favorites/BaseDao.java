package com.om.xzy.db.favorites;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Writes shared by the DAOs; each runs off the caller's thread and yields its count or new id.
 */
public interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Long> insert(T item);

    @Update
    ListenableFuture<Integer> update(T item);

    @Delete
    ListenableFuture<Integer> delete(T item);
}
