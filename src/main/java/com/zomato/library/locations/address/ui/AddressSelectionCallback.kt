package com.zomato.library.locations.address.ui

import android.content.Intent

/** Hears the text of the address [addressId] to share, and shares it from [activity]. */
class AddressSelectionCallback(private val activity: UserAddressesActivity, private val addressId: Int?) {
    fun onShareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
