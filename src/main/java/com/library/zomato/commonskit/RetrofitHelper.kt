package com.library.zomato.commonskit

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's Retrofit services. The base URL is a setting, not a fixed host: the system
 * property [BASE_URL_PROPERTY], read each time a service is made (the stand-in server in stubs/
 * sets it to its loopback address when it starts).
 */
object RetrofitHelper {
    const val BASE_URL_PROPERTY = "zomato.api.baseUrl"
    private const val LOOPBACK_URL = "http://127.0.0.1/"

    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: LOOPBACK_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * The service [service]; its answers are read with [gson] (unless a caller's types need more
     * adapters, [ApiServiceProvider.gson]: click actions with their typed data) and reach their callbacks on the main thread, as Retrofit's own Android platform does.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> createService(service: Class<T>, gson: Gson = ApiServiceProvider.gson): T = Retrofit.Builder()
        .baseUrl(baseUrl())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(service)
}
