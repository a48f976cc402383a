package com.library.zomato.ordering.dine.suborderCart.view

import android.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.anim.CartActionAnimationHelper
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.io.Serializable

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
    var cartPageData: Serializable? = null

    /** Hears that the sub-order was placed (the sheet closes then). */
    interface Listener {
        fun onSuborderPlaced()
    }

    var listener: Listener? = null

    /** The "processing your payment" strip and its text. */
    lateinit var processingPaymentContainer: View
    lateinit var processingPaymentText: TextView

    /** Plays an order action's progress (title, filling bar, cancel) over the cart's bottom button. */
    lateinit var progressAnimator: CartActionAnimationHelper

    /** The failed-payment panel: its title, subtitle, retry and change-payment buttons. */
    lateinit var pgFailure: View
    lateinit var tvFailTitle: TextView
    lateinit var tvFailSubtitle: TextView
    lateinit var btnRetry: TextView
    lateinit var btnChange: TextView

    /** The page's overlay (loading, errors), its rows, and the bottom part: the banner over the cart button. */
    lateinit var overlay: BaseNitroOverlay<NitroOverlayData>
    lateinit var rv: RecyclerView
    val adapter = UniversalAdapter()
    lateinit var bottomContainer: LinearLayout
    lateinit var cartButtonBannerContainer: LinearLayout
    lateinit var bannerImage: ImageView
    lateinit var bannerTitle: ZTextView
    lateinit var bannerSubtitle: ZTextView
    lateinit var cartButtonContainer: FrameLayout
    lateinit var bottomButton: GenericCartButton

    /** Whether the list and the bottom button already played their entry animation. */
    var isRvAnimated = false
    var isBottomButtonAnimated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        bottomContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        rv = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DineSuborderCartFragment.adapter
        }.also { root.addView(it) }
        cartButtonBannerContainer = LinearLayout(context).apply { visibility = View.GONE }.also { bottomContainer.addView(it) }
        bannerImage = ImageView(context).also { cartButtonBannerContainer.addView(it) }
        bannerTitle = ZTextView(context).also { cartButtonBannerContainer.addView(it) }
        bannerSubtitle = ZTextView(context).also { cartButtonBannerContainer.addView(it) }
        cartButtonContainer = FrameLayout(context).also { bottomContainer.addView(it) }
        bottomButton = GenericCartButton(context).also { cartButtonContainer.addView(it) }
        root.addView(bottomContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        overlay = BaseNitroOverlay<NitroOverlayData>(context).also { root.addView(it) }
        return root
    }

    /** Shows [data]'s alert over the page; its positive button closes it. */
    fun handleAlertAction(data: AlertActionData) {
        val activity = activity?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
        AlertDialog.Builder(activity)
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(data.postivedialogActionItem?.text ?: activity.getString(R.string.ok), null)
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
                .setPositiveButton(data.buttonText ?: activity.getString(R.string.ok), null)
                .show()
        }
    }
}
