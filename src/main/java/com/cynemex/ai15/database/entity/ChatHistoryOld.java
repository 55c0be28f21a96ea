/*
 * Room entity holding a model's latest message summary: its name, text, time and icon resource.
 * The constructor leaves id at 0 for Room to generate. setContext and setTime change a loaded row
 * before ChatHistoryDao.update writes it back.
 */
package com.cynemex.ai15.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The latest message of one chat model: one row per modelType. */
@Entity
public class ChatHistoryOld {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String modelType;
    public long time;
    public String name;
    public String context;
    public int iconRes;

    public ChatHistoryOld(String modelType, long time, String name, String context, int iconRes) {
        this.modelType = modelType;
        this.time = time;
        this.name = name;
        this.context = context;
        this.iconRes = iconRes;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
