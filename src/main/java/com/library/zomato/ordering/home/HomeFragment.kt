package com.library.zomato.ordering.home

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource

/**
 * The home tab's page that holds the home list under its header: it keeps what the list hands its
 * header (the data above the search bar, the location pill and the stories).
 */
open class HomeFragment : BaseFragment() {
    var searchBarTopData: SearchBarTopData? = null
        private set
    var locationHeaderPillData: LocationHeaderPillData? = null
        private set
    var storiesResource: Resource<Pair<String, ZStoriesResponseData>>? = null
        private set

    fun setSearchBarTop(data: SearchBarTopData?) {
        searchBarTopData = data
    }

    fun setLocationHeaderPill(data: LocationHeaderPillData?) {
        locationHeaderPillData = data
    }

    fun onStoriesLoaded(resource: Resource<Pair<String, ZStoriesResponseData>>) {
        storiesResource = resource
    }
}
