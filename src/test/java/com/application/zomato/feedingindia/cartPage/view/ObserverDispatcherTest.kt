/*
 * Posts a CartPageUpdateEvent naming one snippet id. The home list fragment must record that id as
 * pending and start a NORMAL reload.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.library.zomato.ordering.home.HomeListPage
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.utils.CartPageUpdateEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcherTest {

    @Test
    fun aCartUpdateReloadsTheHomeListForTheSnippetItNames() {
        val fragment = HomeListPage().fragment
        EventBus.post(Event(CartPageUpdateEvent, "res_7"))
        // The whole list is compared, so an id added twice or left over from an earlier event
        // would fail this check.
        assertEquals(listOf("res_7"), fragment.pendingSnippetIds)
        assertEquals(RequestType.NORMAL, fragment.getHomeListViewModel().requestType)
        assertEquals(true, fragment.getHomeListViewModel().loadingStateLD.value)
    }
}
