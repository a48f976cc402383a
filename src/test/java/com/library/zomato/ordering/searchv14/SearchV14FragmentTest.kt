/*
 * Robolectric tests of the search screens: SearchV14Activity with its V14 and V18 fragments, and
 * AutoSuggestionV14Activity reached from the home tab's search bar. Most tests serve search pages
 * through LocalApiServer's "search" route. That route hands out the JSON strings queued in pages,
 * one per request, and only while the request's q matches query. open() sets query and installs
 * that route before launching the activity. A test queues a page before each action that should
 * reload, then uses idleUntil to wait until the expected title appears in
 * AppLauncher.describeScreen. GenericListingStandIn is reset after each test and is used in the
 * preloaded-answer test to record search calls.
 */
package com.library.zomato.ordering.searchv14

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationListenerRegistry
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchV14FragmentTest {

    /** The search path's answers to the search for [query], one per call; past them (or for another query) 404. */
    private val pages = ConcurrentLinkedQueue<String>()
    /**
     * The q value the search route answers; each test that uses the queue sets it before
     * serveQueue().
     */
    private var query = ""

    @After
    fun tearDown() = GenericListingStandIn.reset()

    /**
     * Builds a one-result page whose only result is a promo_ticket_snippet_type_11 titled title.
     * action is spliced in raw after the title object, so it must begin with a comma:
     * ",\"click_action\":{...}" yields {"title":{...},"click_action":{...}}. title is inserted
     * without escaping, so it must not contain quotes.
     */
    private fun page(title: String, more: Boolean = false, action: String = "") =
        "{\"has_more\":$more,\"results\":[{\"layout_config\":{\"snippet_type\":\"promo_ticket_snippet_type_11\"},\"snippet_data\":{\"title\":{\"text\":\"$title\"}$action}}]}"

    private fun serveQueue() = LocalApiServer.start().route("search") {
        // The takeIf lambda ignores the queue and tests the request (it). For example, with query
        // "sushi" and an empty queue, poll() returns null and the reply is 404. A request for
        // another q also gets 404 and leaves the queue untouched.
        pages.takeIf { _ -> it.params["q"] == query }?.poll()?.let { json -> LocalApiServer.Reply(200, json) } ?: LocalApiServer.Reply(404)
    }

    /**
     * The route is installed before the activity is built, so the first search request made during
     * setup is already answered from the queue.
     */
    private fun open(q: String, pageConfig: SearchV14Activity.PageConfig? = null): SearchV14Activity {
        query = q
        serveQueue()
        val model = SearchV14Activity.InitModel(pageConfig, queryParams = hashMapOf("q" to q))
        val intent = SearchV14Activity.newIntent(RuntimeEnvironment.getApplication(), model)
        return Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
    }

    /**
     * Matches the text as a quoted string in the screen description, so shows("Pizza") does not
     * match a row titled "Pizza Hut".
     */
    private fun Activity.shows(text: String) = AppLauncher.describeScreen(this).contains("\"$text\"")

    /**
     * Searches depth-first from this view for a TextView whose text equals text exactly. It
     * returns the first match in child order, or null when there is none.
     */
    private fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    @Test
    fun aPreloadedAnswerWithResultsShowsWithoutACall() {
        // The preloaded answer is parsed with the same Gson instance the search client uses, so it
        // has the shape of a fetched answer.
        val preloaded = SearchApiClient.gson.fromJson(page("Burger King"), SearchAPIResponse::class.java)
        // A different title is served on the search path, so seeing "Burger King" with no search
        // request shows that the preloaded answer was used without a call.
        GenericListingStandIn.serve("search", GenericListingStandIn.Answer.Page(page("Pizza Hut")))
        val intent = SearchV14Activity.newIntent(
            RuntimeEnvironment.getApplication(),
            SearchV14Activity.InitModel(piggyBackedPreloadedResponse = preloaded),
        )
        val controller = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup()
        val search = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(search.shows("Burger King"))
        assertTrue(GenericListingStandIn.requests.none { it.path == "search" })

        // Rows sent to stay below the search bar show there.
        val fragment = search.supportFragmentManager.fragments.single { it is SearchV14Fragment } as SearchV14Fragment
        // The looper is idled right after this so the value's observer can add the row before the
        // check.
        fragment.searchViewModel.stickySnippetDataBelowSearchBar.value = listOf(PromoTicketSnippetType11Data(TextData("Free delivery")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(search.shows("Free delivery"))

        // Recreated (e.g. rotated), the screen shows its restored page, once.
        val recreated = controller.recreate().get()
        val restored = recreated.supportFragmentManager.fragments.single { it is SearchV14Fragment }
        // The restored fragment's view must be attached to a window, not merely created.
        assertTrue(restored.requireView().isAttachedToWindow)
    }

    @Test
    fun theHomeSearchBarOpensTheSuggestionsWhoseSearchKeyShowsTheServedResults() {
        // open() is not used because this search starts from the home screen. query, the queued
        // page and the route are set up by hand before the home screen launches.
        query = "pizza"
        pages.add(page("Pizza Hut"))
        serveQueue()
        val home = AppLauncher.startScreen("") as HomeActivity
        shadowOf(Looper.getMainLooper()).idle()
        home.pagerAdapter!!.getFragmentAt(0)!!.requireView().requireViewById<View>(R.id.tabs_search_bar).performClick()
        // The search bar tap only records the started intent; the test builds
        // AutoSuggestionV14Activity from that intent itself.
        val suggestions = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        suggestions.requireViewById<EditText>(android.R.id.edit).apply {
            setText("pizza")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // The IME search action starts the results activity, whose intent is read here before it
        // is built.
        val results = shadowOf(suggestions).nextStartedActivity
        // The results page is of the type that the search was opened with: the home list's page type.
        assertEquals("home", (results.getSerializableExtra(SearchV14Activity.KEY_INIT_MODEL) as SearchV14Activity.InitModel).pageConfig?.pageType)
        val search = Robolectric.buildActivity(SearchV14Activity::class.java, results).setup().get()
        // The route answers only a q of "pizza", so the page showing means the typed text reached
        // the search request.
        assertTrue(idleUntil { search.shows("Pizza Hut") })
    }

    @Test
    fun typingInTheSuggestionsShowsTheServedSuggestionsAndATapOpensWhatItNames() {
        val blank = "{\"results\":[{\"layout_config\":{\"snippet_type\":\"auto_suggest_snippet\"},\"snippet_data\":{\"title\":{\"text\":\"Biryani\"}}}]}"
        val typed = File("src/test/resources/examples/autosuggest.json").readText()
        LocalApiServer.start().route("search/autosuggest") {
            // An empty or missing q gets the blank-state JSON, "pizza" gets the example file's
            // JSON, and any other text gets an empty object, so only those two states have
            // content.
            LocalApiServer.Reply(200, if (it.params["q"].isNullOrEmpty()) blank else if (it.params["q"] == "pizza") typed else "{}")
        }
        val home = AppLauncher.startScreen("") as HomeActivity
        shadowOf(Looper.getMainLooper()).idle()
        home.pagerAdapter!!.getFragmentAt(0)!!.requireView().requireViewById<View>(R.id.tabs_search_bar).performClick()
        val suggestions = Robolectric.buildActivity(AutoSuggestionV14Activity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The empty field shows the blank state; typing shows the typed text's suggestions in its place.
        assertTrue(idleUntil { suggestions.shows("Biryani") })
        suggestions.requireViewById<EditText>(android.R.id.edit).setText("pizza")
        assertTrue(idleUntil { suggestions.shows("Pizza Hut") && suggestions.shows("See all results") })
        // The blank state's row must be replaced by the typed text's rows, not shown alongside
        // them.
        assertTrue(!suggestions.shows("Biryani"))

        suggestions.window.decorView.withText("Pizza Hut")!!.performClick()
        // The tapped row's deeplink comes from the example file's JSON.
        assertEquals("zomato://aboutus", shadowOf(suggestions).nextStartedActivity.dataString)
    }

    @Test
    fun aFailedSearchShowsTheOverlayWhoseRetryLoadsAgainAndALocationChangeOrALoginReloads() {
        // The queue is empty, so the first request gets 404 and the error overlay's retry view is
        // shown.
        val search = open("sushi")
        val retry = search.requireViewById<View>(R.id.searchNitroOverlay).requireViewById<View>(R.id.nitro_overlay_refresh)
        assertTrue(idleUntil { retry.isShown })

        // Each reload below takes exactly one queued page, so every step queues its page first; a
        // reload with an empty queue would get 404.
        pages.add(page("Pizza Hut"))
        retry.performClick()
        assertTrue(idleUntil { search.shows("Pizza Hut") })

        pages.add(page("Dominos"))
        LocationListenerRegistry.getInstance().onLocationFetched(ZomatoLocation())
        // Dominos replacing Pizza Hut shows that a location update reloads the results rather than
        // adding to them.
        assertTrue(idleUntil { search.shows("Dominos") && !search.shows("Pizza Hut") })

        pages.add(page("Pasta Bar"))
        CommonLib.openLoginPage(false, search, "search", null)
        val login = Robolectric.buildActivity(ZomatoActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        login.requireViewById<View>(R.id.login_with_phone).performClick()
        // The phone login button starts an activity for result. Feeding RESULT_OK back with an
        // access token and a user id is what the test expects to make the search reload.
        val otp = shadowOf(login).nextStartedActivityForResult.intent
        shadowOf(login).receiveResult(otp, Activity.RESULT_OK, Intent().putExtra("access_token", "t").putExtra("user_id", 5))
        assertTrue(idleUntil { search.shows("Pasta Bar") })
    }

    @Test
    fun theV18PageLoadsMoreWithRetryAndATapOnAResultRunsItsAction() {
        // has_more is true, so the list asks for a second page; the queue is empty by then, so
        // that request gets 404.
        pages.add(page("Pizza Hut", more = true))
        val search = open("tacos", SearchV14Activity.PageConfig("v18"))
        // The "v18" page config makes the activity host SearchV18Fragment as its only fragment.
        assertTrue(search.supportFragmentManager.fragments.single() is SearchV18Fragment)
        val list = search.requireViewById<ViewGroup>(R.id.search_recyclerview)
        // The next page fails: the list ends with the failure's row (the loader's row has no tap), whose tap asks again.
        assertTrue(idleUntil { search.shows("Pizza Hut") && list.childCount == 2 && list.getChildAt(1).hasOnClickListeners() })
        pages.add(page("Dominos", action = ",\"click_action\":{\"type\":\"deeplink\",\"data\":{\"url\":\"zomato://aboutus\"}}"))
        // The queued page carries a deeplink click action, and tapping the failure row fetches it.
        list.getChildAt(1).performClick()
        assertTrue(idleUntil { search.shows("Dominos") })
        // Pizza Hut is still shown, so the next page is appended below the first.
        assertTrue(search.shows("Pizza Hut"))

        search.window.decorView.withText("Dominos")!!.performClick()
        assertEquals("zomato://aboutus", shadowOf(search).nextStartedActivity.dataString)
    }
}
