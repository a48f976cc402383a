package com.application.zomato.app

import android.content.pm.ApplicationInfo

/**
 * App-wide helpers.
 */
object CommonLib {

    /** Queues [upload] to be sent: it is serialised into [entry]'s data, kept in the app's upload folder. */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun saveUploadRequest(upload: java.io.Serializable, entry: com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.UploadDbEntry) {
        val bytes = java.io.ByteArrayOutputStream()
        java.io.ObjectOutputStream(bytes).use { it.writeObject(upload) }
        entry.data = bytes.toByteArray()
        val dir = java.io.File(ZomatoApp.instance.filesDir, "uploads").apply { mkdirs() }
        java.io.File(dir, "${entry.uid}_${entry.timestamp}_${entry.type}").writeBytes(entry.data)
    }

    /** True when the running build is debuggable. */
    @JvmStatic
    fun isDebugMode(): Boolean =
        (ZomatoApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** True when a user is signed in. */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = com.library.zomato.ordering.utils.ZUtil.isUserLoggedIn()

    /**
     * Opens the sign-in page from [activity] (none without one); [source] says what asked for it
     * ("ReviewLike" …), [extras] go with it; [isFromSplash] when the app's start asks.
     */
    @JvmStatic
    fun openLoginPage(isFromSplash: Boolean, activity: android.app.Activity?, source: String, extras: android.os.Bundle?) {
        activity ?: return
        val intent = android.content.Intent(activity, com.application.zomato.login.ZomatoActivity::class.java)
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
    fun handleNavigation(isFromSplash: Boolean, activity: android.app.Activity?, source: String, extras: android.os.Bundle?) {
        activity ?: return
        val intent = android.content.Intent(activity, com.application.zomato.tabbed.home.HomeActivity::class.java)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("source", source)
            .putExtra("is_from_splash", isFromSplash)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
    }

    /** The colour [color] names ("#RRGGBB" or a colour name), or [default] when it names none. */
    @JvmStatic
    fun getColorOrDefault(default: Int, color: String?): Int =
        color?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() } ?: default
}
