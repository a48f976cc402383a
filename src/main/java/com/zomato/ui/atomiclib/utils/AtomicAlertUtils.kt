package com.zomato.ui.atomiclib.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

object AtomicAlertUtils {
    /**
     * Shows [alertData] as a dialog: its title, message and buttons. A tap on the positive or
     * negative button runs the button's action through [resolverClick], one on the neutral button
     * through [resolverUnmanagedClick]. A blocking alert can't be cancelled.
     */
    @JvmStatic
    fun showAlert(
        alertData: AlertData?,
        context: Context?,
        resolverClick: (ActionItemData) -> Unit,
        resolverUnmanagedClick: (ActionItemData) -> Unit
    ): AlertDialog? {
        if (alertData == null || context == null) return null
        val builder = AlertDialog.Builder(context)
            .setTitle(alertData.title?.text)
            .setMessage(alertData.message?.text)
            .setCancelable(alertData.isBlocking != true)
        alertData.positiveAction?.let { button ->
            builder.setPositiveButton(button.text) { _, _ -> button.clickAction?.let(resolverClick) }
        }
        alertData.negativeAction?.let { button ->
            builder.setNegativeButton(button.text) { _, _ -> button.clickAction?.let(resolverClick) }
        }
        alertData.neutralAction?.let { button ->
            builder.setNeutralButton(button.text) { _, _ -> button.clickAction?.let(resolverUnmanagedClick) }
        }
        return builder.show()
    }
}
