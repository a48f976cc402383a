package com.calvizo.calvizoCommonsKit.utils.address.constants

/** Where the quick-delivery address selection was opened from; the choice is reported under it. */
enum class AddressSelectionType {
    /** The quick-delivery feed's address bar. */
    SOURCE_FEED
}
