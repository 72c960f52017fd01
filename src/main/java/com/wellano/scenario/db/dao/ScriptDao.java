/*
 * Room DAO over ScriptInfo: insert, or update by primary key id; delete all rows or one; and read
 * all rows, or one by id or by sourceId.
 */
package com.wellano.scenario.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.wellano.scenario.info.ScriptInfo;

import java.util.List;

/**
 * 收藏剧本的读写；实现是 ScriptDao_Impl。
 */
@Dao
public interface ScriptDao {
    /**
     * Returns the new row id. With id null SQLite assigns the next one, and a row with an existing
     * id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOneSearch(ScriptInfo searchInfos);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateSearchInfo(ScriptInfo searchInfos);

    @Query("DELETE FROM ScriptInfo WHERE 1=1")
    void deleteAllSearch();

    @Query("DELETE FROM ScriptInfo WHERE id = :id")
    void deleteAllSearchById(Long id);

    /**
     * Highest id first, so the most recently inserted rows lead.
     */
    @Query("SELECT * FROM ScriptInfo ORDER BY id Desc ")
    List<ScriptInfo> queryAllSearch();

    @Query("SELECT * FROM ScriptInfo WHERE id = :id")
    ScriptInfo queryAllSearchByID(Long id);

    /**
     * sourceId has no unique constraint; Room returns the first matching row, or null when none
     * match.
     */
    @Query("SELECT * FROM ScriptInfo WHERE sourceId = :sourceId")
    ScriptInfo queryAllSearchBySourceId(String sourceId);
}
