package com.cynemex.ai15.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One picture-to-picture result: the prompt, the saved picture path and when. */
@Entity
public class ImageGenerateHistoryBean {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String prompt;
    public String path;
    public long time;

    public ImageGenerateHistoryBean(String prompt, String path, long time) {
        this.prompt = prompt;
        this.path = path;
        this.time = time;
    }
}
