package com.zomato.library.locations.address.v2.viewmodels

/** An address form input's model. */
interface AddressFieldViewModel {
    /** Told of focus and text changes of an address field's input. */
    interface AddressFieldInteraction {
        fun onTextFocusGained()
        fun onTextChanged(text: String)
        fun onAddressFieldTextChanged(identifier: String, text: String, oldText: String?)
        fun onAddressFieldFocused(identifier: String, text: String)
        fun onAddressFieldUnfocused(identifier: String, text: String)
    }
}
