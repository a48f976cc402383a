/*
 * Opens SearchV14Activity with a first search page and waits until that page's title appears in
 * the screen description. It then swaps the served page and posts a ReferralUpdateEvent carrying
 * SearchRefreshData. The second title can only appear through a new search request, so the event
 * must cause a reload. tearDown resets what was served.
 */
package com.application.zomato.brandreferral.view

import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.android.zcommons.utils.ReferralUpdateEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.data.action.SearchRefreshData
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcher2Test {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    /**
     * Builds a search page with one promo snippet carrying the given title. Only the title differs
     * between the two pages.
     */
    private fun page(title: String) =
        """{"results":[{"layout_config":{"snippet_type":"promo_ticket_snippet_type_11"},"snippet_data":{"title":{"text":"$title"}}}]}"""

    @Test
    fun aReferralUpdateReloadsTheSearchPage() {
        GenericListingStandIn.serve("search", Page(page("Pizza Hut")))
        val intent = SearchV14Activity.newIntent(RuntimeEnvironment.getApplication(), SearchV14Activity.InitModel())
        val search = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        // The quotes in the match require the whole text value, not part of a longer string.
        assertTrue(idleUntil { AppLauncher.describeScreen(search).contains("\"Pizza Hut\"") })

        // The second page is served before the event is posted, so any reload from here on gets
        // the new title.
        GenericListingStandIn.serve("search", Page(page("Taco Bell")))
        EventBus.post(Event(ReferralUpdateEvent, SearchRefreshData()))
        assertTrue(idleUntil { AppLauncher.describeScreen(search).contains("\"Taco Bell\"") })
    }
}
