package com.library.zomato.ordering.gifting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The gifting page: its bottom button runs the button's action, else checks the gift out through the page's host. */
class GiftingFragment : Fragment() {

    /** The page's rows. */
    var adapter: UniversalAdapter? = null

    /** The page's overlay (loader or failure) over its content; shown only for a failure (type 1). */
    lateinit var parentOverlay: NitroOverlay<NitroOverlayData>

    /** The page's host, which runs the gift's checkout (its cart and payment). */
    interface Communicator {
        fun checkoutForGifting(postbackParams: String?)
    }

    /** The page's billboard ([billBoardLayout], in [billBoardContainer]) with its image, and the bottom button. */
    lateinit var billBoardContainer: ViewGroup
    lateinit var billBoardLayout: View
    lateinit var billboardImage: ImageView
    lateinit var bottomButton: ZButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        billboardImage = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        billBoardLayout = FrameLayout(context).apply {
            visibility = View.GONE
            addView(billboardImage)
        }
        bottomButton = ZButton(context)
        billBoardContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(billBoardLayout)
            addView(bottomButton)
        }
        return FrameLayout(context).apply {
            addView(billBoardContainer)
            parentOverlay = NitroOverlay(context)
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
