/*
 * Sends chat, prompt and picture requests through HttpManager's shared client and reports every
 * result on the main thread. Chat runs synchronously on the caller's thread and streams lines into
 * a StreamCallBack. Prompt and picture go through enqueue, which runs asynchronously and hands one
 * parsed DataResponse to a Listener.
 */
package com.cynemex.ai15.net.ai

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.cynemex.ai15.database.entity.ChatInfo
import com.cynemex.ai15.net.DataResponse
import com.cynemex.ai15.net.HttpManager
import com.google.gson.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.net.URLEncoder

/** The AI calls: streamed chat, one-shot prompt and picture description. */
object AiInterface {
    /** One-shot answer on the main thread: onCancel(call) at once, then onSucceed / onToLongError / onError, then onComplete. */
    interface Listener {
        fun onSucceed(data: String)
        fun onToLongError()
        fun onError(data: String)
        fun onCancel(call: Call?)
        fun onComplete()
    }

    /**
     * Posts to one Handler run in order, so streamed chunks arrive in the order they were read.
     */
    private val main = Handler(Looper.getMainLooper())

    /** Streamed chat; blocks the calling (network) thread. Each body line is one JSON string chunk. Role 1 is the user. */
    @JvmStatic
    fun requestResponse(context: Context, list: List<ChatInfo>, system: String?, callBack: StreamCallBack) {
        val messages = list.map { mapOf("role" to if (it.role == 1) "user" else "assistant", "content" to it.content) }
        try {
            // use closes the response on every exit, including the early return and a thrown
            // exception.
            HttpManager.client.newCall(HttpManager.request("ai/chat", mapOf("system" to system, "messages" to messages))).execute().use {
                // A 413 status skips startNext and over; only toLongError is posted.
                if (it.code == 413) {
                    main.post { callBack.toLongError() }
                    return
                }
                if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                main.post { callBack.startNext() }
                val source = it.body!!.source()
                while (true) {
                    // readUtf8Line gives null at the end of the stream, which breaks the loop.
                    // Each line is decoded as a JSON string literal, so a chunk can hold escaped
                    // newlines.
                    val chunk = HttpManager.gson.fromJson(source.readUtf8Line() ?: break, String::class.java)
                    main.post { callBack.singleTalk(chunk) }
                }
            }
            main.post { callBack.over() }
        } catch (e: Exception) {
            // A non-2xx status, a bad line or a dropped connection all end with requestError,
            // possibly after some chunks were already delivered.
            main.post { callBack.requestError() }
        }
    }

    /** Template prompt. */
    @JvmStatic
    fun requestResponse(context: Context, prompt: String, system: String?, listener: Listener) =
        enqueue(HttpManager.request("ai/prompt", mapOf("system" to system, "prompt" to prompt)), listener)

    /** Describes a picture (its encoded bytes, e.g. PNG or JPEG); prompt may be empty. */
    @JvmStatic
    fun requestPicture(context: Context, picture: ByteArray, prompt: String, listener: Listener) =
        enqueue(HttpManager.request("ai/picture?prompt=" + URLEncoder.encode(prompt, "UTF-8"),
            picture.toRequestBody("application/octet-stream".toMediaType())), listener)

    private fun enqueue(request: Request, listener: Listener) {
        val call = HttpManager.client.newCall(request)
        // The call is handed to the listener before it starts, so the caller can cancel it.
        listener.onCancel(call)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener.onError(e.message ?: "网络错误"); listener.onComplete() }
            }

            override fun onResponse(call: Call, response: Response) {
                val r: DataResponse<JsonObject> = try {
                    HttpManager.parse(response)
                } catch (e: IOException) {
                    // An unreadable body is reported like a failed connection, with onError and
                    // then onComplete.
                    return onFailure(call, e)
                }
                main.post {
                    when (r.code) {
                        0 -> listener.onSucceed(r.data["text"].asString)
                        413 -> listener.onToLongError()
                        else -> listener.onError(r.msg)
                    }
                    listener.onComplete()
                }
            }
        })
    }
}
