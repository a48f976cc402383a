package com.library.zomato.ordering.utils

import android.app.Activity
import com.application.zomato.app.ZomatoApp
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.commons.helpers.BasePreferencesManager
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.net.URLDecoder
import org.json.JSONObject

/**
 * The ordering kit's helpers for saved carts. Each kind of cart ([SavedCartIdentifier]) keeps its
 * saved carts in one preference, "saved_cart_<kind>": a JSON object from restaurant id to that
 * restaurant's cart.
 */
object ZUtilKT {

    private fun key(identifier: SavedCartIdentifier?) = "saved_cart_" + (identifier ?: SavedCartIdentifier.O2_CART).name

    /** The saved carts of [identifier], by restaurant id. */
    private fun savedCarts(identifier: SavedCartIdentifier?): MutableMap<String, Any?> {
        val json = BasePreferencesManager.getString(key(identifier), null) ?: return LinkedHashMap()
        return Gson().fromJson(json, object : TypeToken<LinkedHashMap<String, Any?>>() {}.type)
    }

    /** The fields of a form-encoded [postBody] ("a=1&b=2"), decoded; empty for none. */
    @JvmStatic
    /** The JSON object [postBody] as a map of its keys, in order (empty when there is none). */
    fun postBodyToMap(postBody: String?): LinkedHashMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        if (postBody.isNullOrEmpty()) return map
        val json = JSONObject(postBody)
        json.keys().forEach { map[it] = json.get(it) }
        return map
    }

    fun getPostBodyMap(postBody: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        postBody?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val key = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            map[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        return map
    }

    /** Keeps [cart] as restaurant [resId]'s saved cart of [identifier] (in place of an older one). */
    @JvmStatic
    fun saveCart(resId: Int, cart: Any, identifier: SavedCartIdentifier?) {
        val carts = savedCarts(identifier)
        carts[resId.toString()] = cart
        BasePreferencesManager.putString(key(identifier), Gson().toJson(carts))
    }

    /** Makes [activity] the app's activity on top, which the kits' current-activity look-ups find. */
    @JvmStatic
    fun updateActivity(activity: Activity) {
        val activities = ZomatoApp.instance.activityTracker.currentActivityList
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    /** Clears every saved cart of [identifier] (all restaurants). */
    @JvmStatic
    fun clearCart(identifier: SavedCartIdentifier?) {
        BasePreferencesManager.remove(key(identifier))
    }

    /** Removes only restaurant [resId]'s saved cart of [identifier]; the other restaurants' stay. */
    @JvmStatic
    fun removeCartForRes(resId: Int, identifier: SavedCartIdentifier?) {
        val carts = savedCarts(identifier)
        if (carts.remove(resId.toString()) == null) return
        if (carts.isEmpty()) clearCart(identifier)
        else BasePreferencesManager.putString(key(identifier), Gson().toJson(carts))
    }
}
