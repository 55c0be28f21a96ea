/*
 * Room queries for the per-model latest-message row: count a model's rows, insert one, fetch one,
 * and write changes back by primary key.
 */
package com.cynemex.ai15.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai15.database.entity.ChatHistoryOld;

@Dao
public interface ChatHistoryDao {
    @Query("SELECT COUNT(*) FROM ChatHistoryOld WHERE modelType = :modelType")
    int getModelTypeCount(String modelType);

    @Insert
    void insert(ChatHistoryOld info);

    /**
     * When the model has no row, this returns null.
     */
    @Query("SELECT * FROM ChatHistoryOld WHERE modelType = :modelType LIMIT 1")
    ChatHistoryOld getInfoInModelTypeSingle(String modelType);

    @Update
    void update(ChatHistoryOld info);
}
