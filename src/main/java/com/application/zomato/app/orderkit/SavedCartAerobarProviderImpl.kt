package com.application.zomato.app.orderkit

import android.content.Context
import com.application.zomato.R
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AerobarController
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet

/** Gives the home aerobar its saved-cart items and removes them with their saved carts. */
class SavedCartAerobarProviderImpl {

    fun aeroBarController(): AerobarController = AerobarController.instance

    /** Asks whether to clear the saved cart that [aeroBarData] offers ([ClearCartDialogListener]). */
    fun showClearCartDialog(context: Context, aeroBarData: AeroBarData, identifier: SavedCartIdentifier): DialogSnippet =
        DialogSnippet.Builder(context).apply {
            title = context.getString(R.string.clear_cart_title)
            message = context.getString(R.string.clear_cart_message)
            negativeButtonText = context.getString(R.string.clear_cart_cancel)
            positiveButtonText = context.getString(R.string.clear_cart_confirm)
            listener = ClearCartDialogListener(this@SavedCartAerobarProviderImpl, identifier, aeroBarData)
        }.show()

    /** Removes every saved cart of [identifier]. */
    fun removeSavedCart(identifier: SavedCartIdentifier?) = ZUtilKT.clearCart(identifier)

    /** Removes restaurant [resId]'s saved cart of [identifier]. */
    fun removeSavedCartForRes(resId: Int, identifier: SavedCartIdentifier?) = ZUtilKT.removeCartForRes(resId, identifier)

    /** A cart was cleared from the aerobar: the saved cart it offered is forgotten. */
    fun onCartCleared() = PreferencesManager.clearSavedCartPreferences()
}
