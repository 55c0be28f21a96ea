package com.cynemex.ai15.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One input item of a writing template. itemType 1: a choice among data (shown spanCount per row);
 * 2: multi-line text; 3: a short or numeric entry. maxType2/maxType3 cap the length (0 or -1: none).
 */
public class CreationContentInfo implements MultiItemEntity {
    private int itemType;
    public String title;
    public String inputPrompt;
    public List<String> data;
    public int spanCount;
    public boolean notNull;
    public boolean showClearTextType2;
    public boolean showNumType2;
    public int maxType2;
    public boolean showNumType3;
    public int maxType3;

    @Override
    public int getItemType() {
        return itemType;
    }
}
