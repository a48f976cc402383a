package com.library.zomato.ordering.searchv14

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import org.junit.After
import org.junit.Assert.assertEquals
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
    fun theHomeSearchBarOpensTheSuggestionsWhoseSearchKeyShowsTheServedResults() {
        GenericListingStandIn.serve("search", GenericListingStandIn.Answer.Page(page("Pizza Hut")))
        val home = AppLauncher.startScreen("") as HomeActivity
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.pagerAdapter!!.getFragmentAt(0)!!.childFragmentManager.fragments.single() as HomeListFragment
        list.onSearchBarClicked(null, null, null, null)
        val suggestions = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        suggestions.requireViewById<EditText>(android.R.id.edit).apply {
            setText("pizza")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val search = Robolectric.buildActivity(SearchV14Activity::class.java, shadowOf(suggestions).nextStartedActivity).setup().get()
        assertTrue(idleUntil { AppLauncher.describeScreen(search).contains("\"Pizza Hut\"") })
        assertEquals("pizza", GenericListingStandIn.requests.last { "q" in it.params }.params["q"])
    }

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
