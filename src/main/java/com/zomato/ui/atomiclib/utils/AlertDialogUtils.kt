package com.zomato.ui.atomiclib.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Server alert dialogs. */
object AlertDialogUtils {
    /** Shows [alertData] in [context] (see [AtomicAlertUtils.showAlert]): button actions go to [onClick], the neutral one's to [onUnmanagedClick]. */
    @JvmStatic
    fun showAlertDialog(
        alertData: AlertData?,
        context: Context?,
        onClick: (ActionItemData) -> Unit,
        onUnmanagedClick: (ActionItemData) -> Unit,
    ): AlertDialog? = AtomicAlertUtils.showAlert(alertData, context, onClick, onUnmanagedClick)
}
