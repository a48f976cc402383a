package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Shows [alertData] as a dialog in [context]: a tap on one of its buttons goes to [onButtonClick]
 * with that button; a cancel, or the close after its auto-dismiss time, goes to [onDismiss].
 */
fun showAlertPopup(
    alertData: AlertData,
    context: Context?,
    onButtonClick: (ButtonData?) -> Unit,
    onDismiss: () -> Unit
): AlertDialog? {
    context ?: return null
    val builder = AlertDialog.Builder(context)
        .setTitle(alertData.title?.text)
        .setMessage(alertData.message?.text)
        .setCancelable(alertData.isBlocking != true)
        .setOnCancelListener { onDismiss() }
    alertData.positiveAction?.let { button -> builder.setPositiveButton(button.text) { _, _ -> onButtonClick(button) } }
    alertData.negativeAction?.let { button -> builder.setNegativeButton(button.text) { _, _ -> onButtonClick(button) } }
    alertData.neutralAction?.let { button -> builder.setNeutralButton(button.text) { _, _ -> onButtonClick(button) } }
    val dialog = builder.show()
    dialog.setCanceledOnTouchOutside(alertData.cancellableOnOutsideTouch == true)
    alertData.autoDismissData?.timeInSeconds?.let { seconds ->
        Handler(Looper.getMainLooper()).postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
                onDismiss()
            }
        }, seconds * 1000)
    }
    return dialog
}
