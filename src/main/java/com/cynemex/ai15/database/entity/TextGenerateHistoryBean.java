package com.cynemex.ai15.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One text-to-picture result: the prompt, the saved picture path and when. */
@Entity
public class TextGenerateHistoryBean {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String prompt;
    public String path;
    public long time;

    public TextGenerateHistoryBean(String prompt, String path, long time) {
        this.prompt = prompt;
        this.path = path;
        this.time = time;
    }
}
