/*
 * Room entity for one saved template result that can be passed in a Parcel. creationId links it to
 * a CreationListInfo id. The Parcel constructor reads fields in the same order that writeToParcel
 * writes them.
 */
package com.cynemex.ai15.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** One generated result of a writing template (creationId is the template's id). */
@Entity
public class CreationRecordInfo implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int creationId;
    public String title;
    public String message;
    public String result;
    public long time;

    public CreationRecordInfo(int creationId, String title, String message, String result, long time) {
        this.creationId = creationId;
        this.title = title;
        this.message = message;
        this.result = result;
        this.time = time;
    }

    /**
     * Room ignores this constructor and builds rows with the public one.
     */
    @Ignore
    protected CreationRecordInfo(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readLong());
        // id is written last and set after the delegated constructor, which leaves it at 0.
        id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in the Parcel constructor: creationId, the
        // three strings, time, then id.
        dest.writeInt(creationId);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(result);
        dest.writeLong(time);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static CREATOR field to rebuild records from a Parcel.
     */
    public static final Creator<CreationRecordInfo> CREATOR = new Creator<CreationRecordInfo>() {
        @Override
        public CreationRecordInfo createFromParcel(Parcel in) {
            return new CreationRecordInfo(in);
        }

        @Override
        public CreationRecordInfo[] newArray(int size) {
            return new CreationRecordInfo[size];
        }
    };
}
