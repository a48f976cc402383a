package com.zomato.android.zcommons.utils

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The overlay states of a container within a page: loading and a failed load with a retry. */
object NitroOverlayStateUtils {

    private const val SIZE_CONTAINER = 5

    /** A progress bar over the container. */
    @JvmStatic
    fun getLoadingState(): NitroOverlayData = NitroOverlayHelper.loading(SIZE_CONTAINER)

    /** The failure view over the container; its refresh button runs [retry]. */
    @JvmStatic
    fun getErrorState(retry: View.OnClickListener?): NitroOverlayData = NitroOverlayHelper.error(SIZE_CONTAINER, retry)
}
