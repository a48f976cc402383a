package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.DialogInterface

/** Once the delivery-closed dialog is gone (its button, or back), the closed restaurant's screen closes too. */
class DeliveryClosedDismissListener(private val activity: Activity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (!activity.isFinishing) activity.finish()
    }
}
