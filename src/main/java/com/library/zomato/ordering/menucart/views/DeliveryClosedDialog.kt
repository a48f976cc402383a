/*
 * Shows a dialog saying delivery is closed, with a button to see other restaurants. The message,
 * subtitle and button text come from string resources, unless a custom message or the override
 * flag replaces them. The builder's listener is a DeliveryClosedListener, and the shown dialog
 * gets a DeliveryClosedDismissListener and ignores outside touches.
 */
package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import com.zomato.zdatakit.utils.Utils

object DeliveryClosedDialog {
    @JvmStatic
    fun show(
        activity: FragmentActivity?,
        restaurantId: Int,
        deliveryMode: String,
        cutomMsg: String?,
        orderSource: String?,
        override: Boolean,
    ) {
        // Nothing is shown for a null or invalid activity.
        if (activity != null && !Utils.isActivityInvalid(activity)) {
            val dialogBuilder = DialogSnippet.Builder(activity)
            // A custom message counts only if it has more than one character after trimming. Null,
            // "" and " x " all fall back to the default text.
            if (cutomMsg == null || cutomMsg.trim().length <= 1) {
                dialogBuilder.message = ResourceUtils.getString(R.string.delivery_closed_message)
            } else {
                dialogBuilder.message = cutomMsg
            }
            if (override) {
                // With override set, the subtitle is blank instead of asking the user to select
                // new items.
                dialogBuilder.subtitle = ""
            } else {
                dialogBuilder.subtitle = ResourceUtils.getString(R.string.select_new_items)
            }
            dialogBuilder.buttonText = ResourceUtils.getString(R.string.see_other_restaurants)
            val listener =
                DeliveryClosedListener(activity, restaurantId, deliveryMode, orderSource)
            dialogBuilder.listener = listener
            val dialog = dialogBuilder.show()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener(DeliveryClosedDismissListener(activity))
        }
    }
}
