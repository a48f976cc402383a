package com.library.zomato.ordering.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.home.curator.HomeListDataCurator
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.ordering.searchv14.source.BaseSearchResultsRepoImpl
import com.zomato.arkit.helpers.ArSupportHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData

/**
 * Loads more items of the home list's horizontal rails: a rail with a load-more call
 * ([HorizontalListRvData.loadMoreConfig]) asks it through [api], one call per rail at a time; the
 * rail grown by the answer's rows (made by [curator]) comes out in [listUpdatedLD] as (old rail, new rail).
 */
class HorizontalListLoadMoreHelper(
    private val api: SearchApiClient,
    private val curator: () -> HomeListDataCurator,
) {
    private val listUpdated = MutableLiveData<Pair<HorizontalListRvData, HorizontalListRvData>>()
    val listUpdatedLD: LiveData<Pair<HorizontalListRvData, HorizontalListRvData>> = listUpdated

    private val loadingRails = HashSet<HorizontalListRvData>()

    fun handleBaseLoadMoreConfig(rail: HorizontalListRvData) {
        val config = rail.loadMoreConfig ?: return
        val url = config.url ?: return
        if (!loadingRails.add(rail)) return
        val body = HashMap<String, Any?>().apply { config.postBody?.let { put("postback_params", it) } }
        api.fetchSearchResultsWithBody(
            url, body, BasePreferencesManager.getString("is-ar-capable", "0"), false, ArSupportHelper.getSupportStatus(),
        ).enqueue(
            BaseSearchResultsRepoImpl.ResponseCallback(object : NetworkCallback<SearchAPIResponse> {
                override fun onSuccess(response: SearchAPIResponse) {
                    loadingRails.remove(rail)
                    val grown = rail.horizontalListItems.orEmpty() + curator().curate(response)
                    listUpdated.postValue(rail to HorizontalListRvData(rail.listType, grown))
                }

                override fun onFailure(e: Throwable?) {
                    loadingRails.remove(rail)
                }
            }),
        )
    }
}
