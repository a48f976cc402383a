package com.zomato.library.locations.search.api

import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.model.SearchResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Runs the location searches over [service]; each query's result (null when it failed) is posted to [searchResult]. */
class LocationSearchRepository(private val service: LocationSearchService) {

    val searchResult = MutableLiveData<SearchResult?>()

    fun search(query: String) {
        service.search(query).enqueue(object : Callback<SearchResult> {
            override fun onResponse(call: Call<SearchResult>, response: Response<SearchResult>) = searchResult.postValue(response.body())
            override fun onFailure(call: Call<SearchResult>, t: Throwable) = searchResult.postValue(null)
        })
    }
}
