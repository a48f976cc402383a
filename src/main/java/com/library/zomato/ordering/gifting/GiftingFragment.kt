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

    /** The page's host, which runs the gift's checkout (its cart and payment). */
    interface Communicator {
        fun checkoutForGifting(postbackParams: String?)
    }

    /** The page's billboard ([billBoardLayout], in [billBoardContainer]) with its image, and the bottom button. */
    lateinit var billBoardContainer: android.view.ViewGroup
    lateinit var billBoardLayout: android.view.View
    lateinit var billboardImage: android.widget.ImageView
    lateinit var bottomButton: com.zomato.ui.atomiclib.atom.ZButton

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val context = inflater.context
        billboardImage = android.widget.ImageView(context).apply {
            layoutParams = android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        billBoardLayout = android.widget.FrameLayout(context).apply {
            visibility = android.view.View.GONE
            addView(billboardImage)
        }
        bottomButton = com.zomato.ui.atomiclib.atom.ZButton(context)
        billBoardContainer = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(billBoardLayout)
            addView(bottomButton)
        }
        return android.widget.FrameLayout(context).apply {
            addView(billBoardContainer)
            parentOverlay = com.zomato.ui.android.overlay.NitroOverlay(context)
            addView(parentOverlay)
        }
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
