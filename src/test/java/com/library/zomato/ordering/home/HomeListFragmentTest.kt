package com.library.zomato.ordering.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoTicketSnippetType11Data
import com.library.zomato.ordering.searchv14.server.SearchStandIn
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeListFragmentTest {

    /** The search path's answers, one per call in order; a call past them fails (404). */
    private val pages = ConcurrentLinkedQueue<String>()
    /** A tab's answer by the tab id that a call names; the tab ids of all calls, in order. */
    private val tabPages = HashMap<String, String>()
    private val tabCalls = CopyOnWriteArrayList<String>()
    private val tabParams = ConcurrentHashMap<String, Map<String, String>>()
    private val calls = AtomicInteger()
    @Volatile private var lastParams = emptyMap<String, String>()

    /** A page of [titles]' rows, and whether the server has [more]. */
    private fun page(vararg titles: String, more: Boolean = true) = titles.joinToString(",", "{\"has_more\":$more,\"results\":[", "]}") {
        "{\"layout_config\":{\"snippet_type\":\"promo_ticket_snippet_type_11\"},\"snippet_data\":{\"title\":{\"text\":\"$it\"}}}"
    }

    /** Opens the app; returns its home tab's home list page. */
    private fun homeList(): Pair<HomeActivity, HomeListFragment> {
        LocalApiServer.start().route("search") {
            calls.incrementAndGet()
            lastParams = it.params
            val tab = SearchStandIn.tabOf(it).also(tabCalls::add)
            tabParams[tab] = it.params
            (if (tab.isEmpty()) pages.poll() else tabPages[tab])?.let { LocalApiServer.Reply(200, it) } ?: LocalApiServer.Reply(404)
        }
        val activity = AppLauncher.startScreen("") as HomeActivity
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.pagerAdapter!!.getFragmentAt(0)!!.childFragmentManager.fragments.single() as HomeListFragment
    }

    private fun rows(fragment: HomeListFragment) =
        fragment.getAdapter().items.filterIsInstance<PromoTicketSnippetType11Data>().map { it.titleData?.text }

    @Test
    fun theHomeTabShowsTheServedRowsAndLoadsMoreAtTheEndOfTheList() {
        pages.addAll(listOf(page("Pizza", "Burgers"), page("Sushi", more = false)))
        val (activity, fragment) = homeList()
        // The last row shown asks for the next page, which is added below; a page without more ends the list with its footer.
        assertTrue(idleUntil { fragment.getAdapter().items.lastOrNull() is UniversalFooterViewRenderer.FooterData })
        assertEquals(2, calls.get())
        assertEquals(listOf("Pizza", "Burgers", "Sushi"), rows(fragment))
        assertTrue(AppLauncher.describeScreen(activity).contains("\"Pizza\""))
        assertEquals(View.GONE, fragment.requireView().requireViewById<View>(R.id.homeNitroOverlay).visibility)
    }

    @Test
    fun aFailedLoadKeepsTheOverlayWhoseRetryLoadsAgainAndATabChangeReplacesTheRows() {
        val (_, fragment) = homeList()
        val overlay = fragment.requireView().requireViewById<View>(R.id.homeNitroOverlay)
        assertTrue(idleUntil { calls.get() == 1 })
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals(emptyList<String>(), rows(fragment))

        pages.add(page("Pizza"))
        val retry = overlay.requireViewById<View>(R.id.nitro_overlay_refresh)
        assertTrue(retry.isShown)
        retry.performClick()
        // The retry's page, then its failed next page.
        assertTrue(idleUntil { calls.get() == 3 })
        assertEquals(listOf("Pizza"), rows(fragment))
        assertEquals(View.GONE, overlay.visibility)

        pages.add(page("Tacos"))
        fragment.getHomeListViewModel().refreshPageWithTabAndFilter(false)
        assertTrue(idleUntil { rows(fragment) == listOf("Tacos") })
        // Its failed next page comes first, so the filter's page below is not taken by it.
        assertTrue(idleUntil { calls.get() == 5 })

        // The search bar's filter icon: the page loads again with the filter.
        pages.add(page("Salads"))
        val veg = FilterObject.FilterButtonState("veg", isApplied = true)
        fragment.onSearchBarFilterClicked(SearchBarData(trailingIconData = IconData(null, clickAction = ActionItemData(null, FilterActionData(filterButtonState = veg)))))
        assertTrue(idleUntil { rows(fragment) == listOf("Salads") })
        assertTrue(lastParams["veg"].orEmpty().contains("\"is_applied\":true"))
    }

    @Test
    fun aPullToRefreshGoesToTheHostWhichLoadsThePageAgain() {
        pages.add(page("Pizza"))
        val (_, fragment) = homeList()
        assertTrue(idleUntil { calls.get() == 2 })
        pages.add(page("Tacos"))
        val swipe = fragment.requireView().requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipe.isRefreshing = true
        // The layout's own pull gesture ends in its listener.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(idleUntil { rows(fragment) == listOf("Tacos") })
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun theServedRailShowsItsTabsAndATappedTabLoadsItsPageWhileTheNextTabIsFetchedAheadAndShownWithoutARequest() {
        // The example page's rail: each tab's title and post body come with its open-tab action; one tab beside a picked one is fetched ahead.
        pages.add(File("src/test/resources/examples/home_feed_tabs.json").readText())
        tabPages["nearby"] = page("Tacos", more = false)
        tabPages["pickup"] = page("Sushi", more = false)
        val (activity, fragment) = homeList()
        val rail = fragment.requireView().requireViewById<ZTabSnippetType5>(R.id.homeTabSnippet)
        assertTrue(idleUntil { rows(fragment) == listOf("50% off on your first order") && rail.isShown })
        assertTrue(AppLauncher.describeScreen(activity).let { it.contains("\"Nearby\"") && it.contains("\"Pickup\"") })

        // A tap on "Nearby" loads its page, by its tab id; then "Pickup" is fetched ahead.
        rail.getTabAt(0)!!.view.performClick()
        assertTrue(idleUntil { rows(fragment) == listOf("Tacos") && fragment.getHomeListViewModel().prefetchHelper.hasResults("pickup") })
        assertEquals(listOf("nearby", "pickup"), tabCalls.filter { it.isNotEmpty() })
        // The fetch ahead carries the list's filters under their name.
        assertTrue(tabParams["pickup"]!!.containsKey("filters") && !tabParams["pickup"]!!.containsKey(""))

        // "Pickup" shows the kept rows, whose page has no more: its last row asks for nothing, nor does anything else.
        rail.getTabAt(1)!!.view.performClick()
        assertTrue(idleUntil { rows(fragment) == listOf("Sushi") })
        assertFalse(fragment.getHomeListViewModel().hasMore)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("nearby", "pickup"), tabCalls.filter { it.isNotEmpty() })
    }

    @Test
    fun aStoryRowShowsAndATapOpensTheLoadedStories() {
        pages.add(File("src/test/resources/examples/home_feed_stories.json").readText())
        LocalApiServer.start().route("gw/stories/details") { LocalApiServer.Reply(200, File("src/test/resources/examples/stories.json").readText()) }
        val (activity, fragment) = homeList()
        fun stories(view: View): List<View> = if (view is ProgressiveImageView) listOf(view)
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { stories(group.getChildAt(it)) } }.orEmpty()
        // The two stories side by side show as one story line.
        assertTrue(idleUntil { stories(fragment.requireView()).size == 2 })

        stories(fragment.requireView())[1].performClick()
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ZStoriesActivity::class.java.name, opened.component!!.className)
        val wrapper = opened.getSerializableExtra(ZStoriesActivity.EXTRA_STORIES) as ZStoriesPiggybackWrapper
        assertEquals(1, wrapper.clickedZStoryPosition)
        assertEquals(listOf("s1", "s2"), wrapper.zStoryPiggybackList!!.map { it.lockDownStoryData?.id })
    }

    @Test
    fun aSnippetCallThatRefreshesSubTabsReloadsTheListsOfTheTabsItNames() {
        pages.add(page("Pizza", more = false))
        val (_, fragment) = homeList()
        assertTrue(idleUntil { rows(fragment) == listOf("Pizza") })
        fun refresh(vararg ids: String) = ApiCallbackHandler(V2ImageTextSnippetDataType9(), fragment.getHomeListViewModel(),
            ApiCallActionData(successAction = ActionItemData("refresh_sub_tabs", RefreshSubTabsData(ids.toList())))).onSuccess(Any())
        refresh("other")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls.get())
        // Every home list still open (earlier tests' too) hears the refresh: each gets the same page.
        LocalApiServer.start().route("search") { LocalApiServer.Reply(200, page("Tacos", more = false)) }
        refresh("other", fragment.tabId!!)
        assertTrue(idleUntil { rows(fragment) == listOf("Tacos") })
    }
}
