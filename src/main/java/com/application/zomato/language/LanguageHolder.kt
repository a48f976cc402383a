package com.application.zomato.language

import com.application.zomato.utils.LocaleUtils
import com.zomato.commons.helpers.BasePreferencesManager
import java.util.Locale

/** The app's language setting: whether a picked language is kept ([getLanguageSettings]) and what keeps it ([getLocaleUpdater]). */
class LanguageHolder {

    /** Whether a language picked in the app becomes the app's (on unless the setting turns it off). */
    class LanguageSettings {
        fun isLocaleUpdateEnabled(): Boolean = BasePreferencesManager.getBoolean(KEY_LOCALE_UPDATE_ENABLED, true)
    }

    /** Makes a picked language the default locale; [persist] keeps it as the app's language for the next starts. */
    class LocaleUpdater {
        fun updateLocale(locale: Locale, persist: Boolean) {
            Locale.setDefault(locale)
            if (persist) LocaleUtils.saveAppLanguage(locale.toLanguageTag())
        }
    }

    private val languageSettings = LanguageSettings()
    private val localeUpdater = LocaleUpdater()

    fun getLanguageSettings(): LanguageSettings = languageSettings

    fun getLocaleUpdater(): LocaleUpdater = localeUpdater

    companion object {
        const val KEY_LOCALE_UPDATE_ENABLED = "locale_update_enabled"
    }
}
