package com.zomato.android.zcommons.utils.downloadHelper

import java.io.File
import okhttp3.ResponseBody

/** Saves a downloaded body to a file. */
class FileDownloadHelper {
    /** Writes [body] to [path] (creating its folder); false when there is no body to write. */
    fun saveFile(body: ResponseBody?, path: String): Boolean {
        if (body == null) return false
        val file = File(path)
        file.parentFile?.mkdirs()
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return true
    }
}
