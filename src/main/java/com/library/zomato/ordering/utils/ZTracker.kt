package com.library.zomato.ordering.utils

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** Sends the ordering screens' named events with up to six values. */
object ZTracker {
    @JvmStatic
    fun trackEvent(eventName: String, var1: String?, var2: String?, var3: String?, var4: String?, var5: String?, var6: String?) {
        val builder = TablesTracker.builder()
        builder.eventName = eventName
        builder.eventValue = var1
        builder.primaryValue = var2
        builder.secondaryValue = listOf(var3, var4, var5, var6).filterNot { it.isNullOrEmpty() }.joinToString(",").ifEmpty { null }
        Jumbo.sendEvent(builder.build())
    }

    /** A step of the OTP sign-in ([eventName]) with the verification type and up to five values. */
    @JvmStatic
    fun trackOtpLoginEvent(eventName: String, verificationType: String?, var2: String?, var3: String?, var4: String?, var5: String?, var6: String?) =
        trackEvent(eventName, verificationType, var2, var3, var4, var5, var6)

    /** A voice search in [language] that heard [query] (empty when nothing was heard). */
    @JvmStatic
    fun trackVoiceSearch(language: String?, query: String) = trackEvent("voice_search", language, query, null, null, null, null)

    /** A step of the phone verification ([eventName]) with the number ([countryId], [phoneNumber]), the error shown and whether it went through. */
    @JvmStatic
    fun trackPhoneVerificationEvent(eventName: String, countryId: Int?, phoneNumber: String?, errorMessage: String?, isSuccess: String?, var6: String?, var7: String?) =
        trackEvent(eventName, countryId?.toString(), phoneNumber, errorMessage, isSuccess, var6, var7)

    /**
     * The language page closed: the app's and the device's language, the layout direction, the
     * default locale's tag, the page, two flags and the language the page opened with.
     */
    @JvmStatic
    fun trackLanguageChange(appLanguage: String?, deviceLanguage: String?, layoutDirection: String?, localeTag: String?, source: String?, var6: String?, var7: String?, currentLanguage: String?) =
        trackEvent("language_change", appLanguage, deviceLanguage, layoutDirection, localeTag, source, listOfNotNull(var6, var7, currentLanguage).joinToString(","))
}
