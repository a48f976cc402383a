package com.zomato.library.locations.address.ui

import androidx.appcompat.app.AppCompatActivity
import com.zomato.library.locations.address.activity.AddressFormActivity

/** The user's saved addresses; "add address" opens the address form. */
class UserAddressesActivity : AppCompatActivity() {
    fun onAddAddressClicked() {
        AddressFormActivity.startForResult(this, REQUEST_ADD_ADDRESS)
    }

    companion object {
        const val REQUEST_ADD_ADDRESS = 1010
    }
}
