package com.zomato.dining.trBookingFlowV2.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData

/** The table booking page's state: the last refresh a server action asked for, and the page's loads. */
class TrBookingViewModel : ViewModel() {

    val refreshData = MutableLiveData<RefreshTrBookingPageActionData?>()

    /** How many times the page was (re)loaded. */
    val pageLoads = MutableLiveData<Int>()

    /** Refreshes the booking as [data] asks ([source]: what asked for it). */
    fun refreshBooking(data: RefreshTrBookingPageActionData?, source: String?) {
        refreshData.value = data
    }
}
