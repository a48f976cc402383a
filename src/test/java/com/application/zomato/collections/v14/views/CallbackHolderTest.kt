/*
 * Answers the collection-details request first with a failure and then with a success, and opens
 * CollectionDetailsActivity. It checks that the refresh button on the error overlay reloads the
 * page. The reloaded adapter must hold a header card built from the collection title and count,
 * followed by one card per result, and the overlay must be hidden.
 */
package com.application.zomato.collections.v14.views

import android.view.View
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.library.zomato.commonskit.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackHolderTest {

    @Test
    fun aFailedCollectionPageShowsTheErrorAndItsRetryListsTheHeaderCardThenThePlaces() {
        var calls = 0
        LocalApiServer.start().route("getCollectionDetails") {
            // The counter makes only the first call fail with 500. Every later call returns the
            // collection with two places.
            if (++calls == 1) LocalApiServer.Reply(500)
            else LocalApiServer.Reply(200, """{"title":"Date night","subtitle":"Cosy places","count":2,
                "results":[{"title":"Cafe A"},{"title":"Bistro B"}]}""")
        }
        val activity = AppLauncher.startScreen(CollectionDetailsActivity::class.java.name) as CollectionDetailsActivity
        val fragment = activity.detailsFragment!!
        // This test treats overlay type 1 as the error overlay that carries the refresh button.
        assertTrue(AppLauncher.idleUntil { fragment.homeNitroOverlay.overlayType == 1 })

        fragment.homeNitroOverlay.findViewById<View>(R.id.nitro_overlay_refresh)!!.performClick()
        // 3 items = 1 header card + 2 result cards.
        assertTrue(AppLauncher.idleUntil { fragment.adapter.itemCount == 3 })
        val cards = fragment.adapter.items.map { it as HomeSmallCardData }
        assertEquals(listOf("Date night", "Cafe A", "Bistro B"), cards.map { it.title })
        assertEquals(2, cards[0].count)
        assertEquals(View.GONE, fragment.homeNitroOverlay.visibility)
    }
}
