package com.application.zomato.appicon

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Runs on every close of the app-icon popup (a button, back, outside touch or the timer): tells
 * [actionHandler] that the popup closed by passing it no button (handlers ignore a null button, so
 * a close changes nothing by itself), while the screen is alive, then passes the dismiss on to
 * [onDismiss] when one is given.
 */
class AppIconDismissListener(
    val data: AlertData,
    private val context: Context,
    private val actionHandler: (ButtonData?) -> Unit,
    private val onDismiss: DialogInterface.OnDismissListener?,
    private val dialog: Dialog
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface?) {
        if (!ListUtils2.isActivityInvalid(AtomicViewUtils.getActivityFromContext(context))) {
            actionHandler.invoke(null)
        }
        onDismiss?.onDismiss(dialogInterface ?: dialog)
    }
}
