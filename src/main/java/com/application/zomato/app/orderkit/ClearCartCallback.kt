package com.application.zomato.app.orderkit

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.MultiCartAeroBarViewHolder

/**
 * Finishes a multi-cart clear once the aerobar row has dropped the restaurant: removes that
 * restaurant's saved cart of [identifier] and its aerobar item [aeroBarData] ([SavedCartAerobarRunnable]).
 */
class ClearCartCallback(
    val aeroBarData: AeroBarData,
    val identifier: SavedCartIdentifier
) : MultiCartAeroBarViewHolder.ClearCartListener {

    override fun onCartCleared(resId: Int) {
        SavedCartAerobarRunnable(SavedCartAerobarProviderImpl(), aeroBarData, resId, identifier).run()
    }
}
