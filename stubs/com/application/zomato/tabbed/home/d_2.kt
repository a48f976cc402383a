// Stands for a shortened click listener of the shipped app (com.application.zomato.tabbed.home.d_2):
// case 0, the home's "Set location" button when the home has no location, opens the location search.
package com.application.zomato.tabbed.home

import android.view.View
import com.zomato.library.locations.search.ui.LocationSearchActivity

class d_2(private val activity: HomeActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> LocationSearchActivity.startForResult(activity)
        }
    }
}
