package com.zomato.crystal.v3.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.crystal.data.MapData

/** The order-tracking masthead's state: its drawn height (px) and whether its offers were shown. */
class CrystalTopViewModel : ViewModel() {
    private val height = MutableLiveData<Int>()

    fun getHeightLiveData(): LiveData<Int> = height

    /** The size (px) that the offers' radar takes 90% of (unset: the radar's own size). */
    private val radarSize = MutableLiveData<Int>()

    fun getRadarSizeLiveData(): LiveData<Int> = radarSize

    fun onHeightChanged(px: Int) {
        if (height.value != px) height.value = px
    }

    var offersShown = false
        private set

    fun onOffersShown() {
        offersShown = true
    }

    /** How many times the masthead's map was drawn again. */
    var mapRefreshCount = 0
        private set

    fun onMapRefreshed() {
        mapRefreshCount++
    }

    /** The tab the masthead belongs to (sent with its events), and whether its map has loaded. */
    var tabId: String? = null
    val mapLoadedLiveData = MutableLiveData<Boolean>()

    fun onMapLoadedCallBackReceived(loaded: Boolean) {
        mapLoadedLiveData.value = loaded
    }

    /** The order's map part (where the customer is, among others). */
    val crystalMapLiveData = MutableLiveData<MapData>()

    /** The customer's pin taps, as (latitude, longitude). */
    val customerLocationClicked = MutableLiveData<Pair<String, String>>()

    fun onCustomerLocationClicked(latitude: String, longitude: String) {
        customerLocationClicked.value = latitude to longitude
    }
}
