/*
 * Checks what ApiCallbackHandler does after a successful snippet API call. A "refresh_sub_tabs"
 * success action posts that action's data on the EventBus under RefreshSubTabsEventKey and makes
 * no search request. With no success action, the handler reloads the home list's first page
 * through the view model's repository. A real HomeRepository2 is wired to a Retrofit service
 * answered by SearchStandIn. A stub HomeInteraction records redrawn snippets, and an EventListener
 * records posted events.
 */
package com.library.zomato.ordering.home

import android.os.Parcelable
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.home.repo.HomeRepository2
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.ordering.searchv14.server.SearchStandIn
import com.library.zomato.ordering.utils.RefreshSubTabsEventKey
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventListener
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiCallbackHandlerTest {

    /**
     * Clears SearchStandIn's served pages and recorded requests so they do not carry over into
     * other tests.
     */
    @After
    fun tearDown() = SearchStandIn.reset()

    @Test
    fun aSuccessfulCallRedrawsTheSnippetThenPostsRefreshSubTabsOrReloadsTheInitialData() {
        SearchStandIn.start()
        // The empty key answers the call that names no tab, which is the home list's own first
        // page. Its single result has id "r1", so the reload can be checked by that id.
        SearchStandIn.pages[""] = "{\"results\":[{\"layout_config\":{\"snippet_type\":\"res\",\"id\":\"r1\"}}]}"
        val model = HomeListViewModel(HomeRepository2(RetrofitHelper.createService(SearchApiClient::class.java), HashMap()))
        val redrawn = ArrayList<V2ImageTextSnippetDataType9>()
        model.interactionHome = object : HomeInteraction {
            override fun updateSnippet(data: V2ImageTextSnippetDataType9) {
                redrawn.add(data)
            }
            // Only updateSnippet is of interest; the other members are stubs that do nothing.
            override val currentState: Parcelable? = null
            override fun setupSwipeRefreshUiOffset(isBelowTab: Boolean) = Unit
            override fun onTabSelected(snippet: BaseTabSnippet?, title: String?, isFirstTimeSwitchingParentTab: Boolean, isFirstTab: Boolean, dontPropagateFilters: Boolean, disableSearchTextOnTabSwitch: Boolean?) = Unit
        }
        val posted = ArrayList<Event<*>>()
        val listener = object : EventListener {
            override fun onEventReceived(event: Event<*>) {
                posted.add(event)
            }
        }
        // Registered before either handler runs, so the refresh event is captured.
        EventBus.register(RefreshSubTabsEventKey, listener)
        // The snippet starts with showLoader = true so the test can see the handler turn the
        // loader off.
        val snippet = V2ImageTextSnippetDataType9(showLoader = true)

        val refresh = RefreshSubTabsData()
        ApiCallbackHandler(snippet, model, ApiCallActionData(successAction = ActionItemData("refresh_sub_tabs", refresh)))
            .onSuccess(Any())
        // assertSame together with single() shows that exactly one event was posted and that it
        // carries the very RefreshSubTabsData instance from the action.
        assertSame(refresh, posted.single().content)
        // The refresh path reaches the server not at all.
        assertTrue(SearchStandIn.requests.isEmpty())

        ApiCallbackHandler(snippet, model, ApiCallActionData()).onSuccess(Any())
        // The reload runs asynchronously, so idleUntil waits until the repository's page data
        // reaches SUCCESS.
        assertTrue(idleUntil { model.repository.pageData.value?.status == Resource.Status.SUCCESS })
        assertEquals("r1", model.repository.pageData.value!!.data!!.results!!.single().layoutData!!.id)
        // Each of the two handler calls redraws the same snippet once, which gives two entries of
        // one object.
        assertEquals(listOf(snippet, snippet), redrawn)
        assertEquals(false, snippet.showLoader)
        // The second call, which has no success action, posts no further event.
        assertEquals(1, posted.size)
        EventBus.unregister(RefreshSubTabsEventKey, listener)
    }
}
