/*
 * Posts a BrandReferralEvent on the EventBus and expects the home list's view model to start a
 * NORMAL load, shown by its request type and its loading flag.
 */
package com.application.zomato.brandreferral.view

import com.library.zomato.ordering.home.HomeListPage
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.utils.BrandReferralEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchObserverTest {

    @Test
    fun aBrandReferralReloadsTheHomeList() {
        val viewModel = HomeListPage().fragment.getHomeListViewModel()
        // The view model is obtained before the event is posted, so the page exists to receive it.
        EventBus.post(Event<Any>(BrandReferralEvent))
        assertEquals(RequestType.NORMAL, viewModel.requestType)
        assertEquals(true, viewModel.loadingStateLD.value)
    }
}
