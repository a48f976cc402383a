package com.library.zomato.ordering.leaderboard

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseClasses.RequestType

/**
 * Keeps which endpoint the leaderboard loads and why; [request] tells the page to load
 * [endpoint] with [postParams] again from its first page.
 */
class LeaderBoardRequestHelper {
    var requestType: RequestType? = null
    var endpoint: String? = null
        private set
    var postParams: String? = null
        private set
    val request = MutableLiveData<RequestType?>()

    fun requestFromStartWithEndpoint(url: String, postParams: String?) {
        endpoint = url
        this.postParams = postParams
        request.value = requestType
    }
}
