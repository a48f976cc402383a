package com.zomato.android.zcommons.utils

import android.app.Activity
import android.view.View
import com.application.zomato.R

/** Hides the screen's progress bar (the view with id progress_bar), if the screen has one. */
fun Activity.hideProgressBar() {
    findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
}
