/*
 * Room insert and per-template lookup for saved results; creationId ties each record to a
 * CreationListInfo id.
 */
package com.cynemex.ai15.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.cynemex.ai15.database.entity.CreationRecordInfo;

import java.util.List;

@Dao
public interface CreationRecordInfoDao {
    /**
     * A record built by its constructor has id 0, so Room assigns a new id.
     */
    @Insert
    void insert(CreationRecordInfo info);

    /** The results of one template, newest first. */
    @Query("SELECT * FROM CreationRecordInfo WHERE creationId = :creationId ORDER BY time DESC")
    List<CreationRecordInfo> getByCreationId(int creationId);
}
