package com.library.zomato.ordering.home.repo

import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.commonskit.RetrofitHelper

/** The home page as the search API gives it. */
class HomeSearchDataFetcher : HomeFetcher {
    override val api: SearchApiClient = RetrofitHelper.createService(SearchApiClient::class.java, SearchApiClient.gson)
    override val params: HashMap<String, Any?> = HashMap()
}
