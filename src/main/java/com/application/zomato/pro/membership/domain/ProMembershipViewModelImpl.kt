package com.application.zomato.pro.membership.domain

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The membership page's state: [fetchMembershipData] asks for the page (again); each ask lands in
 * [fetchRequests] (its force flag), which the page's loader serves, and [pageState] shows loading.
 */
class ProMembershipViewModelImpl : ViewModel() {
    val pageState = MutableLiveData<MembershipPageState>()
    val fetchRequests = MutableLiveData<Boolean>()

    /** Loads the membership; a loaded page loads again only when [force]d (e.g. an order changed it). */
    fun fetchMembershipData(force: Boolean) {
        if (!force && pageState.value == MembershipPageState.Loaded) return
        pageState.value = MembershipPageState.Loading
        fetchRequests.value = force
    }
}
