package com.zomato.android.zcommons.utils

import android.view.View

/** Small helpers on the screens' views. */
object ViewHelper {
    /** The alpha of a disabled view, which shows that it takes no taps. */
    const val DISABLED_ALPHA = 0.5f

    /** Lets [view] take taps ([enabled]) or not; a disabled view is drawn faded. */
    @JvmStatic
    fun setViewEnabled(view: View?, enabled: Boolean) {
        view ?: return
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else DISABLED_ALPHA
    }
}
