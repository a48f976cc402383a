package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The sheet where the user picks the items an offer gives; [adapter] lists them. */
class OfferItemSelectionSheetFragment : BottomSheetDialogFragment() {
    /** The screen that shows the offer item selection sheet. */
    interface Communicator

    var adapter: UniversalAdapter? = null

    /** The most of the screen's height that the sheet may take. */
    var maxHeightRatio = 0.8

    /** The sheet's container of the item list. */
    var containerLayout: View? = null

    /** The list of the items, between the sheet's [headerView] and [footerView]. */
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var headerView: View? = null
    var footerView: View? = null

    /** Sets the container's height to [height] pixels. */
    fun setContainerHeight(height: Int) {
        val container = containerLayout ?: return
        val params = container.layoutParams ?: return
        params.height = height
        container.layoutParams = params
    }
}
