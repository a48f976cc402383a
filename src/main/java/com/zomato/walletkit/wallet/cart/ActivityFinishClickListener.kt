package com.zomato.walletkit.wallet.cart

import android.app.Activity
import android.view.View

/** A tap closes [activity] (e.g. the page's back button). */
class ActivityFinishClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.finish()
}
