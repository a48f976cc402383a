package com.application.zomato.subscription.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The subscription page's view model: the actions that its taps ask the page to run ([actionLD]). */
class SubscriptionViewModel : ViewModel() {
    val actionLD = MutableLiveData<ActionItemData>()

    /** The page's footer (its button), from the page's data. */
    val footerContentLD = MutableLiveData<SubscriptionFooterData?>()

    /** Asks the page to run [action]; a null action asks nothing. */
    fun resolveAction(action: ActionItemData?) {
        action?.let { actionLD.value = it }
    }
}
