package com.zomato.library.locations.address.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction

/**
 * The user's saved addresses ([addresses]); "add address" opens the address form, a row's
 * instruction button the delivery instruction sheet, and its share option shares it ([addressLauncher]).
 */
class UserAddressesActivity : AppCompatActivity(), AddressListHolder.AddressActionsListener {
    val addresses = ArrayList<UserAddress?>()

    val addressLauncher = AddressLauncher()

    /** The page's list: its address rows and info rows. */
    val adapter = UniversalAdapter()
    val items get() = adapter.items

    /** The page's bottom button adds an address. */
    fun handleButtonClick() = onAddAddressClicked()

    /** The user's addresses changed (one was added, edited or removed): the page's opener is told to reload them. */
    fun handleAddressEvent() = setResult(RESULT_OK)

    fun onAddAddressClicked() {
        AddressFormActivity.startForResult(this, REQUEST_ADD_ADDRESS)
    }

    /** Opens the delivery instruction sheet for the address of [action]. */
    fun onDeliveryInstructionClicked(action: DeliveryInstructionAction) {
        LocationDeliveryInstructionBottomSheet().apply {
            arguments = Bundle().apply { action.addressId?.let { putInt(ADDRESS_ID, it) } }
        }.show(supportFragmentManager, "LocationDeliveryInstructionBottomSheet")
    }

    /** Shares a saved address: its tag and text go to the callback, which shares them. */
    inner class AddressLauncher {
        fun shareAddress(addressId: Int?, callback: AddressSelectionCallback) {
            val address = addresses.firstOrNull { it?.id == addressId } ?: return
            callback.onShareText(listOfNotNull(address.alias, address.displayAddress).joinToString("\n"))
        }
    }

    companion object {
        const val REQUEST_ADD_ADDRESS = 1010
        const val ADDRESS_ID = "address_id"
    }
}
