package com.library.zomato.ordering.crystal.tips

import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet where the user tips the delivery partner: its [title] over a [bottomSeparator] and the
 * tip rows in [getAdapter]'s list; its [presenter] holds what the sheet was opened with.
 */
class TipsCartBottomSheet : BottomSheetDialogFragment() {
    var presenter: TipsCartPresenter? = null
    lateinit var title: ZTextView
    lateinit var bottomSeparator: View

    /** Whether the order's status was already reported for this sheet. */
    var orderStatusTracked = false

    /** Posts the sheet's delayed work (its closing after a tip is paid). */
    var handler: Handler? = null

    /** Hears the sheet's payment actions (a retry after a failed payment), the tip's payment status, and the action that follows a paid tip. */
    interface Listener {
        fun retryPayment()
        fun onPaymentStatusReceived()
        fun handleAction(actionItemData: ActionItemData)
    }

    /** Whether the tip was paid; set before the sheet closes after its payment. */
    var isPaymentCompleted = false

    var listener: Listener? = null

    /** The banner shown when the tip's payment failed (hidden once the user retries). */
    lateinit var pgFailure: View

    /** Shown while a paid tip's payment is processed, with its message. */
    lateinit var refreshProgressContainer: View
    lateinit var processingPaymentText: ZTextView

    private val adapter = UniversalAdapter(emptyList())

    fun getAdapter(): UniversalAdapter = adapter

    /** The sheet's footer, and its loader shown while a tip is saved. */
    var footerContainer: View? = null
    var footerLoader: View? = null

    /** The sheet's loading/error overlay, and the container of its pay button. */
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var cartButtonContainer: View

    /** The sheet's view model. */
    fun getTipsViewModel(): TipsCartVMImpl = ViewModelProvider(this)[TipsCartVMImpl::class.java]

    fun setFooterLoading(loading: Boolean) {
        footerLoader?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
