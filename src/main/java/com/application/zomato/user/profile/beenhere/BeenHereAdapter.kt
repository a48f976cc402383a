package com.application.zomato.user.profile.beenhere

import androidx.paging.PagedList
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The "been here" list: the places of the last loaded [PagedList], under a last row that shows how
 * the next page's load stands (loading, or the failure's message: no connection or a plain failure).
 */
class BeenHereAdapter : UniversalAdapter() {

    /** Shows the places [list] holds so far. */
    fun submitList(list: PagedList<UniversalRvData>) {
        setData(list.snapshot())
    }

    fun updateLoadState(state: LoadState) {
        when (state) {
            LoadState.LOADING -> setLoadMoreState(LoadMoreRequestState.STARTED)
            LoadState.LOADED, LoadState.NO_CONTENT -> setLoadMoreState(LoadMoreRequestState.FINISHED)
            LoadState.INTERNET_NOT_AVBL ->
                setLoadMoreState(LoadMoreRequestState.ERROR, message = ResourceUtils.getString(R.string.emptycases_no_internet))
            LoadState.FAILED -> setLoadMoreState(LoadMoreRequestState.ERROR)
        }
    }
}
