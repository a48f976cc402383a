/*
 * Posts a CartPageCallbackEvent and expects the home list view model to begin a LOAD_MORE request
 * with its loading flag set.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.library.zomato.ordering.home.HomeListPage
import com.library.zomato.ordering.utils.CartPageCallbackEvent
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchingObserverTest {

    @Test
    fun theCartPagesCallbackAsksTheHomeListForItsNextPage() {
        val viewModel = HomeListPage().fragment.getHomeListViewModel()
        // The event carries no data, so only its type can select the paging load.
        EventBus.post(Event<Any>(CartPageCallbackEvent))
        assertEquals(RequestType.LOAD_MORE, viewModel.requestType)
        assertEquals(true, viewModel.loadingStateLD.value)
    }
}
