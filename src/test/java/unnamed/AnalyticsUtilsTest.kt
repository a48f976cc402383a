/*
 * Checks that AnalyticsUtils.trackEvent fills an AnalyticsEvent's eventData from LocationKit's
 * current location, the restaurant, the menu items and a given restaurant id, then sends the
 * event. Sending is observed through ShadowLog as one EventTracker log line that holds the event's
 * group.
 */
package unnamed

import com.library.zomato.ordering.analytics.MenuItemTrackData
import com.library.zomato.ordering.data.Restaurant
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.commons.common.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsUtilsTest {

    @Test
    fun anEventGetsTheLocationRestaurantAndItemAndIsSent() {
        // The place name of LocationKit's current location is what becomes LocationName.
        LocationKit.currentLocation = ZomatoLocation().apply { place = POIData(name = "Connaught Place") }
        val event = AnalyticsEvent.Builder().apply { group = "AddToCart" }.build()
        // The cuisines string is split on commas: the first entry gives PrimaryCuisine and the
        // second gives SecondaryCuisine without its leading space, so "Pizza, Italian, Fast Food"
        // gives Pizza and Italian.
        val restaurant = Restaurant("Pizza Hut", 12, cuisines = "Pizza, Italian, Fast Food", chainID = 4)

        // The last argument, 99, differs from the restaurant's 12 so the check can tell which id
        // is used.
        AnalyticsUtils.trackEvent(event, restaurant, arrayListOf(MenuItemTrackData("margherita", 2, 299.0, "veg")), 99)

        val data = event.eventData
        assertEquals("Connaught Place", data["LocationName"])
        assertEquals(99, data["RestaurantID"]) // the given id replaces the restaurant's
        assertEquals("Pizza", data["PrimaryCuisine"])
        assertEquals("Italian", data["SecondaryCuisine"])
        // af_price is the item's unit price of 299.0, not 2 × 299.0 = 598.0 for its quantity.
        assertEquals(299.0, data["af_price"])
        // single() also proves the event was logged exactly once under the EventTracker tag.
        assertTrue(ShadowLog.getLogsForTag("EventTracker").single().msg.contains("group=AddToCart"))
    }
}
