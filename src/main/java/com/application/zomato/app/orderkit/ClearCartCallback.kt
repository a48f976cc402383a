package com.application.zomato.app.orderkit

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AerobarController
import com.zomato.android.zcommons.aerobar.MultiCartAeroBarViewHolder

/**
 * Finishes a multi-cart clear once the aerobar row has dropped the restaurant: removes that
 * restaurant's saved cart of [identifier] and its aerobar item [aeroBarData].
 */
class ClearCartCallback(
    val aeroBarData: AeroBarData,
    val identifier: SavedCartIdentifier
) : MultiCartAeroBarViewHolder.ClearCartListener {

    override fun onCartCleared(resId: Int) {
        ZUtilKT.removeCartForRes(resId, identifier)
        AerobarController.instance.removeAeroBar(aeroBarData)
    }
}
