package com.cynemex.ai15.database.dao;

import androidx.room.Dao;

/** No screen reads or writes text-to-picture history yet. */
@Dao
public interface TextGenerateDao {
}
