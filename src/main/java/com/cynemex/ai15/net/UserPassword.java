package com.cynemex.ai15.net;

import android.content.SharedPreferences;

/** The saved login, read live from CacheUtils' preferences; an empty name means logged out. */
public class UserPassword {
    SharedPreferences sp;

    public String getUserName() {
        return sp.getString("userName", "");
    }

    public String getPassWord() {
        return sp.getString("passWord", "");
    }
}
