package androidx.compose.foundation.text.selection

import com.daldelia.blinkitanalytics.AnalyticsManager

/**
 * Holds the app's analytics sink for code that tracks through it; reading [communicator] before
 * the app sets it fails (it is set once at start-up).
 */
object AnalyticsManagerHolder {
    @JvmStatic
    lateinit var communicator: AnalyticsManager
}
