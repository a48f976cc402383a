package com.zomato.crystal.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalResponseV2

/**
 * The order-tracking screen's data: each fetch posts a loading state, then the server's answer
 * or an error, to [crystalData]. An answer to an older fetch that arrives after a newer one was
 * asked for is dropped.
 */
class CrystalRepository(private val fetcher: CrystalFetcherV2Impl) {

    private val _crystalData = MutableLiveData<Resource<CrystalResponseV2>>()
    val crystalData: LiveData<Resource<CrystalResponseV2>> = _crystalData
    val crystalResponseLiveData: LiveData<Resource<CrystalResponseV2>> get() = _crystalData

    /** The order's extra data (fetched beside the order; none until then). */
    private val _secondaryData = MutableLiveData<Resource<CrystalResponseV2>?>()
    val secondaryData: LiveData<Resource<CrystalResponseV2>?> = _secondaryData

    /** Replaces the order's data (null: none, e.g. before the page loads again). */
    fun setPrimaryData(data: Resource<CrystalResponseV2>?) {
        _crystalData.value = data
    }

    /** Replaces the order's extra data (null: none). */
    fun setSecondaryData(data: Resource<CrystalResponseV2>?) {
        _secondaryData.value = data
    }

    /** Read on the thread the answer arrives on. */
    @Volatile
    private var requestCount = 0

    /** Fetches order [tabId] again; [params] (e.g. a deep link's) go with the request. */
    fun fetchCrystalData(tabId: String, params: Map<String, String> = emptyMap()) {
        val request = ++requestCount
        // The last good data stays in the loading state, so the screen can keep showing it.
        _crystalData.postValue(Resource.loading(_crystalData.value?.data))
        fetcher.fetchCrystalData(tabId, params) { result ->
            if (request == requestCount) _crystalData.postValue(result)
        }
    }
}
