package com.zomato.android.zcommons.zcaller

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the dialer from [activity] with a number ([requestCode] >= 0: the dialer's result comes back under it). */
class PhoneCaller(private val activity: Activity?, private val phone: String, private val requestCode: Int) {
    /** Opens the dialer with [number] (throws ActivityNotFoundException without one). */
    fun call(number: String = phone) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        if (requestCode >= 0) activity?.startActivityForResult(intent, requestCode) else activity?.startActivity(intent)
    }
}
