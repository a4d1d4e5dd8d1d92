/*
 * Room DAO interface with no queries; DBManager_Impl serves it as an empty anonymous instance.
 */
package com.om.xzy.db.dao;

import androidx.room.Dao;

@Dao
public interface UserInfoDao {
}
