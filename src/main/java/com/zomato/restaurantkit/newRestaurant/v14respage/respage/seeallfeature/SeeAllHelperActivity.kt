package com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/** The restaurant page's "see all" page; its back button closes it. */
class SeeAllHelperActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun finishPage(activity: Activity) = activity.finish()
    }
}
