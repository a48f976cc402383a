/*
 * Posts a CartPageScrollEvent whose SimilarCartEventData holds one deeplink action, and expects
 * the home list activity to start an intent for that action.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.home.HomeListPage
import com.library.zomato.ordering.utils.CartPageScrollEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcher2Test {

    @Test
    fun theCartPagesEventRunsItsActionsOnTheHomeList() {
        val activity = HomeListPage().activity
        val open = ActionItemData("deeplink", DeeplinkActionData("zomato://aboutus"))
        // The action is wrapped in a list, so the event's data can carry several actions.
        EventBus.post(Event(CartPageScrollEvent, SimilarCartEventData(listOf(open), "home")))
        // nextStartedActivity is read without idling, so the deeplink must be opened while the
        // post is handled.
        assertEquals("zomato://aboutus", shadowOf(activity).nextStartedActivity.dataString)
    }
}
