package com.cynemex.ai15.util

import com.cynemex.ai15.MyApplication
import java.io.File

object KotlinUtils {
    /** Writes text to "<title><millis>.txt" in the app's files dir and returns the file's path. */
    fun save(title: String, text: String): String {
        val file = File(MyApplication.getInstance().filesDir, "$title${System.currentTimeMillis()}.txt")
        file.writeText(text)
        return file.absolutePath
    }
}
