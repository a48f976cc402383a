package com.application.zomato.collections.v14.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.collections.v14.models.CollectionDetailsApi
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A collection's page: its rows, and what sharing the collection sends ([interaction]). */
class CollectionDetailsViewModel : ViewModel() {

    /** The collection's share title and url. */
    interface Interaction {
        fun getShareTitle(): String?
        fun getShareUrl(): String?
    }

    var interaction: Interaction? = null

    /** Fetches the collection's pages. */
    val dataSource = CollectionDetailsDataSource(
        RetrofitHelper.createService(CollectionDetailsApi::class.java, "Zomato"), viewModelScope)
    var items: List<UniversalRvData> = emptyList()
        private set

    /** The page's list now shows [list]. */
    fun onItemsUpdated(list: List<UniversalRvData>) {
        items = list
    }
}
