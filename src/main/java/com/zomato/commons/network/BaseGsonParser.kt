package com.zomato.commons.network

import com.google.gson.Gson

/** Parses JSON for a module ([key] names it: "walletkit", "Zomato" …); every module reads plain JSON. */
object BaseGsonParser {
    private val gson = Gson()

    /** [json] read as a [type], or null when it is not valid JSON of that type. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>, key: String?): T? =
        runCatching { gson.fromJson(json, type) }.getOrNull()

    /** The Gson of the module [key]; every module reads and writes plain JSON. */
    @JvmStatic
    fun getGson(key: String?): Gson = gson

    /** [data] written as JSON. */
    @JvmStatic
    fun toJson(data: Any?, key: String?): String = gson.toJson(data)
}
