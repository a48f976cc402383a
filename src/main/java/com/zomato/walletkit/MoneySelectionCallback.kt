package com.zomato.walletkit

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears that the user chose the money to pay with in the money sheet: [action] is what follows. */
fun interface MoneySelectionCallback {
    fun onMoneySelected(action: ActionItemData?)
}
