package com.zomato.android.zcommons.utils

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The overlay states of a full page: loading, a failed load with a retry, and hidden. */
object NitroOverlayHelper {

    private const val SIZE_PAGE = 1

    /** A progress bar over the whole page. */
    @JvmStatic
    fun getLoadingData(): NitroOverlayData = loading(SIZE_PAGE)

    /** The failure view over the whole page; its refresh button runs [retry]. */
    @JvmStatic
    fun getErrorData(retry: View.OnClickListener?): NitroOverlayData = error(SIZE_PAGE, retry)

    /** No overlay. */
    @JvmStatic
    fun getHiddenData(): NitroOverlayData = NitroOverlayData().apply { overlayType = 0 }

    /** A progress bar over an area of [sizeType] (1: a page, 5: a container). */
    internal fun loading(sizeType: Int): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 2
        this.sizeType = sizeType
        progressBarType = 1
    }

    /** The failure view over an area of [sizeType]; its refresh button runs [retry]. */
    internal fun error(sizeType: Int, retry: View.OnClickListener?): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 1
        this.sizeType = sizeType
        ncvType = 1
        ncvRefreshClickListener = retry
    }
}
