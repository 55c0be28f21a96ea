package com.cynemex.ai15.net

import android.app.Activity
import com.cynemex.ai15.net.common.vo.FindUserPasswordByOrderVO
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** Calls to the server at NetApplication.getServerUrl(); JSON bodies, answers as DataResponse. */
object HttpManager {
    interface IFindUserPasswordByOrderVO {
        fun callbackIFindUserPasswordByOrderVO(findUserPasswordByOrderVO: FindUserPasswordByOrderVO)
        fun error(msg: String)
    }

    @JvmField
    val gson = Gson()

    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()

    private val responseType = object : TypeToken<DataResponse<JsonObject>>() {}.type

    /** A POST when body is given (a RequestBody, or anything else as JSON), else a GET; the login token rides along. */
    fun request(path: String, body: Any? = null, token: String = CacheUtils.getToken()): Request {
        val builder = Request.Builder().url(NetApplication.getServerUrl() + path).header("token", token)
        if (body != null) builder.post(body as? RequestBody ?: gson.toJson(body).toRequestBody("application/json".toMediaType()))
        return builder.build()
    }

    fun parse(response: Response): DataResponse<JsonObject> = response.use { gson.fromJson(it.body!!.string(), responseType) }

    /** Blocking call; a failed connection answers code -1. */
    fun call(path: String, body: Any? = null, token: String = CacheUtils.getToken()): DataResponse<JsonObject> = try {
        parse(client.newCall(request(path, body, token)).execute())
    } catch (e: Exception) {
        DataResponse<JsonObject>().apply { code = -1; msg = "网络错误：${e.message}" }
    }

    @JvmStatic
    fun loadConfig() {
        val r = call("config")
        if (r.code == 0) CacheUtils.saveConfig(r.data)
    }

    /** Blocking: config, then the logged-in user's VIP state and use count. */
    @JvmStatic
    fun refreshUser() {
        loadConfig()
        if (!CacheUtils.isLogin()) return
        val r = call("user/info")
        if (r.code == 0) CacheUtils.saveUser(r.data)
    }

    /** The callback gets "---" once the code is sent, else the error text; on the main thread. */
    @JvmStatic
    fun sendCode(phone: String, callback: (String) -> Unit, activity: Activity) = AppExecutors.runNetworkIO {
        val r = call("sms/send", mapOf("phone" to phone))
        activity.runOnUiThread { callback(if (r.code == 0) "---" else r.msg) }
    }

    /** On success the callback gets (name, password) to log in with, else ("", message); on a network thread. */
    @JvmStatic
    fun register(name: String, passWord: String, callback: (String, String) -> Unit) = registerSms(name, passWord, "", callback)

    @JvmStatic
    fun registerSms(name: String, passWord: String, code: String, callback: (String, String) -> Unit) = AppExecutors.runNetworkIO {
        val r = call("user/register", mapOf("userName" to name, "passWord" to passWord, "code" to code))
        if (r.code == 0) callback(name, passWord) else callback("", r.msg)
    }

    /** Sets a new password for the account that paid the order; on a network thread. */
    @JvmStatic
    fun findUserPasswordByOrder(orderNo: String, passWord: String, callback: IFindUserPasswordByOrderVO) = AppExecutors.runNetworkIO {
        val r = call("order/findPassword", mapOf("orderNo" to orderNo, "passWord" to passWord))
        if (r.code == 0) callback.callbackIFindUserPasswordByOrderVO(FindUserPasswordByOrderVO(r.data["userName"].asString))
        else callback.error(r.msg)
    }

    /** Buys product through the billing stand-in (which answers unpaid); callback(paid, message) on the main thread. */
    @JvmStatic
    fun pay(activity: Activity, product: String, callback: (Boolean, String) -> Unit) = AppExecutors.runNetworkIO {
        val r = call("pay/create", mapOf("product" to product))
        val paid = r.code == 0 && r.data["paid"].asBoolean
        if (paid) refreshUser()
        activity.runOnUiThread { callback(paid, r.msg) }
    }
}
