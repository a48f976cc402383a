package com.zomato.android.zcommons.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.showAlertPopup

object RatingAlertHelper {
    /** Shows the app-rating [alertData] in [context]; a tap on its positive button runs [onRate]. */
    @JvmStatic
    fun showRatingAlert(alertData: AlertData?, context: Context?, onRate: () -> Unit): AlertDialog? =
        alertData?.let { data ->
            showAlertPopup(data, context, { button -> if (button != null && button === data.positiveAction) onRate() }, {})
        }
}
