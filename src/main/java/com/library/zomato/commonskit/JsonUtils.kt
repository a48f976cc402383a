package com.library.zomato.commonskit

import com.google.gson.Gson

/** Reads JSON strings into the app's classes. */
object JsonUtils {
    private val gson = Gson()

    /** [json] read as [type]; null for a null string. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? = json?.let { gson.fromJson(it, type) }
}
