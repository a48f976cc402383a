package com.application.zomato.app

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadDbEntry
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * App-wide helpers.
 */
object CommonLib {

    /** Queues [upload] to be sent: it is serialised into [entry]'s data, kept in the app's upload folder. */
    @JvmStatic
    @Throws(IOException::class)
    fun saveUploadRequest(upload: Serializable, entry: UploadDbEntry) {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(upload) }
        entry.data = bytes.toByteArray()
        val dir = File(ZomatoApp.instance.filesDir, "uploads").apply { mkdirs() }
        File(dir, "${entry.uid}_${entry.timestamp}_${entry.type}").writeBytes(entry.data)
    }

    /** True when the running build is debuggable. */
    @JvmStatic
    fun isDebugMode(): Boolean =
        (ZomatoApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** True when a user is signed in. */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = ZUtil.isUserLoggedIn()

    /**
     * Opens the sign-in page from [activity] (none without one); [source] says what asked for it
     * ("ReviewLike" …), [extras] go with it; [isFromSplash] when the app's start asks.
     */
    @JvmStatic
    fun openLoginPage(isFromSplash: Boolean, activity: Activity?, source: String, extras: Bundle?) {
        activity ?: return
        val intent = Intent(activity, ZomatoActivity::class.java)
            .putExtra("source", source)
            .putExtra("is_from_splash", isFromSplash)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }

    /**
     * Takes the user from [activity] to the app's home page (the pages above it closed), with
     * [source] saying what asked and [extras] going with it; [isFromSplash] when the app's start asks.
     */
    @JvmStatic
    fun handleNavigation(isFromSplash: Boolean, activity: Activity?, source: String, extras: Bundle?) {
        activity ?: return
        val intent = Intent(activity, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("source", source)
            .putExtra("is_from_splash", isFromSplash)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }

    /** The colour [color] names ("#RRGGBB" or a colour name), or [default] when it names none. */
    @JvmStatic
    fun getColorOrDefault(default: Int, color: String?): Int =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: default
}
