package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import android.widget.TextView
import com.application.zomato.feedingindia.cartPage.domain.FeedingIndiaCartViewModel
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import payments.zomato.paymentkit.common.NoCvvDetailsHelper

/**
 * The Feeding India donation cart: its rows in [getAdapter]'s list, [cartButtonContainer] with its pay
 * button, the [overlay] while it loads or failed, the payment failure view [pgFailure] and the
 * [refreshProgressContainer] with [processingPaymentText] while a payment is checked.
 */
class FeedingIndiaCartFragment : BaseFragment() {
    lateinit var cartButtonContainer: View
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var pgFailure: View
    lateinit var refreshProgressContainer: View
    lateinit var processingPaymentText: TextView
    @get:JvmName("viewModelField") lateinit var viewModel: FeedingIndiaCartViewModel

    /** Shows the progress of a donation's payment step over the pay button (set up with the page's views). */
    lateinit var dineActionProgressHelper: DineActionAnimationHelper

    /** What the cart asks of its host page. */
    interface ActionListener {
        fun retryPayment()
        fun onChangePaymentClicked()
    }

    var actionListener: ActionListener? = null

    /** Told once the no-CVV payment step shows over the cart: the cart's loading overlay is hidden. */
    val noCvvListener = NoCvvDetailsHelper.Callback { overlay.visibility = View.GONE }

    /** Whether the donation was paid (set once the payment's success comes in). */
    var isPaymentSuccessful = false

    private val adapter = UniversalAdapter(emptyList())

    fun getAdapter(): UniversalAdapter = adapter

    fun getViewModel(): FeedingIndiaCartViewModel = viewModel

    /** Closes the cart: the fragment is taken off its screen. */
    fun dismiss() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object
}
