/*
 * Network callback for an API-call action on a type-9 image-text snippet. Either outcome first
 * clears the snippet's loader flag and pushes the snippet back through the home interaction so it
 * redraws. On success, one follow-up is picked: a sub-tab refresh event is posted when the success
 * action carries RefreshSubTabsData, and otherwise the page's initial data is reloaded.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.utils.RefreshSubTabsEventKey
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.network.NetworkCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

class ApiCallbackHandler(
    private val type: V2ImageTextSnippetDataType9,
    private val model: HomeListViewModel,
    private val data: ApiCallActionData,
) : NetworkCallback<Any> {
    /**
     * A failure only resets the loader; nothing is refreshed or reloaded.
     */
    override fun onFailure(e: Throwable?) {
        type.showLoader = false
        model.interactionHome?.updateSnippet(type)
    }

    override fun onSuccess(response: Any) {
        type.showLoader = false
        model.interactionHome?.updateSnippet(type)
        val refreshSubTabsData = data.successAction?.actionData as? RefreshSubTabsData
        if (refreshSubTabsData != null) {
            EventBus.post(
                Event(RefreshSubTabsEventKey, refreshSubTabsData),
            )
        } else {
            model.getInitialData()
        }
    }
}
