package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that asks for the payment of an order after it was placed. */
class PostOrderPaymentBottomSheet : BottomSheetDialogFragment() {
    /** Told when the user asks to pay again, or closes the sheet. */
    interface Listener {
        fun retryPayment()

        fun onDismissClicked()
    }

    var listener: Listener? = null

    /** Whether the sheet was closed by a retry of the payment. */
    var isPaymentRetried = false

    /** Whether the user closed the sheet with its close button. */
    var dismissedByUser = false
}
