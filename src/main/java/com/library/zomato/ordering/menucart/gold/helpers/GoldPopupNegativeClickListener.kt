/*
 * Handles taps on the gold popup's negative button. It forwards the action's source and the button
 * type to GoldCartView, but only when the negative item exists and is not flagged as a default
 * action.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.view.View
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldCartView
import com.zomato.ui.lib.data.action.AlertActionData

class GoldPopupNegativeClickListener(
    val popupData: AlertActionData,
    val listener: GoldCartView?,
    val actionData: GoldActionData,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val negativeAction = popupData.negativedialogActionItem
        if (negativeAction != null && !negativeAction.isDefaultAction) {
            listener?.onGoldDialogActionClicked(actionData.source, popupData.negativedialogActionItem?.type)
        }
    }
}
