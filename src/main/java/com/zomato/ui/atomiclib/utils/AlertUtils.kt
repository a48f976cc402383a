package com.zomato.ui.atomiclib.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData

object AlertUtils {
    /** Shows [alertData] in [activity]; once it closes (a button, a cancel or its timer) [onDismiss] runs. */
    @JvmStatic
    fun showAlert(alertData: AlertData?, activity: Activity?, onDismiss: () -> Unit): AlertDialog? =
        alertData?.let { showAlertPopup(it, activity?.takeIf { a -> !a.isFinishing && !a.isDestroyed }, { onDismiss() }, onDismiss) }
}
