package com.library.zomato.ordering.dine.suborderCart.view

import androidx.appcompat.app.AlertDialog
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The dining table's sub-order cart, shown as a sheet over the page that opens it (dismiss() closes it). */
class DineSuborderCartFragment : BottomSheetDialogFragment() {
    /** The screen that shows the suborder cart page. */
    interface Communicator

    /** What the cart tells its host page. */
    interface CartPageInteractions {
        /** The sub-order cart changed (an item added, removed or ordered). */
        fun onSuborderCartEvent()
    }

    var interactions: CartPageInteractions? = null

    /** The cart page as the server sent it, once loaded. */
    var cartPageData: java.io.Serializable? = null

    /** Hears that the sub-order was placed (the sheet closes then). */
    interface Listener {
        fun onSuborderPlaced()
    }

    var listener: Listener? = null

    /** The "processing your payment" strip and its text. */
    lateinit var processingPaymentContainer: android.view.View
    lateinit var processingPaymentText: android.widget.TextView

    /** Plays an order action's progress (title, filling bar, cancel) over the cart's bottom button. */
    lateinit var progressAnimator: com.zomato.android.zcommons.anim.CartActionAnimationHelper

    /** The failed-payment panel: its title, subtitle, retry and change-payment buttons. */
    lateinit var pgFailure: android.view.View
    lateinit var tvFailTitle: android.widget.TextView
    lateinit var tvFailSubtitle: android.widget.TextView
    lateinit var btnRetry: android.widget.TextView
    lateinit var btnChange: android.widget.TextView

    /** The page's overlay (loading, errors), its rows, and the bottom part: the banner over the cart button. */
    lateinit var overlay: com.zomato.android.zcommons.overlay.BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>
    lateinit var rv: androidx.recyclerview.widget.RecyclerView
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter()
    lateinit var bottomContainer: android.widget.LinearLayout
    lateinit var cartButtonBannerContainer: android.widget.LinearLayout
    lateinit var bannerImage: android.widget.ImageView
    lateinit var bannerTitle: com.zomato.ui.atomiclib.atom.ZTextView
    lateinit var bannerSubtitle: com.zomato.ui.atomiclib.atom.ZTextView
    lateinit var cartButtonContainer: android.widget.FrameLayout
    lateinit var bottomButton: com.zomato.ui.lib.snippets.GenericCartButton

    /** Whether the list and the bottom button already played their entry animation. */
    var isRvAnimated = false
    var isBottomButtonAnimated = false

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val context = inflater.context
        val root = android.widget.FrameLayout(context)
        bottomContainer = android.widget.LinearLayout(context).apply { orientation = android.widget.LinearLayout.VERTICAL }
        rv = androidx.recyclerview.widget.RecyclerView(context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = this@DineSuborderCartFragment.adapter
        }.also { root.addView(it) }
        cartButtonBannerContainer = android.widget.LinearLayout(context).apply { visibility = android.view.View.GONE }.also { bottomContainer.addView(it) }
        bannerImage = android.widget.ImageView(context).also { cartButtonBannerContainer.addView(it) }
        bannerTitle = com.zomato.ui.atomiclib.atom.ZTextView(context).also { cartButtonBannerContainer.addView(it) }
        bannerSubtitle = com.zomato.ui.atomiclib.atom.ZTextView(context).also { cartButtonBannerContainer.addView(it) }
        cartButtonContainer = android.widget.FrameLayout(context).also { bottomContainer.addView(it) }
        bottomButton = com.zomato.ui.lib.snippets.GenericCartButton(context).also { cartButtonContainer.addView(it) }
        root.addView(bottomContainer, android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM))
        overlay = com.zomato.android.zcommons.overlay.BaseNitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(context).also { root.addView(it) }
        return root
    }

    /** Shows [data]'s alert over the page; its positive button closes it. */
    fun handleAlertAction(data: com.zomato.ui.lib.data.action.AlertActionData) {
        val activity = activity?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
        AlertDialog.Builder(activity)
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(data.postivedialogActionItem?.text ?: activity.getString(android.R.string.ok), null)
            .show()
    }

    companion object {
        /** Shows [data]'s error in a dialog over [fragment]'s page (nothing without data or a live page). */
        @JvmStatic
        fun showErrorDialog(fragment: DineSuborderCartFragment, data: DineSuborderCartErrorDialogData?) {
            data ?: return
            val activity = fragment.activity?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
            AlertDialog.Builder(activity)
                .setTitle(data.title)
                .setMessage(data.message)
                .setPositiveButton(data.buttonText ?: activity.getString(android.R.string.ok), null)
                .show()
        }
    }
}
