package com.library.zomato.ordering.menucart.views

import android.app.Activity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet

/**
 * The button of the dialog telling that restaurant [restaurantId] no longer delivers ([deliveryMode],
 * opened from [orderSource]): "See other restaurants" leaves its menu for the restaurants the user
 * came from. A negative button (the dialog shows none) would only close the dialog. Each tap is
 * tracked with the restaurant.
 */
class DeliveryClosedListener(
    private val activity: Activity,
    private val restaurantId: Int,
    private val deliveryMode: String,
    private val orderSource: String?
) : DialogSnippet.ZCustomDialogListener {

    override fun onPositiveClicked(zCustomDialog: DialogSnippet) {
        track("DeliveryClosedSeeOtherRestaurants")
        zCustomDialog.dismiss()
        activity.finish()
    }

    override fun onNegativeClicked(zCustomDialog: DialogSnippet) {
        track("DeliveryClosedDismissed")
        zCustomDialog.dismiss()
    }

    private fun track(event: String) {
        Jumbo.trackEvent(TablesTracker.Builder().apply {
            eventName = "$event mode=$deliveryMode source=${orderSource.orEmpty()}"
            resId = restaurantId.toString()
        }.build())
    }
}
