package com.library.zomato.ordering.searchv14

import android.os.Looper
import com.application.zomato.AppLauncher
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchV14FragmentTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    private fun page(title: String) =
        "{\"results\":[{\"layout_config\":{\"snippet_type\":\"promo_ticket_snippet_type_11\"},\"snippet_data\":{\"title\":{\"text\":\"$title\"}}}]}"

    @Test
    fun aPreloadedAnswerWithResultsShowsWithoutACall() {
        val preloaded = SearchApiClient.gson.fromJson(page("Burger King"), SearchAPIResponse::class.java)
        GenericListingStandIn.serve("search", GenericListingStandIn.Answer.Page(page("Pizza Hut")))
        val intent = SearchV14Activity.newIntent(
            org.robolectric.RuntimeEnvironment.getApplication(),
            SearchV14Activity.InitModel(piggyBackedPreloadedResponse = preloaded),
        )
        val search = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppLauncher.describeScreen(search).contains("\"Burger King\""))
        assertTrue(GenericListingStandIn.requests.none { it.path == "search" })
    }
}
