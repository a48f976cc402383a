package com.library.zomato.ordering.dine

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper

/** Helpers of the dining and ordering pages. */
object DineUtils {
    /** The page-sized error overlay whose retry button runs [retry]. */
    @JvmStatic
    fun getErrorOverlayData(retry: () -> Unit): NitroOverlayData =
        NitroOverlayHelper.getErrorData(View.OnClickListener { retry() })
}
