package com.cynemex.ai15.util

import android.os.Environment
import java.io.File

object KotlinUtils {
    /** Writes text to "<title><millis>.txt" in AI_TOOL/text on external storage, where the result screen saves, and returns the file's path. */
    fun save(title: String, text: String): String {
        val file = File(Environment.getExternalStorageDirectory().absolutePath + "/AI_TOOL/text", "$title${System.currentTimeMillis()}.txt")
        file.parentFile?.mkdirs()
        file.writeText(text)
        return file.absolutePath
    }
}
