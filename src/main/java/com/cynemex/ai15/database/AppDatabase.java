/*
 * Declares the app's Room database: seven entity tables under schema version 1, with exportSchema
 * off so no schema file is written. Room generates the subclass that implements each abstract
 * accessor, and each accessor returns the DAO for one group of entities.
 */
package com.cynemex.ai15.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cynemex.ai15.database.dao.ChatHistoryDao;
import com.cynemex.ai15.database.dao.ChatInfoDao;
import com.cynemex.ai15.database.dao.CreationListInfoDao;
import com.cynemex.ai15.database.dao.CreationRecordInfoDao;
import com.cynemex.ai15.database.dao.ImgGenerateDao;
import com.cynemex.ai15.database.dao.PicComprehendDao;
import com.cynemex.ai15.database.dao.TextGenerateDao;
import com.cynemex.ai15.database.entity.ChatHistoryOld;
import com.cynemex.ai15.database.entity.ChatInfo;
import com.cynemex.ai15.database.entity.CreationListInfo;
import com.cynemex.ai15.database.entity.CreationRecordInfo;
import com.cynemex.ai15.database.entity.ImageGenerateHistoryBean;
import com.cynemex.ai15.database.entity.PicComprehendHistoryBean;
import com.cynemex.ai15.database.entity.TextGenerateHistoryBean;

import org.jetbrains.annotations.NotNull;

/**
 * Room checks the stored schema against this version when it opens the database, so changing an
 * entity without raising the version makes opening an existing database fail.
 */
@Database(entities = {ChatInfo.class, ChatHistoryOld.class, CreationListInfo.class, CreationRecordInfo.class,TextGenerateHistoryBean.class, ImageGenerateHistoryBean.class, PicComprehendHistoryBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // @NotNull marks that the generated implementations return a DAO, never null.
    @NotNull
    public abstract ChatInfoDao chatInfoDao();

    @NotNull
    public abstract ChatHistoryDao chatHistoryOldDao();

    @NotNull
    public abstract CreationListInfoDao creationListInfoDao();

    @NotNull
    public abstract CreationRecordInfoDao creationRecordInfoDao();

    @NotNull
    public abstract TextGenerateDao creationTextGenerateDao();

    @NotNull
    public abstract ImgGenerateDao creationImgGenerateDao();

    @NotNull
    public abstract PicComprehendDao creationPicComprehendDao();

}
