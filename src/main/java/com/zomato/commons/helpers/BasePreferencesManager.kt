package com.zomato.commons.helpers

import android.content.Context
import android.content.SharedPreferences
import com.application.zomato.app.ZomatoApp

/**
 * The app's key-value settings, kept in its default SharedPreferences file.
 */
object BasePreferencesManager {

    private const val FILE = "application_settings"

    private val prefs: SharedPreferences
        get() = ZomatoApp.instance.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** The same, value first. */
    @JvmStatic
    fun saveString(value: String?, key: String) = putString(key, value)

    @JvmStatic
    fun getBoolean(key: String?, default: Boolean): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    /** Stores [value] under [key] (value first, as the callers pass them). */
    @JvmStatic
    fun putLong(value: Long, key: String) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun remove(vararg keys: String) = prefs.edit().apply { keys.forEach { remove(it) } }.apply()

    /** The app's settings file itself (e.g. to follow its changes). */
    @JvmStatic
    val sharedPreferences: SharedPreferences
        get() = prefs

    @JvmStatic
    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
}
