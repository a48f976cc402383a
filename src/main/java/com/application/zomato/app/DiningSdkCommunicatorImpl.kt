package com.application.zomato.app

import android.content.Context
import com.google.gson.Gson
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.filters.data.FilterObject

/** The app's side of the dining kit: the dining pages open the app's search through it. */
class DiningSdkCommunicatorImpl {

    /**
     * Opens the search page for the dining search [searchId] ([query], [pageType], what opened it
     * ([source], [searchSource]), its filters, the server's piggyback params and [extraParams] go
     * with it as query params); [preloadedResponse]: results it shows at once.
     */
    fun openSearch(
        context: Context,
        searchId: String?,
        query: String?,
        pageType: String?,
        source: String?,
        filterObject: FilterObject?,
        piggybackData: String?,
        trackingData: String?,
        searchSource: String?,
        extraParams: HashMap<String, String>?,
        isFromAutoSuggestion: Boolean,
        preloadedResponse: SearchAPIResponse?,
    ) {
        val params = HashMap<String, String>()
        extraParams?.let { params.putAll(it) }
        searchId?.let { params["search_id"] = it }
        query?.let { params["q"] = it }
        pageType?.let { params["page_type"] = it }
        source?.let { params["source"] = it }
        filterObject?.let { params["filters"] = Gson().toJson(it) }
        piggybackData?.let { params["previous_search_params"] = it }
        trackingData?.let { params["tracking_data"] = it }
        searchSource?.let { params["search_source"] = it }
        if (isFromAutoSuggestion) params["is_from_auto_suggestion"] = "true"
        val model = SearchV14Activity.InitModel(piggyBackedPreloadedResponse = preloadedResponse, queryParams = params)
        context.startActivity(SearchV14Activity.newIntent(context, model))
    }
}
