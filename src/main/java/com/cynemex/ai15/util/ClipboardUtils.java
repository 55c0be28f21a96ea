/*
 * Static helpers over one private preferences file named clipboard_utils, plus clipboard and
 * connectivity services. The custom chats and the collected titles are each stored as one JSON
 * array string under their own key. Each list is parsed fresh on every load and rewritten whole on
 * every save, so callers load, edit and then save. The app name and config values come from
 * DeviceUtil using the application instance.
 */
package com.cynemex.ai15.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cynemex.ai15.MyApplication;
import com.cynemex.ai15.entity.AiChatBean;
import com.cynemex.ai15.entity.ModelInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import device.DeviceUtil;
import utils.ToastUtils;

/** Copying text, the saved custom chats, the collected model titles and a few app values. */
public class ClipboardUtils {
    private static final String KEY_CHATS = "chat_beans";
    private static final String KEY_COLLECT = "collect_titles";

    /**
     * Uses the application instance, so the helpers need no caller context but require
     * MyApplication to exist already.
     */
    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("clipboard_utils", Context.MODE_PRIVATE);
    }

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show(context, "复制成功");
    }

    public static LinkedList<AiChatBean> loadChatBeans() throws JSONException {
        // A missing key reads as an empty array and gives an empty list. A malformed stored string
        // throws JSONException to the caller.
        JSONArray array = new JSONArray(prefs().getString(KEY_CHATS, "[]"));
        LinkedList<AiChatBean> list = new LinkedList<>();
        for (int i = 0; i < array.length(); i++) {
            AiChatBean bean = new AiChatBean();
            bean.fromJSON(array.getJSONObject(i));
            list.add(bean);
        }
        return list;
    }

    /**
     * apply updates the in-memory preferences at once, so a following load sees the new list while
     * the disk write happens later.
     */
    public static void saveChatBeans(LinkedList<AiChatBean> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (AiChatBean bean : list) array.put(bean.toJSON());
        prefs().edit().putString(KEY_CHATS, array.toString()).apply();
    }

    public static List<String> getCollectList() {
        List<String> list = new ArrayList<>();
        try {
            // Unlike loadChatBeans, a parse failure is caught here. Titles read before the failure
            // are kept and the rest are dropped.
            JSONArray array = new JSONArray(prefs().getString(KEY_COLLECT, "[]"));
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void saveCollectList(List<String> list) {
        // Titles are saved exactly as given, so duplicates stay duplicated.
        prefs().edit().putString(KEY_COLLECT, new JSONArray(list).toString()).apply();
    }

    /** The first model with this title, or null. */
    public static ModelInfo findModelInfo(List<ModelInfo> list, String title) {
        for (ModelInfo info : list) {
            // Matching is exact and case-sensitive. An entry whose title is null throws.
            if (info.title.equals(title)) return info;
        }
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which reads as unavailable.
        return info != null && info.isConnected();
    }

    public static String getAppName() {
        return DeviceUtil.getAppName(MyApplication.getInstance());
    }

    /** A manifest meta-data value. */
    public static String getConfigValue(String key) {
        return DeviceUtil.getMetaData(MyApplication.getInstance(), key);
    }
}
