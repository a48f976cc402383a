package com.zomato.feature

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads remotely configurable features by their string key. The remote values live in [store]
 * (the app's remote-config store, written by [setBoolean], [setString] and [setLong]); a key with
 * no value there gives the default that the feature was declared with. Values are read on every
 * access, so a value set later is seen by properties already declared.
 */
class ZomatoFeatureDelegate(private val store: SharedPreferences) {

    fun setBoolean(key: String, value: Boolean) = store.edit().putBoolean(key, value).apply()

    fun setString(key: String, value: String) = store.edit().putString(key, value).apply()

    fun setLong(key: String, value: Long) = store.edit().putLong(key, value).apply()

    /** Drops the remote value of [key], so its default applies again. */
    fun clear(key: String) = store.edit().remove(key).apply()

    inner class BooleanFeature(val key: String, val default: Boolean) : ReadOnlyProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            if (store.contains(key)) store.getBoolean(key, default) else default
    }

    inner class StringFeature(val key: String, val default: String) : ReadOnlyProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String =
            if (store.contains(key)) store.getString(key, default) ?: default else default
    }

    inner class LongFeature(val key: String, val default: Long) : ReadOnlyProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
            if (store.contains(key)) store.getLong(key, default) else default
    }
}
