/*
 * Robolectric tests of dining deep links opened through AppLauncher.startScreen. serve registers a
 * JSON file from src/test/resources/examples with GenericListingStandIn under a request path.
 * paramsOf reads the query parameters of the latest request recorded for that path. An event link
 * opens ZLiveEventsDescriptionActivity and a search link opens ZomatoLiveHomeActivity, with the
 * link's query values passed on as request parameters. A link naming no known screen leaves
 * DeepLinkRouter finishing.
 */
package com.zomato.dining.deeplinks

import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.dining.zomatoLive.ZLiveEventsDescriptionActivity
import com.zomato.dining.zomatoLive.ZomatoLiveHomeActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiningDeeplinkRouterTest {

    @After
    fun reset() = GenericListingStandIn.reset()

    private fun serve(path: String, example: String) =
        GenericListingStandIn.serve(path, GenericListingStandIn.Answer.Page(File("src/test/resources/examples/$example").readText()))

    /**
     * last() throws when no recorded request has this path, which fails the test.
     */
    private fun paramsOf(path: String) = GenericListingStandIn.requests.last { it.path == path }.params

    @Test
    fun anEventLinkOpensTheEventLoadedFromItsApiCall() {
        serve("gw/zlive/events/details", "live_event.json")
        val screen = AppLauncher.startScreen("zomato://dining/event?id=5&city=2")
        assertTrue(screen is ZLiveEventsDescriptionActivity)
        assertTrue(idleUntil { AppLauncher.describeScreen(screen).contains("Comedy night at the Hall, 8 pm") })
        // The map must match exactly, so the request may carry no parameters besides id and city.
        assertEquals(mapOf("id" to "5", "city" to "2"), paramsOf("gw/zlive/events/details"))
    }

    @Test
    fun aSearchLinkOpensTheLiveHomeLoadedWithItsFilters() {
        serve("search", "live_events.json")
        // The %20 in the link arrives as a space, so the genre parameter reads "comedy night".
        val screen = AppLauncher.startScreen("zomato://dining/search?genre=comedy%20night&sort=near")
        assertTrue(screen is ZomatoLiveHomeActivity)
        assertTrue(idleUntil { AppLauncher.describeScreen(screen).contains("Stand-up open mic") })
        assertEquals("comedy night" to "near", paramsOf("search").let { it["genre"] to it["sort"] })
    }

    @Test
    fun aDiningLinkThatNamesNoScreenOpensNothing() {
        val screen = AppLauncher.startScreen("zomato://dining/restaurant?id=5")
        // The smart cast lets isFinishing be read once the screen is known to be a DeepLinkRouter.
        assertTrue(screen is DeepLinkRouter && screen.isFinishing)
    }
}
