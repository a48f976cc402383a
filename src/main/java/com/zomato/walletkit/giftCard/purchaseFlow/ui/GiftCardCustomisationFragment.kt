package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData

/** The gift card purchase's page where the card is made up (design, amount, message); [adapter] lists its choices. */
class GiftCardCustomisationFragment : BaseFragment() {
    var adapter: Adapter? = null

    /** The purchase page's state (the cart request made up so far); set by the page's host. */
    var uiState: UiState? = null

    /** What the page has made up so far: the cart it asks for. */
    interface UiState {
        val cartRequest: GiftCartRequestData?
    }

    /** The host that moves the purchase to its next page. */
    val navigator: Navigator?
        get() = activity as? Navigator

    /** Shows the purchase flow's next page. */
    interface Navigator {
        fun showFragment(fragment: Fragment, tag: String)
    }

    /** The page's header: its close button, title and action button (bound from the header data). */
    var closeButton: View? = null
    var titleView: ZTextView? = null
    var actionButton: ZButton? = null

    /** The button that goes on to the cart with the card made up. */
    var proceedButton: ZButton? = null

    /** The choices' list; the page's view model posts them as a plain list. */
    class Adapter : UniversalAdapter() {
        fun setData(items: ArrayList<*>) = setData(items.filterIsInstance<UniversalRvData>())
    }
}
