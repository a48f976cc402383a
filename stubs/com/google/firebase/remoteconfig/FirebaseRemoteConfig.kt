// Stands in for Firebase Remote Config (not served): the app's remote flags, here the values that
// the run or test sets with setDefaults; an unset key reads as Firebase's static defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseRemoteConfig private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    fun setDefaults(defaults: Map<String, Any>) {
        values.putAll(defaults)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(values[key])

    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    /** Makes the fetched values active; the stand-in's values are active once set, so none is new (false). */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

/** One remote value, read as the type the caller needs (false, 0 or "" when it is unset). */
class FirebaseRemoteConfigValue(private val value: Any?) {
    fun asBoolean(): Boolean = value?.toString()?.toBoolean() ?: false

    fun asString(): String = value?.toString() ?: ""
}
