package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData

/** A default tag's chip with the input ([addressField]) where its name is typed. */
class AddressTagWithText(
    addressTag: AddressTag,
    selectedAddressTag: LiveData<AddressTag>,
    enabled: LiveData<Boolean>?,
    val addressField: AddressField,
    val shouldHideKeyboardOnUnSelection: Boolean
) : AddressTagWithSelection(addressTag, selectedAddressTag, enabled)
