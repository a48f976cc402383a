package com.library.zomato.ordering.orderForSomeOne.view

import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModel
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The page where the user orders for someone else; its buttons' actions go to [viewModel]. */
class OrderForSomeOneFragment : Fragment() {
    var viewModel: OrderForSomeOneViewModel? = null

    /** The adapter of the page's contact list. */
    var adapter: UniversalAdapter? = null

    /** The placeholder shown while the page's contacts load. */
    lateinit var shimmerView: ShimmerView

    /** The overlay over the whole page while it loads or failed. */
    lateinit var parentOverlay: NitroOverlay<NitroOverlayData>

    /** The page's header; its title is the view of id "title". */
    lateinit var header: View
}
