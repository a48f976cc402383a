package com.zomato.android.zcommons.zcaller

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Calls the first of [phoneNumbers] from [activity] (nothing without a number); [sourceType] says which party it is. */
class CallHelper(private val activity: Activity, private val phoneNumbers: ArrayList<String>?, val sourceType: Int) {
    fun startCall() {
        val number = phoneNumbers?.firstOrNull { it.isNotBlank() } ?: return
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
