package com.library.zomato.ordering.home.repo

import com.library.zomato.ordering.searchv14.network.SearchApiClient

/** Where the home list's page comes from: the API it asks and the params every call carries. */
interface HomeFetcher {
    val api: SearchApiClient
    val params: HashMap<String, Any?>
}
