/*
 * Room database at version 1 with ScriptInfo as its only entity; callers reach the table only
 * through scriptDao.
 */
package com.wellano.scenario.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.wellano.scenario.db.dao.ScriptDao;
import com.wellano.scenario.info.ScriptInfo;

/**
 * 本地收藏库；Room.databaseBuilder 按名字找到 AppDatabase_Impl。
 */
@Database(entities = {ScriptInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ScriptDao scriptDao();
}
