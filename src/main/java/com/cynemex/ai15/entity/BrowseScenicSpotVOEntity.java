/*
 * Serializable record of a browsable scenic spot (title, url, poster, VIP flag, open type,
 * coordinates and panoId) that converts to and from org.json objects.
 */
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

    public void fromJSON(JSONObject object) {
        title = object.optString("title");
        url = object.optString("url");
        poster = object.optString("poster");
        vip = object.optBoolean("vip");

        // Each of the remaining fields is read on its own, so a missing key leaves only that field
        // at 0 or null.
        openType = object.optInt("openType");
        // Passing a fallback of 0 makes missing or non-numeric values read as 0 rather than NaN.
        longitude = object.optDouble("longitude", 0);
        latitude = object.optDouble("latitude", 0);
        try {
            // getString throws when the key is absent, leaving panoId at its previous value, which
            // is null on a fresh object. Non-string values are coerced to text.
            panoId = object.getString("panoId");
        } catch (JSONException e) {
            // the remaining fields are optional
        }
    }

    /**
     * put throws for NaN or infinite doubles, which is why this declares JSONException. A null
     * panoId or other null string is left out of the object.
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
