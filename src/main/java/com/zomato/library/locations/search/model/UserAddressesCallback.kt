/*
 * Network callback that feeds an AddressSearchViewModel from a user-address response. It posts the
 * results to the view model's LiveData and caches the pinned-address config, the address list and
 * the initial display count. A response without a user address list is routed to onFailure, which
 * reprocesses whatever addresses the view model already holds.
 */
package com.zomato.library.locations.search.model

import com.library.zomato.commonskit.CommonsKit
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.useraddress.UserAddressesResponse

import kotlin.Pair

class UserAddressesCallback(val viewModel: AddressSearchViewModel): NetworkCallback<UserAddressesResponse> {

    override fun onSuccess(response: UserAddressesResponse) {
        val vm = viewModel
        var initialCount: Int? = null
        vm.loadState.postValue(Pair(1, LoadState.LOADED))
        vm.responseAddresses.postValue(response.addresses)
        response.user?.preferredLocations?.let {
            vm.preferredLocations.postValue(it)
        }
        // A missing config is posted and cached as serialized null, so an older cached config is
        // replaced rather than left behind.
        val config = response.user?.pinnedAddressConfig
        if (config != null) {
            vm.pinnedAddressConfig.postValue(config)
            BasePreferencesManager.putString("CACHED_PINNED_ADDRESSES_CONFIG", CommonsKit.getSerializer().toJson(config))
        }
        if (config == null) {
            vm.pinnedAddressConfig.postValue(null)
            BasePreferencesManager.putString("CACHED_PINNED_ADDRESSES_CONFIG", CommonsKit.getSerializer().toJson(null))
        }
        vm.sharedAddresses = response.user?.sharedAddresses
        response.user?.addresses?.let {
            // Only a positive count replaces the view model's current value: 3 sets it to 3, while
            // 0 or null keeps the previous value, which is still written to preferences below.
            val initialDisplayCount = response.user?.noOfAddrShownInitially
            if (initialDisplayCount != null && initialDisplayCount > 0)
                initialCount = initialDisplayCount
            initialCount?.let {
                vm.noOfAddrShownInitially = it
            }
            vm.addressList.postValue(it)
            AddressSearchViewModel.cacheAddresses(it)
            BasePreferencesManager.putInt(
                "CACHED_USER_INITIAL_DISPLAY_COUNT",
                vm.noOfAddrShownInitially
            )
        } ?: run {
            onFailure(Throwable())
        }
    }

    override fun onFailure(throwable: Throwable?) {
        val vm = viewModel
        vm.loadState.postValue(Pair(1, LoadState.LOADED))
        vm.processAddresses(vm.addressList.value ?: emptyList())
    }
}
