package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.rv.AlertActionDialog

/** The offers page's own alerts. */
object PromoAlertUtils {
    /** Shows [alertData] as a popup in [activity]; the tapped button goes to [listener]. */
    @JvmStatic
    fun showCustomAlert(activity: Activity?, alertData: AlertData, listener: AlertActionDialog.ActionListener) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        AlertActionDialog(activity, alertData, listener).show()
    }
}
