package com.cynemex.ai15.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai15.database.entity.ChatInfo;

import java.util.List;

@Dao
public interface ChatInfoDao {
    @Query("SELECT COUNT(*) FROM ChatInfo WHERE modelType = :modelType")
    int getModelTypeCount(String modelType);

    /** The newest row of the model, as a list of at most one. */
    @Query("SELECT * FROM ChatInfo WHERE modelType = :modelType ORDER BY id DESC LIMIT 1")
    List<ChatInfo> getModelTypeLast(String modelType);

    /** Rows up to lastId, oldest first, offset counted from the oldest (SQLite takes a negative offset as 0). */
    @Query("SELECT * FROM ChatInfo WHERE modelType = :modelType AND id <= :lastId ORDER BY id LIMIT :limit OFFSET :offset")
    List<ChatInfo> getInfoInModelTypePage(String modelType, int lastId, int limit, int offset);

    @Insert
    void insert(ChatInfo info);

    @Query("DELETE FROM ChatInfo WHERE modelType = :modelType")
    void delete(String modelType);

    @Query("DELETE FROM ChatInfo WHERE time = :time")
    void delete(long time);
}
