package com.zomato.library.locations.share

/** Where saving an address that someone shared stands. */
sealed class SaveSharedAddressState {
    object Loading : SaveSharedAddressState()
    class ErrorState(val message: String?) : SaveSharedAddressState()
}
