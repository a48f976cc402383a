package com.zomato.android.zcommons.utils

import android.view.View

/** View helpers shared by the commons kit's pages. */
object CommonsViewUtils {
    /** Shows [view] ([show] true) or takes it out of the layout; no view: nothing. */
    @JvmStatic
    fun setupView(view: View?, show: Boolean) {
        view?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
