package com.zomato.library.locations.search.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.CommonsKit
import com.zomato.android.locationkit.data.PinnedAddressConfig
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.search.api.LocationSearchService
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.useraddress.UserAddressesResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's saved addresses for the location search: fetched from the server
 * ([fetchUserAddresses], answered through [UserAddressesCallback]) and handed to
 * [processAddresses] for display.
 */
abstract class AddressSearchViewModel(
    private val service: LocationSearchService =
        RetrofitHelper.createService(LocationSearchService::class.java, "Zomato")
) : ViewModel() {

    /** The load state of each page part; part 1 is the saved addresses. */
    val loadState = MutableLiveData<Pair<Int, LoadState?>?>()
    val responseAddresses = MutableLiveData<List<UserAddress>?>()
    val preferredLocations = MutableLiveData<List<ZomatoLocation>>()
    val pinnedAddressConfig = MutableLiveData<PinnedAddressConfig?>()
    var sharedAddresses: List<UserAddress>? = null

    /** How many addresses show before the list is expanded. */
    var noOfAddrShownInitially = SearchResult().defaultAddressCount

    /** The saved addresses held; each new list is processed for display. */
    val addressList = MutableLiveData<List<UserAddress>>()

    /** The location row the user picked. */
    val selectedLocation = MutableLiveData<LocationItemData>()

    private val addressObserver = Observer<List<UserAddress>> { processAddresses(it) }

    init {
        addressList.observeForever(addressObserver)
    }

    /** Shows [addresses] (the held list again when a load brought none). */
    abstract fun processAddresses(addresses: List<UserAddress>)

    fun fetchUserAddresses() {
        loadState.value = Pair(1, LoadState.LOADING)
        val callback = UserAddressesCallback(this)
        service.fetchUserAddresses().enqueue(object : Callback<UserAddressesResponse> {
            override fun onResponse(call: Call<UserAddressesResponse>, response: Response<UserAddressesResponse>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else onFailure(call, Throwable("HTTP ${response.code()}"))
            }

            /** A failed load ends FAILED (after the callback's LOADED), so that the page shows its error. */
            override fun onFailure(call: Call<UserAddressesResponse>, t: Throwable) {
                callback.onFailure(t)
                loadState.postValue(Pair(1, LoadState.FAILED))
            }
        })
    }

    override fun onCleared() {
        addressList.removeObserver(addressObserver)
        super.onCleared()
    }

    companion object {
        const val CACHED_USER_ADDRESSES = "CACHED_USER_ADDRESSES"

        /** Keeps [addresses] as text, to show before the next load answers. */
        @JvmStatic
        fun cacheAddresses(addresses: List<UserAddress>) {
            BasePreferencesManager.putString(CACHED_USER_ADDRESSES, CommonsKit.getSerializer().toJson(addresses))
        }
    }
}
