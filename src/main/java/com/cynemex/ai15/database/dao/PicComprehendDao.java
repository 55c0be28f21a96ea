/*
 * Room access to picture recognition history: insert one entry or read all of them.
 */
package com.cynemex.ai15.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai15.database.entity.PicComprehendHistoryBean;

import java.util.List;

@Dao
public interface PicComprehendDao {
    /** Newest first. */
    @Query("SELECT * FROM PicComprehendHistoryBean ORDER BY time DESC")
    List<PicComprehendHistoryBean> getHistoryList();

    /**
     * The bean's id starts at 0, so Room generates one.
     */
    @Insert
    void insert(PicComprehendHistoryBean bean);
}
