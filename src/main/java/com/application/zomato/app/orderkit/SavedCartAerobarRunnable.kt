/*
 * Removes a saved cart's aerobar entry, clears the saved-cart preferences, and then asks the
 * provider to remove that cart for the given restaurant id.
 */
package com.application.zomato.app.orderkit

import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.android.zcommons.aerobar.AeroBarData

class SavedCartAerobarRunnable(
    val provider: SavedCartAerobarProviderImpl,
    val aeroBarData: AeroBarData,
    val resId: Int,
    val identifier: SavedCartIdentifier?
) : Runnable {

    override fun run() {
        provider.aeroBarController().removeAeroBar(aeroBarData)
        PreferencesManager.clearSavedCartPreferences()
        // The identifier may be null and is passed on unchanged.
        provider.removeSavedCartForRes(resId, identifier)
    }
}
