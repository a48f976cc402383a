/*
 * Exercises two restaurant view models against real Android views under Robolectric.
 * RestaurantPhotoCarouselViewModel feeds a ViewPager through its adapter and the page-change
 * listener from createItemState. The test checks several things: each page is logged once as a
 * ResOBPImpression line on the Jumbo tag; page changes, photo taps and see-all taps reach the
 * ClickRouter; and the arrows, loading flag and see-all label react as expected.
 * MenuThumbViewModel is checked for when it expands, its bottom text and per-position texts, and
 * that a tap hands position, menus and titles to the MenuThumbAdapter callback.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData
import com.zomato.restaurantkit.newRestaurant.recyclerview.adapters.MenuThumbAdapter
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.android.restaurantCarousel.ClickRouter
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.RestaurantMenu
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RestaurantItemViewModelsTest {

    /**
     * Keeps every ClickRouter callback in arrival order, so the assertions can check counts and
     * arguments.
     */
    private class Router : ClickRouter {
        val clicks = ArrayList<Bundle>()
        val pages = ArrayList<Int>()
        var seeAll = 0
        override fun onPhotoClicked(bundle: Bundle) { clicks.add(bundle) }
        override fun onSeeAllPhotos() { seeAll++ }
        override fun onCurrentItemChanged(position: Int) { pages.add(position) }
    }

    /**
     * Reads impressions back from Robolectric's captured log. Only messages on the Jumbo tag that
     * start with ResOBPImpression count, kept in the order they were logged.
     */
    private fun impressions() = ShadowLog.getLogsForTag("Jumbo").filter { it.msg.startsWith("ResOBPImpression") }.map { it.msg }

    @Test
    fun thePhotoCarouselPagesTracksEachPageOnceAndPassesItsTaps() {
        val router = Router()
        val viewModel = RestaurantPhotoCarouselViewModel(router)
        val items = listOf(
            CarouselViewEntity("clickable_photo", photo = ZPhotoDetails("https://img/1.jpg")),
            CarouselViewEntity("media", video = NetworkVideoData("https://vid/2.mp4")),
            CarouselViewEntity("clickable_photo", photo = ZPhotoDetails("https://img/3.jpg")),
        )
        // Three items (photo, video, photo) for restaurant 7, with see-all shown.
        viewModel.setItem(RestaurantCarouselData(items = items, totalCount = 3, resId = 7, showSeeAll = true))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        pager.adapter = viewModel.adapter
        // This listener is what turns page moves into impressions and onCurrentItemChanged calls;
        // the !! asserts createItemState returned one.
        pager.addOnPageChangeListener(viewModel.createItemState()!!)
        // Runs queued main-thread work, so the pager has laid out its first page before any page
        // change.
        ShadowLooper.idleMainLooper()

        // Moving to 1, then 0, then 1 revisits both pages. The expected log below has one line per
        // distinct page, so a revisit logs nothing new, and the third item is never shown or
        // logged.
        pager.currentItem = 1
        pager.currentItem = 0
        pager.currentItem = 1
        // Page 0 logs as an image and page 1 as a video, each with res_id 7 from setItem, order_id
        // null, its position and its own URL.
        assertEquals(
            listOf(
                "ResOBPImpression res_id=7 order_id=null media_type=image position=0 url=https://img/1.jpg",
                "ResOBPImpression res_id=7 order_id=null media_type=video position=1 url=https://vid/2.mp4",
            ),
            impressions()
        )
        // Unlike impressions, every page change reaches the router, repeats included.
        assertEquals(listOf(1, 0, 1), router.pages)
        // On the middle page of three, there is both a previous and a next page.
        assertTrue(viewModel.hasPrevious && viewModel.hasNext)

        // Child 0 of the pager is the first photo page. Its tap sends one Bundle holding Position
        // 0 and, under PhotosList, the adapter's own item list: assertSame requires that exact
        // object.
        pager.getChildAt(0).performClick()
        assertEquals(0, router.clicks.single().getInt("Position"))
        assertSame(viewModel.adapter.items, router.clicks.single().getSerializable("PhotosList"))

        // scrollDelta follows the last arrow tapped: +1 after next, -1 after previous. isLoading
        // is true once the arrows have been used.
        viewModel.onNextClicked()
        assertEquals(1, viewModel.scrollDelta)
        viewModel.onPreviousClicked()
        assertEquals(-1, viewModel.scrollDelta)
        assertTrue(viewModel.isLoading)

        // With showSeeAll set, the label reads View gallery.
        viewModel.onSeeAllClicked()
        assertEquals("View gallery", viewModel.seeAllLabel)
        // Rebinding with locked data. Of the two see-all taps around this rebind, exactly one
        // reaches the router, and the label then reads 2 of 3 for a totalCount of 3.
        viewModel.setItem(RestaurantCarouselData(items = items, totalCount = 3, resId = 7, locked = true))
        viewModel.onSeeAllClicked()
        assertEquals(1, router.seeAll)
        assertEquals("2 of 3", viewModel.seeAllLabel)
    }

    @Test
    fun menuThumbsExpandAboveFivePagesAndATapOpensTheMenus() {
        val taps = ArrayList<Triple<Int, List<RestaurantMenu>?, List<String>?>>()
        val viewModel = MenuThumbViewModel(MenuThumbAdapter { position, menus, titles -> taps.add(Triple(position, menus, titles)) })
        val menus = listOf(RestaurantMenu("https://menu/1.jpg"))
        // Six thumbnails, one title and one menu list.
        viewModel.setItem(MenuThumbData((1..6).map { "https://thumb/$it.jpg" }, listOf("Food"), menus))

        // More than five thumbnails makes the view expanded, and the bottom text counts all six.
        assertTrue(viewModel.isExpanded)
        assertEquals("See all (6)", viewModel.bottomText)
        // getItemText is zero-based, so position 2 is the third thumbnail. Position 6 is past the
        // last of six: it gives empty text and is not enabled.
        assertEquals("https://thumb/3.jpg", viewModel.getItemText(2))
        assertEquals("", viewModel.getItemText(6))
        assertFalse(viewModel.isItemEnabled(6))
        // A tap hands the adapter's lambda the position together with the data's menus and titles.
        viewModel.onItemSelected(2)
        assertEquals(Triple(2, menus, listOf("Food")), taps.single())

        // With exactly five thumbnails the view stays collapsed.
        viewModel.setItem(MenuThumbData((1..5).map { "https://thumb/$it.jpg" }))
        assertFalse(viewModel.isExpanded)
    }
}
