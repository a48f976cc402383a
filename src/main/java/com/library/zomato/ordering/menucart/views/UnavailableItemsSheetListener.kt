package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Hears the sheet of cart items that the menu cannot serve ([unavailableItems]): a button's click
 * action runs from the menu [activity]; closing the sheet leaves the cart as it is.
 */
class UnavailableItemsSheetListener(
    val sheetData: UnavailableItemsBottomSheetData,
    val unavailableItems: List<OrderItem>,
    private val activity: MenuCartActivity,
    private val sheet: ClearCartBottomSheet
) : ClearCartBottomSheet.Listener {

    override fun onButtonClicked(clickAction: ActionItemData?) {
        if (activity.isFinishing || activity.isDestroyed) return
        ActionItemResolver.resolve(clickAction, activity)
    }

    override fun onDismiss() {
        sheet.listener = null
    }
}
