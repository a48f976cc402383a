package com.library.zomato.ordering.searchv14.source

import com.google.gson.Gson
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo.SearchResultsAPIRequestData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.commons.network.NetworkCallback
import java.net.URLEncoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Turns a search request into the params of its call, and its answer into the callback's. */
class BaseSearchResultsRepoImpl {
    companion object {
        private val gson = Gson()

        /** The params of [data] as a JSON body: its page params, then each set search field. */
        @JvmStatic
        fun getRequestParamsMap(data: SearchResultsAPIRequestData): HashMap<String, Any?> {
            val params = HashMap<String, Any?>(data.requestMap)
            data.lat?.let { params["lat"] = it }
            data.long?.let { params["lon"] = it }
            data.userSearch?.let { params["q"] = it }
            data.previousSearchParams?.let { params["previous_search_params"] = it }
            data.previousSearchParamsV2?.let { params["previous_search_params_v2"] = it }
            if (data.isEventTypeIncluded) params["event_type"] = data.searchResultType.name.lowercase()
            params["version"] = data.version
            return params
        }

        /** The same params as a query string; a value that is not text goes as its JSON. */
        @JvmStatic
        fun getQueryString(data: SearchResultsAPIRequestData): String =
            getRequestParamsMap(data).entries.joinToString("&") { (key, value) ->
                val text = value as? String ?: gson.toJson(value)
                "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(text, "UTF-8")}"
            }
    }

    /** Hands a search call's answer to [callback]: the page, or the failure (an HTTP error too). */
    class ResponseCallback(private val callback: NetworkCallback<SearchAPIResponse>) : Callback<SearchAPIResponse> {
        override fun onResponse(call: Call<SearchAPIResponse>, response: Response<SearchAPIResponse>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                callback.onSuccess(body)
            } else {
                callback.onFailure(IllegalStateException("search failed with HTTP ${response.code()}"))
            }
        }

        override fun onFailure(call: Call<SearchAPIResponse>, t: Throwable) {
            callback.onFailure(t)
        }
    }
}
