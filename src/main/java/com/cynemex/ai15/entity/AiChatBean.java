/*
 * Holds one AI chat record as four strings that round-trip through JSON and an Android Parcel. The
 * JSON keys differ from the field names: nameStart, nameEnd and latStart map to
 * essentialinformation, name and content, while modelType keeps its own name.
 */
package com.cynemex.ai15.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class AiChatBean implements Parcelable {

    
    public String essentialinformation;
    
    public String name;
    
    public String content;
    
    public String modelType;


    /**
     * optString yields an empty string for a missing key, so fields parsed from JSON are never
     * null.
     */
    public void fromJSON(JSONObject object) {
        essentialinformation = object.optString("nameStart");
        name = object.optString("nameEnd");
        content = object.optString("latStart");
        modelType = object.optString("modelType");
    }

    /**
     * org.json drops a key whose value is null, so null fields are simply absent from the output.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("nameStart", essentialinformation);
        object.put("nameEnd", name);
        object.put("latStart", content);
        object.put("modelType", modelType);
        return object;
    }

    @Override
    public String toString() {
        // Falls back to the default Object representation if building the JSON fails.
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor; reordering either side
     * shifts every field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(essentialinformation);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(modelType);
    }

    public static final Creator<AiChatBean> CREATOR = new Creator<AiChatBean>() {
        @Override
        public AiChatBean createFromParcel(Parcel in) {
            return new AiChatBean(in);
        }

        @Override
        public AiChatBean[] newArray(int size) {
            return new AiChatBean[size];
        }
    };

    public AiChatBean() {

    }

    /**
     * The parameters are named after the JSON keys and map to fields as fromJSON does.
     */
    public AiChatBean(String nameStart, String nameEnd, String latStart, String modelType) {
        this.essentialinformation = nameStart;
        this.name = nameEnd;
        this.content = latStart;
        this.modelType = modelType;
    }

    public AiChatBean(Parcel in) {
        essentialinformation = in.readString();
        name = in.readString();
        content = in.readString();
        modelType = in.readString();
    }
}
