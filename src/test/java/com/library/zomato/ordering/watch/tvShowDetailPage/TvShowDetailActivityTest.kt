/*
 * Robolectric test of TvShowDetailActivity that sets its repository's page LiveData by hand
 * instead of loading a page. The loading state must show the overlay and hide the bottom sheet
 * title. A success value with a header and two tabs must hide the overlay, fill the title and add
 * one tab per entry, in order.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.view.View
import com.application.zomato.AppLauncher
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TvShowDetailActivityTest {

    @Test
    fun theBottomSheetShowsItsTitleAndTabsOnceThePageHasLoaded() {
        val page = AppLauncher.startScreen(TvShowDetailActivity::class.java.name) as TvShowDetailActivity
        val pageData = page.viewModel!!.repository.pageDataLiveData

        pageData.value = Resource.loading()
        // No looper idle precedes these checks, so the loading state's view changes must happen
        // during setValue's synchronous delivery to the observer.
        assertEquals(View.VISIBLE, page.overlay.visibility)
        assertEquals(View.GONE, page.bottomSheetTitle.visibility)

        pageData.value = Resource.success(TvShowDetailPageData(bottomSheetData = TvShowDetailBottomSheetData(
            TvShowDetailBottomSheetHeaderData(TextData("Season 1")),
            listOf(TvShowDetailsBottomSheetTab(TextData("Episodes")), TvShowDetailsBottomSheetTab())
        )))
        // The looper is idled so that any work posted while handling success runs before the
        // checks.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, page.overlay.visibility)
        assertEquals("Season 1", page.bottomSheetTitle.text.toString())
        // An untitled tab keeps its place with an empty title.
        assertEquals(listOf("Episodes", ""), (0 until page.tabLayout.tabCount).map { page.tabLayout.getTabAt(it)!!.text.toString() })
    }
}
