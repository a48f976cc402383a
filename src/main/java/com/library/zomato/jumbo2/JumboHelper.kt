package com.library.zomato.jumbo2

import com.google.gson.Gson
import com.google.gson.JsonObject

/** Turns a table row into the JSON payload that Jumbo sends. */
object JumboHelper {
    /** [row]'s fields with [config]'s app fields (user, app version) added. */
    @JvmStatic
    fun toPayload(row: Any, config: Jumbo.Config): String {
        val json = Gson().toJsonTree(row).asJsonObject ?: JsonObject()
        config.userId?.let { json.addProperty("user_id", it) }
        config.appVersion?.let { json.addProperty("app_version", it) }
        return json.toString()
    }
}
