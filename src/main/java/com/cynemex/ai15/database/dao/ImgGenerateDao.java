package com.cynemex.ai15.database.dao;

import androidx.room.Dao;

/** No screen reads or writes picture-to-picture history yet. */
@Dao
public interface ImgGenerateDao {
}
