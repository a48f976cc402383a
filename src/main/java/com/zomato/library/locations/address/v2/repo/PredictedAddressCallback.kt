/*
 * Handles the reply to a predicted-address request. When the reply has an address, its location is
 * applied to the repo, marked as set, and followed by an address refresh, with a post-set action
 * scheduled 1500 ms later. When there is no address, or the request fails, the repo state is reset
 * after 1500 ms. In every path, predictedAddressRequest is cleared.
 */
package com.zomato.library.locations.address.v2.repo

import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper
import com.zomato.commons.network.NetworkCallback
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse

class PredictedAddressCallback(val repo: ConfirmLocationRepo): NetworkCallback<Any?> {
    override fun onFailure(throwable: Throwable?) {
        repo.handler.postDelayed({ repo.resetState() }, 1500)
        repo.predictedAddressRequest = null
    }

    override fun onSuccess(`object`: Any?) {
        `object` as PredictedAddressResponse
        `object`.address?.let { address ->
            val location = `object`.predictedLocation
                ?: ZomatoLocationDataMapper.mapAddressToLocation(address)
            // Stored only when mapConfig exists; otherwise this step is skipped silently.
            repo.initModel.starterConfig.mapConfig?.userAddress = address
            repo.resetState()
            repo.applyLocation(location.latLng, location, true)
            repo.locationSetLiveData.value = true
            repo.notifyLocationChanged()
            repo.refreshAddress()
            repo.handler.postDelayed({ repo.performPostSetLocationAction() }, 1500)
        }?: kotlin.run {
            repo.handler.postDelayed({ repo.resetState() }, 1500)
            repo.predictedAddressRequest = null
        }
        repo.predictedAddressRequest = null
    }

}
