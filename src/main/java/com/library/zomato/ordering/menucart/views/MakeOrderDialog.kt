package com.library.zomato.ordering.menucart.views

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** The countdown shown before an order is placed ([progressBar]); its cancel button stops it ([isCancelled]). */
class MakeOrderDialog(context: Context) : Dialog(context) {
    var isCancelled = false
    var progressBar: ProgressBar? = null
    var cartTracker: CartTracker? = null

    /** Told when the user cancels the order, with the reason if any. */
    interface CartTracker {
        fun trackCancel(reason: String?)
    }
}
