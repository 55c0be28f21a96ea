/*
 * Room access to writing templates: read all of them or only the used ones, insert a list, and
 * update one or many by primary key.
 */
package com.cynemex.ai15.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai15.database.entity.CreationListInfo;

import java.util.List;

@Dao
public interface CreationListInfoDao {
    @Query("SELECT * FROM CreationListInfo ORDER BY id")
    List<CreationListInfo> getAll();

    /** Templates used before, last used first. */
    @Query("SELECT * FROM CreationListInfo WHERE isHistory = 1 ORDER BY historyTime DESC")
    List<CreationListInfo> getHistoryList();

    @Insert
    void insert(List<CreationListInfo> list);

    @Update
    void update(CreationListInfo info);

    /**
     * A row whose id is not in the table is skipped, not inserted.
     */
    @Update
    void update(List<CreationListInfo> list);
}
