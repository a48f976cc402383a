/*
 * Handles the two buttons of a confirmation dialog for clearing a saved cart shown in the aerobar.
 * Both buttons dismiss the dialog and send an "aerobar_clear_cart" event, with "0" for negative
 * and "1" for positive. Only the positive button clears the cart. It clears through the multi-cart
 * view holder for O2 carts when multi-cart is enabled, otherwise directly, and then notifies the
 * provider.
 */
package com.application.zomato.app.orderkit

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.AerobarController
import com.zomato.android.zcommons.aerobar.MultiCartAeroBarViewHolder
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet

/**
 * The three constructor values are captured when the dialog is built and only read later, inside
 * the click callbacks.
 */
class ClearCartDialogListener(
    val provider: SavedCartAerobarProviderImpl,
    val identifier: SavedCartIdentifier,
    val aeroBarData: AeroBarData
) : DialogSnippet.ZCustomDialogListener {

    override fun onNegativeClicked(zCustomDialog: DialogSnippet) {
        zCustomDialog.dismiss()
        // A null resID gives an empty list, so the event carries "[]". A resID of "42" gives
        // "[42]".
        AeroBarTrackingHelper.trackAeroBarEvent("aerobar_clear_cart", "0", listOfNotNull(aeroBarData.resID).toString(), null)
    }

    override fun onPositiveClicked(zCustomDialog: DialogSnippet) {
        zCustomDialog.dismiss()
        AeroBarTrackingHelper.trackAeroBarEvent("aerobar_clear_cart", "1", listOfNotNull(aeroBarData.resID).toString(), null)
        val aerobarController = AerobarController.instance
        val isMultiCartEnabled: Boolean = AerobarController.isMultiCartAeroBarEnabled()
        val savedCartIdentifier = identifier
        if (isMultiCartEnabled) {
            if (savedCartIdentifier == SavedCartIdentifier.O2_CART) {
                val str = aeroBarData.resID
                // A null resID clears nothing in this branch, but provider.onCartCleared below
                // still runs.
                if (str != null) {
                    // Integer.parseInt throws NumberFormatException when resID is not a decimal
                    // integer.
                    val i2 = Integer.parseInt(str)
                    val callback = ClearCartCallback(aeroBarData, savedCartIdentifier)
                    val viewHolder = AeroBarHelper.aeroBarViewHolder
                    // When the current view holder is not a MultiCartAeroBarViewHolder, no cart is
                    // cleared here and the aerobar entry stays.
                    if (viewHolder is MultiCartAeroBarViewHolder) {
                        viewHolder.clearResCart(i2, callback)
                    }
                }
            } else {
                ZUtilKT.clearCart(savedCartIdentifier)
                aerobarController.removeAeroBar(aeroBarData)
            }
        } else {
            ZUtilKT.clearCart(savedCartIdentifier)
            aerobarController.removeAeroBar(aeroBarData)
        }
        // Runs after every branch, including the ones above that cleared nothing.
        provider.onCartCleared()
    }
}
