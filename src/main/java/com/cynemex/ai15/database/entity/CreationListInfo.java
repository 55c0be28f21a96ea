/*
 * Room entity for one writing template that can also be passed in a Parcel. The content list is
 * stored as JSON in two places: in its table column, through the class-level converter, and in the
 * Parcel. Room builds rows through the public constructor and sets id with setId, because that
 * constructor does not take it. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.cynemex.ai15.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.cynemex.ai15.database.ContentConverter;
import com.cynemex.ai15.entity.CreationContentInfo;

import java.util.List;

/** A writing template: its input items (content), and whether it is collected or has been used. */
@Entity
@TypeConverters(ContentConverter.class)
public class CreationListInfo implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String introduction;
    private String type;
    private long collectTime;
    /**
     * getHistoryList sorts used templates by this value, largest first.
     */
    private long historyTime;
    private String image;
    private String messageContent;
    private List<CreationContentInfo> content;
    private boolean isCollect;
    /**
     * Stored as 0 or 1, which getHistoryList filters on.
     */
    private boolean isHistory;
    private boolean isSelect;

    public CreationListInfo(String title, String introduction, String type, long collectTime, long historyTime, String image,
                            String messageContent, List<CreationContentInfo> content, boolean isCollect, boolean isHistory, boolean isSelect) {
        this.title = title;
        this.introduction = introduction;
        this.type = type;
        this.collectTime = collectTime;
        this.historyTime = historyTime;
        this.image = image;
        this.messageContent = messageContent;
        this.content = content;
        this.isCollect = isCollect;
        this.isHistory = isHistory;
        this.isSelect = isSelect;
    }

    @Ignore
    protected CreationListInfo(Parcel in) {
        // Java evaluates these arguments left to right, so the reads follow the write order. Each
        // flag is true only when the int read is 1.
        this(in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readString(), in.readString(),
                ContentConverter.fromJson(in.readString()), in.readInt() == 1, in.readInt() == 1, in.readInt() == 1);
        // id comes last in the Parcel and is read after the delegated constructor, which does not
        // take it.
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(introduction);
        dest.writeString(type);
        dest.writeLong(collectTime);
        dest.writeLong(historyTime);
        dest.writeString(image);
        dest.writeString(messageContent);
        // The list is written as the same JSON text that the database column holds.
        dest.writeString(ContentConverter.toJson(content));
        // Each boolean is written as 1 for true and 0 for false, matching the reader's == 1 test.
        dest.writeInt(isCollect ? 1 : 0);
        dest.writeInt(isHistory ? 1 : 0);
        dest.writeInt(isSelect ? 1 : 0);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this creator through the static field named CREATOR when it rebuilds objects
     * from a Parcel.
     */
    public static final Creator<CreationListInfo> CREATOR = new Creator<CreationListInfo>() {
        @Override
        public CreationListInfo createFromParcel(Parcel in) {
            return new CreationListInfo(in);
        }

        @Override
        public CreationListInfo[] newArray(int size) {
            return new CreationListInfo[size];
        }
    };

    public int getId() { return id; }
    /**
     * Room writes the generated key through this setter.
     */
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public String getIntroduction() { return introduction; }
    public String getType() { return type; }
    public long getCollectTime() { return collectTime; }
    /**
     * These setters change only the in-memory object; the stored row changes only after a DAO
     * update call.
     */
    public void setCollectTime(long collectTime) { this.collectTime = collectTime; }
    public long getHistoryTime() { return historyTime; }
    public void setHistoryTime(long historyTime) { this.historyTime = historyTime; }
    public String getImage() { return image; }
    public String getMessageContent() { return messageContent; }
    public void setMessageContent(String messageContent) { this.messageContent = messageContent; }
    /**
     * Returns the held list itself, not a copy.
     */
    public List<CreationContentInfo> getContent() { return content; }
    public boolean isCollect() { return isCollect; }
    public void setCollect(boolean collect) { isCollect = collect; }
    public boolean isHistory() { return isHistory; }
    public void setHistory(boolean history) { isHistory = history; }
    public boolean isSelect() { return isSelect; }
}
