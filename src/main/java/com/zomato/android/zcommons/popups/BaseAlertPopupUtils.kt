package com.zomato.android.zcommons.popups

import android.app.Activity
import android.content.Context
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.AtomicAlertUtils

/** The server's alert popups. */
object BaseAlertPopupUtils {

    /**
     * Shows [alertData] in [activity] (else [context]) for the module [source]; its buttons' actions
     * are resolved there, and [onDismiss], if any, runs when it closes.
     */
    @JvmStatic
    fun showAlertPopup(source: String, context: Context?, activity: Activity?, alertData: AlertData, onDismiss: (() -> Unit)?) {
        val host = activity ?: context ?: return
        AtomicAlertUtils.showAlert(
            alertData,
            host,
            { action -> ActionItemResolver.resolve(action, host) },
            { action -> ActionItemResolver.resolve(action, host) }
        )?.setOnDismissListener { onDismiss?.invoke() }
    }
}
