package com.zomato.android.zcommons.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/** Set-up shared by screens that draw their own toolbar. */
object ActivityHelper {
    /** Hides the theme's action bar of [activity]: the screen shows its own toolbar. */
    @JvmStatic
    fun setUpActivity(activity: Activity) {
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }
}
