package com.zomato.crystal.v3.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The order-tracking masthead's state: its drawn height (px) and whether its offers were shown. */
class CrystalTopViewModel : ViewModel() {
    private val height = MutableLiveData<Int>()

    fun getHeightLiveData(): LiveData<Int> = height

    fun onHeightChanged(px: Int) {
        if (height.value != px) height.value = px
    }

    var offersShown = false
        private set

    fun onOffersShown() {
        offersShown = true
    }
}
