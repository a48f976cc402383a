package com.library.zomato.ordering.searchv14

import com.zomato.android.zcommons.filters.data.SearchTrackingHelperData
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource

/** What a results list tells the screen that holds it: filters, search tracking, the header data and stories. */
interface SearchListFragmentListener {
    fun setFilterApplied(applied: Boolean)

    fun getSearchTrackingData(): SearchTrackingHelperData?

    fun onFilterApplied()

    fun setSearchBarTop(data: SearchBarTopData?)

    fun setLocationHeaderPill(data: LocationHeaderPillData?)

    fun onStoriesLoaded(storiesResource: Resource<Pair<String, ZStoriesResponseData>>)
}
