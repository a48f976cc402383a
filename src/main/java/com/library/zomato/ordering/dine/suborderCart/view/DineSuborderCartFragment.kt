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
