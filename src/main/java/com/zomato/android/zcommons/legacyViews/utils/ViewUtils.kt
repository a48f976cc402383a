package com.zomato.android.zcommons.legacyViews.utils

import android.view.View

/** Sizing helpers of the older commons views. */
object ViewUtils {
    /** Gives [view] (none: nothing) a height of [height] px. */
    @JvmStatic
    fun setHeight(view: View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}
