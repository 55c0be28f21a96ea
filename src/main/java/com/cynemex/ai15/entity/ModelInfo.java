/*
 * Carries one chat model's texts, image name, icon resource and collect flag between screens
 * inside a Parcel. writeToParcel and the Parcel constructor handle the same eight fields in one
 * fixed order. Android rebuilds instances through CREATOR.
 */
package com.cynemex.ai15.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A chat model from assets/model.json, or a chat built on the fly. isCollect is 1 when collected. */
public class ModelInfo implements Parcelable {
    public String title;
    public String modelType;
    public String greeting;
    public String system;
    public int isCollect;
    public String img;
    public int iconRes;
    public String greeting2;

    public ModelInfo(String title, String modelType, String greeting, String system, int isCollect, String img, int iconRes, String greeting2) {
        this.title = title;
        this.modelType = modelType;
        this.greeting = greeting;
        this.system = system;
        this.isCollect = isCollect;
        this.img = img;
        this.iconRes = iconRes;
        this.greeting2 = greeting2;
    }

    protected ModelInfo(Parcel in) {
        // Reads in exactly the order that writeToParcel writes: four strings, an int, a string, an
        // int, then a string. Adding or moving a field needs the same change in both places, or
        // values land in the wrong fields.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readInt(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(modelType);
        dest.writeString(greeting);
        dest.writeString(system);
        dest.writeInt(isCollect);
        dest.writeString(img);
        dest.writeInt(iconRes);
        dest.writeString(greeting2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ModelInfo> CREATOR = new Creator<ModelInfo>() {
        @Override
        public ModelInfo createFromParcel(Parcel in) {
            return new ModelInfo(in);
        }

        @Override
        public ModelInfo[] newArray(int size) {
            return new ModelInfo[size];
        }
    };
}
