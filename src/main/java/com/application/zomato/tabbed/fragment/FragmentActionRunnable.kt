package com.application.zomato.tabbed.fragment

import android.view.View
import com.zomato.dining.maps.view.DiningMapsFragment

/** A page's step posted to run later; [type] picks the step and [target] is the page it runs on. */
class FragmentActionRunnable(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            // The user stopped moving the dining map: its landing page card shows again.
            7 -> (target as DiningMapsFragment).landingPageView?.visibility = View.VISIBLE
        }
    }
}
