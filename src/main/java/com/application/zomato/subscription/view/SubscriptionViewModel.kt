package com.application.zomato.subscription.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.application.zomato.subscription.repo.SubscriptionPageResponse
import com.application.zomato.subscription.repo.SubscriptionService
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.launch

/**
 * The subscription page's view model: the page as it loads from [service] ([pageLD]) and the
 * actions that its taps ask the page to run ([actionLD]).
 */
class SubscriptionViewModel(
    private val service: SubscriptionService = RetrofitHelper.createService(SubscriptionService::class.java)
) : ViewModel() {
    val actionLD = MutableLiveData<ActionItemData>()

    /** The page's footer (its button), from the page's data. */
    val footerContentLD = MutableLiveData<SubscriptionFooterData?>()

    /** The page as [loadPage] loads it: loading, the page, or the failure's message. */
    val pageLD = MutableLiveData<Resource<SubscriptionPageResponse>>()

    /** Asks the page to run [action]; a null action asks nothing. */
    fun resolveAction(action: ActionItemData?) {
        action?.let { actionLD.value = it }
    }

    /** Loads the page from the server; a loaded page's footer goes to [footerContentLD]. */
    fun loadPage() {
        pageLD.value = Resource.loading()
        viewModelScope.launch {
            pageLD.value = try {
                val page = service.getSubscriptionPage()
                footerContentLD.value = page.footer
                Resource.success(page)
            } catch (e: Exception) {
                Resource.error(e.message)
            }
        }
    }
}
