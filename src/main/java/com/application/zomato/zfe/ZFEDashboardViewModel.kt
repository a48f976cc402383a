package com.application.zomato.zfe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.lib.data.action.GenericRefreshData

/**
 * The ZFE dashboard's state: each load of the page ([fetchData]) is raised on [loadRequests] with
 * how it was asked (its [RequestType]) and the server's refresh data (postback params and body).
 */
class ZFEDashboardViewModel : ViewModel() {

    /** One load of the page. */
    class LoadRequest(val requestType: RequestType, val refreshData: GenericRefreshData?)

    val loadRequests = MutableLiveData<LoadRequest>()

    fun fetchData(requestType: RequestType, refreshData: GenericRefreshData?) {
        loadRequests.value = LoadRequest(requestType, refreshData)
    }
}
