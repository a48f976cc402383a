package com.library.zomato.commonskit

import com.google.gson.Gson

/** The commons kit's JSON helper: one shared Gson. */
object GsonHelper {
    @JvmStatic
    val gson: Gson = Gson()

    /** [json] read as [type]; null for no JSON. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? = json?.let { gson.fromJson(it, type) }
}
