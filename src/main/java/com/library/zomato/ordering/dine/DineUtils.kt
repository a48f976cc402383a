package com.library.zomato.ordering.dine

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Helpers of the dining and ordering pages. */
object DineUtils {
    /** Updates [adapter]'s rows in place with [payloads] (each a position and its payload); none: nothing. */
    @JvmStatic
    fun applyRvPayloads(adapter: UniversalAdapter?, payloads: List<Pair<Int, Any>>?) {
        payloads?.forEach { (position, payload) -> adapter?.notifyItemChanged(position, payload) }
    }

    /** The page-sized error overlay whose retry button runs [retry]. */
    @JvmStatic
    fun getErrorOverlayData(retry: () -> Unit): NitroOverlayData =
        NitroOverlayHelper.getErrorData(View.OnClickListener { retry() })

    /** The overlay data that shows no overlay: the page's content is shown. */
    @JvmStatic
    fun getNoContentOverlayData(): NitroOverlayData = NitroOverlayHelper.getHiddenData()
}
