package com.library.zomato.ordering.order

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.DialogFragment

/**
 * Tells the user that the restaurant does not deliver now; its button goes back to the menu
 * ([menuCallback]) or the app's home page. [isDismissedByAction] is set once the button closed it.
 */
class DeliveryClosedDialogFragment : DialogFragment() {
    interface MenuCallback {
        fun onDeliveryClosedAction()
    }

    var menuCallback: MenuCallback? = null
    var isDismissedByAction = false

    val hostActivity: Activity?
        get() = activity

    /** The dialog shown, while it shows. */
    val closedDialog: Dialog?
        get() = dialog
}
