package com.cynemex.ai15.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseScenicSpotVOEntity implements Serializable {
    
    public String title;
    
    public String url;
    
    public String poster;
    
    public boolean vip;

    public int openType;

    public double longitude;

    public double latitude;

    public String panoId;

    /**
     * The first four fields use opt reads, so a missing key gives "" or false.
     */
    public void fromJSON(JSONObject object) {
        title = object.optString("title");
        url = object.optString("url");
        poster = object.optString("poster");
        vip = object.optBoolean("vip");

        // One try block covers all four reads, and the first missing or unparsable key skips the
        // rest. For example, with no longitude, latitude stays 0 and panoId stays null even when
        // both are present.
        try {
            openType = object.getInt("openType");
            longitude = object.getDouble("longitude");
            latitude = object.getDouble("latitude");
            panoId = object.getString("panoId");
        } catch (JSONException e) {
            // the remaining fields are optional
        }
    }

    /**
     * Always writes every field. put with a null panoId drops that key, and a NaN coordinate
     * throws.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("title", title);
        object.put("url", url);
        object.put("poster", poster);
        object.put("vip", vip);
        object.put("openType", openType);
        object.put("longitude", longitude);
        object.put("latitude", latitude);
        object.put("panoId", panoId);
        return object;
    }
}
