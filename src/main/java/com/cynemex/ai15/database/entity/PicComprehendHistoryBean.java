package com.cynemex.ai15.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One picture recognition: the picture's path or uri, the recognized text and when. */
@Entity
public class PicComprehendHistoryBean {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String path;
    public String result;
    public long time;

    public PicComprehendHistoryBean(String path, String result, long time) {
        this.path = path;
        this.result = result;
        this.time = time;
    }
}
