package com.library.zomato.ordering.gifting

import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The gifting page: its bottom button runs the button's action, else checks the gift out through the page's host. */
class GiftingFragment : Fragment() {

    /** The page's rows. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = null

    /** The page's overlay (loader or failure) over its content; shown only for a failure (type 1). */
    lateinit var parentOverlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View =
        android.widget.FrameLayout(inflater.context).apply {
            parentOverlay = com.zomato.ui.android.overlay.NitroOverlay(inflater.context)
            addView(parentOverlay)
        }

    /** The page's host, which runs the gift's checkout (its cart and payment). */
    interface Communicator {
        fun checkoutForGifting(postbackParams: String?)
    }

    /** Runs [actionItemData] through the app's resolver. */
    fun handleClickAction(actionItemData: ActionItemData) {
        context?.let { resolveClickAction(it, actionItemData, null, null, null) }
    }

    /** Hands the gift's [postbackParams] to the host's checkout. */
    fun checkoutForGifting(postbackParams: String?) {
        (activity as? Communicator)?.checkoutForGifting(postbackParams)
    }
}
