package com.application.zomato.appicon

import android.app.Dialog
import android.content.Context
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2

/**
 * The app-icon popup's button handler: the tapped button goes to [actionHandler] (which changes
 * the icon or records the refusal), then the popup closes while its screen is still alive.
 */
class AppIconDialogActions(
    private val context: Context,
    private val dialog: Dialog,
    private val actionHandler: (ButtonData?) -> Unit,
    val data: AlertData
) : AlertCommunicator {

    override fun onActionClicked(buttonData: ButtonData?) {
        actionHandler.invoke(buttonData)
        if (!ListUtils2.isActivityInvalid(AtomicViewUtils.getActivityFromContext(context)) && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
