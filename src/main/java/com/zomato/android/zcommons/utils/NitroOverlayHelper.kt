package com.zomato.android.zcommons.utils

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The overlay states of a full page: loading, a failed load with a retry, and hidden. */
object NitroOverlayHelper {

    /** A progress bar over the whole page. */
    @JvmStatic
    fun getLoadingData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 2
        sizeType = 1
        progressBarType = 1
    }

    /** The failure view over the whole page; its refresh button runs [retry]. */
    @JvmStatic
    fun getErrorData(retry: View.OnClickListener?): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 1
        sizeType = 1
        ncvType = 1
        ncvRefreshClickListener = retry
    }

    /** No overlay. */
    @JvmStatic
    fun getHiddenData(): NitroOverlayData = NitroOverlayData().apply { overlayType = 0 }
}
