package com.zomato.android.zcommons.utils

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The overlay states of a container within a page: loading and a failed load with a retry. */
object NitroOverlayStateUtils {

    /** A progress bar over the container. */
    @JvmStatic
    fun getLoadingState(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 2
        sizeType = 5
        progressBarType = 1
    }

    /** The failure view over the container; its refresh button runs [retry]. */
    @JvmStatic
    fun getErrorState(retry: View.OnClickListener?): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 1
        sizeType = 5
        ncvType = 1
        ncvRefreshClickListener = retry
    }
}
