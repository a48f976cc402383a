package com.zomato.crystal.view


/** Of the order-tracking screen V2: Shows the alert that explains the refresh button. */
class InfoAlertHandler(private val fragment: CrystalFragmentV2) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true) fragment.showRefreshAlert(false)
    }
}
