package com.zomato.crystal.util

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * What the order-tracking view model asks of its screen.
 */
interface CrystalFragmentInteraction {
    /** The screen's activity, held weakly; it may be gone. */
    fun getActivityReference(): WeakReference<Activity>

    /** The same activity, to run actions from. */
    fun getContextReference(): WeakReference<Activity> = getActivityReference()

    /** Whether the app [packageName] is installed and enabled. */
    fun isAppInstalled(packageName: String?): Boolean

    /** Whether the support page is open over the screen. */
    fun isSupportPageOpen(): Boolean

    /** Puts back the status bar colour and style the screen set. */
    fun resetStatusBar()

    /** The value to fall back on when the screen's data gives no colour; null when none. */
    fun getFallbackColor(): Int?
}
