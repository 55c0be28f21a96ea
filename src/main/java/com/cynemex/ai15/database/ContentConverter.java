/*
 * Converts a template's input-item list to JSON text and back with one shared Gson, for Room
 * columns and for the Parcel code in CreationListInfo.
 */
package com.cynemex.ai15.database;

import androidx.room.TypeConverter;

import com.cynemex.ai15.entity.CreationContentInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Stores a template's input items as one JSON text column. */
public class ContentConverter {
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String toJson(List<CreationContentInfo> content) {
        return GSON.toJson(content);
    }

    @TypeConverter
    public static List<CreationContentInfo> fromJson(String json) {
        // The TypeToken keeps the element type, so items come back as CreationContentInfo objects
        // rather than generic maps.
        return GSON.fromJson(json, new TypeToken<List<CreationContentInfo>>() {}.getType());
    }
}
