package com.zomato.dining.deeplinks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zomato.dining.search.data.DiningSearchResultType
import com.zomato.dining.zomatoLive.ZLiveEventsDescriptionActivity
import com.zomato.dining.zomatoLive.ZomatoLiveHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiningDeeplinkRouterTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun open(link: String): Intent? = DiningDeeplinkRouter.buildIntent(context, Uri.parse(link))

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    @Test
    fun anEventLinkOpensItsDetailsAndASearchLinkTheLiveHomeWithItsFilters() {
        val details = start<ZLiveEventsDescriptionActivity>(open("zomato://dining/event/x?id=5&city=2")!!)
        val action = details.config!!.apiCallActionData!!
        assertEquals("gw/zlive/events/details", action.urlPath)
        assertEquals(mapOf("id" to "5", "city" to "2"), action.params)

        val home = start<ZomatoLiveHomeActivity>(open("zomato://dining/search?genre=comedy%20night&sort=near")!!)
        assertEquals(mapOf("genre" to "comedy night", "sort" to "near"), home.initModel!!.filters)
        assertEquals(DiningSearchResultType.EVENTS, home.initModel!!.resultType)

        assertNull(open("zomato://dining/restaurant?id=5"))
        assertNull(open("zomato://dining"))
    }
}
