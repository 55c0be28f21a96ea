/*
 * Wraps the private preferences file net_cache. init must open it before any other call, because
 * sp is lateinit. Login, VIP flag, use count and token are stored as typed entries. Server config
 * entries are stored as strings under a cfg_ prefix and are parsed when read. UserPassword reads
 * the same preferences object.
 */
package com.cynemex.ai15.net

import android.content.Context
import android.content.SharedPreferences
import com.cynemex.ai15.net.constants.FeatureEnum
import com.cynemex.ai15.net.constants.SysConfigEnum
import com.google.gson.JsonObject

/** Login state, VIP state, use count and server config, kept in SharedPreferences. */
object CacheUtils {
    private lateinit var sp: SharedPreferences

    @JvmField
    val userPassword = UserPassword()

    @JvmStatic
    fun init(context: Context) {
        sp = context.getSharedPreferences("net_cache", Context.MODE_PRIVATE)
        userPassword.sp = sp
    }

    @JvmStatic
    fun getUserPassword() = userPassword

    @JvmStatic
    fun isLogin() = userPassword.userName.isNotEmpty()

    @JvmStatic
    val isNeedPay: Boolean
        get() = getConfigBoolean(SysConfigEnum.NEED_PAY.keyName, true)

    /** The only feature is AI_TOOL, open to VIP users. */
    @JvmStatic
    fun canUse(feature: FeatureEnum) = sp.getBoolean("vip", false)

    @JvmStatic
    fun getConfigBoolean(key: String, default: Boolean) = sp.getString("cfg_$key", null)?.toBoolean() ?: default

    @JvmStatic
    fun getConfigInt(key: SysConfigEnum) = sp.getString("cfg_${key.keyName}", null)?.toIntOrNull() ?: 0

    @JvmStatic
    fun getUseCount() = sp.getInt("useCount", 0)

    fun getToken() = sp.getString("token", "")!!

    fun saveConfig(config: JsonObject) {
        val editor = sp.edit()
        // Each value is stored as its string form, which getConfigBoolean and getConfigInt parse
        // back.
        config.entrySet().forEach { editor.putString("cfg_" + it.key, it.value.asString) }
        editor.apply()
    }

    fun saveUser(info: JsonObject) {
        sp.edit().putBoolean("vip", info["vip"].asBoolean).putInt("useCount", info["useCount"].asInt).apply()
    }

    fun saveLogin(name: String, passWord: String, info: JsonObject) {
        sp.edit().putString("userName", name).putString("passWord", passWord).putString("token", info["token"].asString).apply()
        saveUser(info)
    }

    /** Clears the local login and ends the session on the server. */
    @JvmStatic
    fun exitLogin() {
        val token = getToken()
        sp.edit().remove("userName").remove("passWord").remove("token").remove("vip").remove("useCount").apply()
        if (token.isNotEmpty()) AppExecutors.runNetworkIO { HttpManager.call("user/logout", null, token) }
    }
}
