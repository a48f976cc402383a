/*
 * Writes the result of a location fetch back into the repo. A failure marks the load state FAILED.
 * A success stores the location, wraps it in an AddressResultModel, and then marks the state
 * LOADED.
 */
package com.zomato.library.locations.address.v2.repo

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.SavedLocationType

class LocationResultCallback(val repo: ConfirmLocationRepo):
    NetworkCallback<Any?> {
    override fun onFailure(throwable: Throwable?) {
        repo.loadStateLiveData.value = LoadState.FAILED
    }

    override fun onSuccess(`object`: Any?) {
        // Unchecked cast: a null result or one that is not a ZomatoLocation throws here, before
        // any repo state changes.
        repo.location = `object` as ZomatoLocation
        val type = when (repo.locationSource) {
            4 -> SavedLocationType.TYPE_LOCATION
            2 -> SavedLocationType.TYPE_ADDRESS
            else -> null
        }
        val id = when (repo.locationSource) {
            2 -> repo.savedAddress?.id
            4 -> repo.savedLocation?.locationId
            else -> null
        }
        // build result model
        repo.resultModel = AddressResultModel(repo.location)
        // Set after resultModel, so observers reacting to LOADED already see the new model.
        // LiveData.setValue must run on the main thread.
        repo.loadStateLiveData.value = LoadState.LOADED
    }

}
