package com.zomato.chatsdk.chatcorekit.utils

import com.google.gson.Gson

/** JSON of the chat's data (e.g. for tracking payloads). */
object ChatJsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(data: Any?): String = gson.toJson(data)
}
