package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicAlertUtils

/** The ordering kit's server alert popups. */
object OrderingAlertUtils {

    /** Hears the actions of a popup's buttons. */
    interface AlertActionListener {
        /** A button with [action] was tapped (the popup closes). */
        fun onAlertAction(action: ActionItemData)
    }

    /** Shows [alertData] over [activity]; a button's action goes to [listener]. */
    @JvmStatic
    fun showCustomAlert(activity: Activity?, alertData: AlertData, listener: AlertActionListener?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        AtomicAlertUtils.showAlert(alertData, activity, { listener?.onAlertAction(it) }, { listener?.onAlertAction(it) })
    }
}
