package com.application.zomato.tabbed.showcase

import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.aerobar.AeroBarClickListener
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.AerobarController
import com.zomato.zdatakit.utils.Utils

/** The showcase screen opened from the home tabs; its close button leaves it. */
class ShowcaseActivity : AppCompatActivity() {
    fun onCloseClicked() {
        finish()
    }

    /** Takes taps on the aerobar items the showcase adds: the item's deep link opens from the showcase, which then closes. */
    val aeroBarClickListener: Lazy<AeroBarClickListener> = lazy {
        object : AeroBarClickListener {
            override fun onAeroBarClicked(aeroBarData: AeroBarData) {
                AeroBarTrackingHelper.trackAeroBarClick(aeroBarData)
                if (Utils.openDeeplink(this@ShowcaseActivity, aeroBarData.deeplink, null)) finish()
            }
        }
    }

    /** The aerobar's items, where the showcase adds its saved instant cart. */
    var aeroBarHelper: AerobarController? = AerobarController.instance
}
