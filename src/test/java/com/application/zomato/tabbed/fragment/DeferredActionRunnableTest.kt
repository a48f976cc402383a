/*
 * Opens the search screen with a query, and every search request gets a 404 from the local API
 * server. It then sets a header background image on the fragment's view model. It waits until the
 * header image's height equals the app bar's bottom plus the search bar's bottom. The height is
 * applied later, so the check polls with idleUntil instead of asserting at once.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeferredActionRunnableTest {

    @Test
    fun theSearchHeaderImageIsSizedToTheAppBarAndSearchBarBottomsOnceItShows() {
        // Every request on the search route is answered with status 404.
        LocalApiServer.start().route("search") { LocalApiServer.Reply(404) }
        val intent = SearchV14Activity.newIntent(RuntimeEnvironment.getApplication(), SearchV14Activity.InitModel(queryParams = hashMapOf("q" to "pizza")))
        val search = Robolectric.buildActivity(SearchV14Activity::class.java, intent).setup().get()
        val fragment = search.supportFragmentManager.fragments.single() as SearchV14Fragment
        fragment.searchViewModel.headerBgImageData.value = ImageData("https://img/header.png")
        val image = search.requireViewById<View>(R.id.search_header_bg_image)
        val expected = search.requireViewById<View>(R.id.search_app_bar_layout).bottom + search.requireViewById<View>(R.id.searchBar).bottom
        // Guards against a layout that has not run: if both bottoms were zero, a zero height would
        // match without anything being sized.
        assertTrue(expected > 0)
        assertTrue(idleUntil { image.layoutParams.height == expected })
        assertEquals(View.VISIBLE, image.visibility)
    }
}
