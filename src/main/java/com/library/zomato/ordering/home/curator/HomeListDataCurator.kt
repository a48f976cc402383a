package com.library.zomato.ordering.home.curator

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns the home page's answer into the list's rows: each result snippet whose data is a row, in order. */
class HomeListDataCurator {
    fun curate(response: SearchAPIResponse?): List<UniversalRvData> =
        response?.results.orEmpty().mapNotNull { it.snippetData as? UniversalRvData }
}
