/*
 * Dispatches a button tap by the integer type fixed at construction: 0 drives a form bottom sheet,
 * 1 a ClickRouter, anything else an alert dialog. Target and payload are untyped and cast inside
 * onClick, so each type must be built with the matching target and payload classes.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.rv.AlertActionDialog
import java.io.Serializable

class ButtonClickListener(
    val target: Any?,
    val payload: Serializable?,
    val buttonData: ButtonData,
    val type: Int
) : View.OnClickListener {

    /**
     * Bottom-sheet form, which fixes type to 0 with the sheet as target and the action item as
     * payload.
     */
    constructor(
        buttonData: ButtonData,
        sheet: GenericFormBottomSheet,
        actionItemData: ActionItemData
    ) : this(sheet, actionItemData, buttonData, 0)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val sheet = target as GenericFormBottomSheet
                val actionItemData = payload as ActionItemData
                c_2.g?.getTrackingProvider()?.let { t ->
                    t.trackClick(buttonData)
                }
                sheet.handleClickAction(actionItemData)
                // Secondary actions run after the primary one in list order, each with the flag
                // set to true.
                if (ListUtils.isCollectionEmpty(buttonData.secondaryClickActions).not()) {
                    buttonData.secondaryClickActions?.forEach { sheet.handleClickAction(it, true) }
                }
            }

            1 -> {
                val actionItemData = payload as ActionItemData
                (target as ClickRouter?)?.routeClickAction(actionItemData)
                c_2.g?.getTrackingProvider()?.let { t ->
                    t.trackClick(buttonData)
                }
            }
            else -> {
                // Every type other than 0 or 1 lands here and fires the alert's negative action;
                // only this branch lets the button opt out of click tracking.
                val alertData = payload as AlertData
                (target as AlertActionDialog).actionListener.onAction(alertData.negativeAction)
                if (!buttonData.disableClickTracking()) {
                    AtomicInit.provider?.getTrackingProvider()?.let { t ->
                        t.trackClick(buttonData)
                    }
                }
            }
        }
    }

}
