package com.application.zomato.appicon

import android.content.DialogInterface

/**
 * Runs when the app-icon popup is cancelled (back, or a touch outside it) and passes the cancel on
 * to [onCancel] when one is given; the dismiss listener handles every close after it.
 */
class AppIconCancelListener(private val onCancel: DialogInterface.OnCancelListener?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        onCancel?.onCancel(dialog)
    }
}
