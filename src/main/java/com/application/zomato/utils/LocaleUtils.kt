package com.application.zomato.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.Locale

/** The app's language: the one the user picked (kept in the settings), else the device's. */
object LocaleUtils {
    private const val KEY_APP_LANGUAGE = "app_language"

    /** The language code the app shows. */
    @JvmStatic
    fun getAppLanguage(): String =
        BasePreferencesManager.getString(KEY_APP_LANGUAGE, null) ?: Locale.getDefault().language

    /** The language code of the device's settings, whatever the app shows. */
    @JvmStatic
    fun getDeviceLanguage(context: Context): String {
        val system = Resources.getSystem().configuration.locales
        return if (system.isEmpty) context.resources.configuration.locales[0].language else system[0].language
    }

    /** Shows [activity] (and strings read after this) in the language [tag]; null: the device's language. */
    @JvmStatic
    fun setLocale(activity: Activity, tag: String?) {
        val locale = if (tag == null) Resources.getSystem().configuration.locales[0] else Locale.forLanguageTag(tag)
        Locale.setDefault(locale)
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    /** Keeps [tag] as the app's language for the next starts (null: the device's). */
    @JvmStatic
    fun saveAppLanguage(tag: String?) = BasePreferencesManager.putString(KEY_APP_LANGUAGE, tag)

    /** Makes [tag] the app's language (kept for the next starts) and shows [activity] in it. */
    @JvmStatic
    fun setLanguage(activity: Activity, tag: String?) {
        BasePreferencesManager.putString(KEY_APP_LANGUAGE, tag)
        setLocale(activity, tag)
    }
}
