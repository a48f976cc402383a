package com.application.zomato.tabbed.home

import com.application.zomato.app.ZomatoApp
import com.zomato.android.zcommons.aerobar.AeroBarClickListener
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.zdatakit.utils.Utils

/** Takes taps on the home's aerobar items: the tap is tracked and the item's deep link opens (in a new task, from the app). */
class HomeAeroBarClickListener : AeroBarClickListener {
    override fun onAeroBarClicked(aeroBarData: AeroBarData) {
        AeroBarTrackingHelper.trackAeroBarClick(aeroBarData)
        Utils.openDeeplink(ZomatoApp.instance, aeroBarData.deeplink, null)
    }
}
