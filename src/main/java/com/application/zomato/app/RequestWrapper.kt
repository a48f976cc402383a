package com.application.zomato.app

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zomato.restaurantkit.newRestaurant.data.user.User
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/** Fetches the server's pages by url and parses them by their path; an answer is reused while younger than its max age. */
object RequestWrapper {
    private val cache = ConcurrentHashMap<String, Pair<Long, Any?>>()

    /** The page at [url] (userdetails.json: a [User]), or null when it could not be fetched; answers up to [maxAgeSeconds] old are reused. */
    @JvmStatic
    fun fetch(maxAgeSeconds: Int, url: String): Any? {
        cache[url]?.let { (time, value) -> if (System.currentTimeMillis() - time < maxAgeSeconds * 1000L) return value }
        val type = if ("userdetails.json" in url) User::class.java else JsonElement::class.java
        val value = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode == 200) Gson().fromJson(connection.inputStream.bufferedReader().readText(), type) else null
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            null
        } catch (e: JsonParseException) {
            null
        }
        if (value != null) cache[url] = System.currentTimeMillis() to value
        return value
    }
}
