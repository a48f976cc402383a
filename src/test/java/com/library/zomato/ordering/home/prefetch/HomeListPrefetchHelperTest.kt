package com.library.zomato.ordering.home.prefetch

import com.application.zomato.AppLauncher.Companion.idleUntil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.ordering.searchv14.network.SearchApiClient
import com.library.zomato.ordering.searchv14.server.SearchStandIn
import com.zomato.android.zcommons.search.data.ResultPreFetchConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeListPrefetchHelperTest {

    @After
    fun tearDown() {
        SearchStandIn.reset()
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("disable_akamai_caching_firebase" to false))
    }

    private fun tab(id: String) = BaseTabSnippetItem(id, ActionItemData(OpenTabActionData.TYPE, OpenTabActionData(id, "{\"tab_id\":\"$id\"}")))

    @Test
    fun aTabClickPrefetchesItsNeighbourAndKeepsItsResultsAsTheFlagSaysInQueryOrBody() {
        SearchStandIn.start()
        listOf("a", "b", "c").forEach { SearchStandIn.pages[it] = "{\"results\":[{\"layout_config\":{\"snippet_type\":\"res\",\"id\":\"$it-1\"}}]}" }
        val helper = HomeListPrefetchHelper(RetrofitHelper.createService(SearchApiClient::class.java)).apply {
            coroutineScope = MainScope()
            tabItems["0"] = listOf(tab("a"), tab("b"), tab("c"))
            prefetchConfigs = hashMapOf("0" to ResultPreFetchConfig(edgeTabPrefetchCount = 1))
        }

        // With the remote flag off the params go in the query: a click on "a" fetches it and "b",
        // each kept under its own id.
        helper.triggerPreFetch("a", null, null, false)
        assertTrue(idleUntil { helper.hasResults("a") && helper.hasResults("b") })
        assertEquals(setOf("GET" to "a", "GET" to "b"), SearchStandIn.requests.map { it.method to SearchStandIn.tabOf(it) }.toSet())
        assertEquals("b-1", helper.getTrackedResult("b")!!.results.single().layoutData!!.id)

        // With the flag (and the preference, on by default) on, the same params go in a JSON body;
        // a click on "c" fetches only "c", as "b" is kept.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("disable_akamai_caching_firebase" to true))
        helper.triggerPreFetch("c", null, null, false)
        assertTrue(idleUntil { helper.hasResults("c") })
        val body = SearchStandIn.requests.last()
        assertEquals("POST" to "c", body.method to SearchStandIn.tabOf(body))
        assertEquals(3, SearchStandIn.requests.size)
    }
}
