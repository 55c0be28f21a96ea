/*
 * Room entity for one chat message tagged with its modelType; ChatInfoDao reads these in pages
 * ordered by id.
 */
package com.cynemex.ai15.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One chat message. role: 0 AI reply, 1 user message, 2 waiting placeholder (never stored). */
@Entity
public class ChatInfo {
    public String modelType;
    public int role;
    public long time;
    public String showTime;
    public String content;
    public boolean isIgnore;
    @PrimaryKey(autoGenerate = true)
    public int id;

    public ChatInfo(String modelType, int role, long time, String showTime, String content, boolean isIgnore, int id) {
        this.modelType = modelType;
        this.role = role;
        this.time = time;
        this.showTime = showTime;
        this.content = content;
        this.isIgnore = isIgnore;
        this.id = id;
    }
}
