package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The save-address page's state: the page closes when [closePageEvent] turns true. */
class SaveAddressViewModel : ViewModel() {
    val closePageEvent = MutableLiveData<Boolean>()

    /** The address text typed for the page (e.g. picked on the map), while the page takes it. */
    val addressTextLiveData = MutableLiveData<String?>()

    /** The page's cross was tapped: the page closes. */
    fun onCrossClicked() {
        closePageEvent.value = true
    }
}
