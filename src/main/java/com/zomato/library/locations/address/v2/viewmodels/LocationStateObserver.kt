package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.Observer

/** Keeps the confirm-location controller's latest state (a view visibility). */
class LocationStateObserver : Observer<Int> {
    var state: Int = ConfirmLocationViewModel.DEFAULT_STATE
        private set

    override fun onChanged(value: Int) {
        state = value
    }
}
