package com.zomato.android.zcommons.genericForm

import androidx.appcompat.app.AppCompatActivity

/** The base of the generic form pages; its toolbar's back button goes back. */
open class BaseGenericFormActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun handleBackClick(activity: BaseGenericFormActivity) = activity.onBackPressed()
    }
}
