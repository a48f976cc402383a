package com.zomato.android.zcommons.utils

import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.init.AtomicInit
import java.io.Serializable

/** Counts how often a glowing CTA was shown and tapped, and tracks taps made while it glows. */
object CtaGlowHelper {

    /** How long after a glow starts a tap still counts as a tap on the glow. */
    const val GLOW_WINDOW_MILLIS = 10_000L

    var glowShownCount: Int = 0
    var glowTapCount: Int = 0

    /** The variant of the glow the CTAs show (null: the default one). */
    var glowVariant: String? = null

    /** How long a glow lasts. */
    val glowDuration: Long get() = GLOW_WINDOW_MILLIS

    /** A glowing CTA [ctaKey] was tapped: counted as a CTA tap; a CTA without [glowData] does not glow. */
    @JvmStatic
    fun handleGlowTap(glowData: CtaGlowData?, ctaKey: String) {
        if (glowData != null) onCtaTapped(ctaKey)
    }

    /** The CTA [ctaKey] was tapped: the tap is counted, and the count kept under the CTA's key. */
    @JvmStatic
    fun onCtaTapped(ctaKey: String) {
        glowTapCount++
        val ctaTapCount = BasePreferencesManager.getInt("${ctaKey}_tap_count", 0) + 1
        BasePreferencesManager.putInt("${ctaKey}_tap_count", ctaTapCount)
    }

    /** Whether now is within the glow window of a glow started at [glowStartTime]. */
    @JvmStatic
    fun isWithinGlowWindow(glowStartTime: Long): Boolean =
        System.currentTimeMillis() - glowStartTime in 0..GLOW_WINDOW_MILLIS

    @JvmStatic
    fun trackEvent(eventName: String, ctaKey: String, text: String?, shownCount: String, tapCount: String) {
        AtomicInit.providerHolder?.trackingProvider?.trackEvent(
            mapOf("cta" to ctaKey, "text" to text, "shown_count" to shownCount, "tap_count" to tapCount), eventName
        )
    }
}

/** The glow a CTA shows, from the server. */
class CtaGlowData(
    @SerializedName("variant")
    val variant: String? = null
) : Serializable
