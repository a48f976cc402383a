package com.zomato.commons.network.utils

import android.content.Context
import com.application.zomato.app.ZomatoApp
import android.net.ConnectivityManager
import android.net.Uri
import android.net.NetworkCapabilities
import com.library.zomato.commonskit.CommonsKitUtils
import java.net.URLDecoder
import java.util.Locale

object NetworkUtils {
    /** True when the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The query parameters every call of the app carries: the device's language. */
    @JvmStatic
    fun getDefaultParams(): HashMap<String, String> = hashMapOf("lang" to Locale.getDefault().language)

    /** The default params as a url's query tail ("&lang=en"). */
    @JvmStatic
    fun getCommonParams(): String = getDefaultParams().entries.joinToString("") { "&${it.key}=${it.value}" }

    /** The same, for the app's own context (for callers that hold none). */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = isNetworkAvailable(ZomatoApp.instance)

    /** Each query parameter of [uri] with its (first) value, in the link's order. */
    @JvmStatic
    fun getQueryParamsMap(uri: Uri): HashMap<String, String> {
        val map = LinkedHashMap<String, String>()
        uri.queryParameterNames.forEach { name -> map[name] = uri.getQueryParameter(name).orEmpty() }
        return map
    }

    /** The pairs of a query string ("a=1&b=2", values URL-decoded); null for a null or empty one. */
    @JvmStatic
    fun parseQueryString(query: String?): HashMap<String, String>? {
        if (query.isNullOrEmpty()) return null
        val map = LinkedHashMap<String, String>()
        query.split('&').filter { it.isNotEmpty() }.forEach { pair ->
            val key = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            map[key] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
        return map
    }

    /** The fields of a query string ("a=1&b=2"), decoded; empty for none. */
    @JvmStatic
    fun getQueryParams(query: String?): HashMap<String, String> = parseQueryString(query) ?: HashMap()

    /** The same, under the name the order-tracking actions use. */
    @JvmStatic
    fun getQueryMap(query: String?): HashMap<String, String> = getQueryParams(query)

    /** The version parameters every action call carries: the app's version and the device's language. */
    @JvmStatic
    fun getVersionMap(): HashMap<String, String> =
        getDefaultParams().apply { put("app_version", CommonsKitUtils.getAppVersion()) }
}
