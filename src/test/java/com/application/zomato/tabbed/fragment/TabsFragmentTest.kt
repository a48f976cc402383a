/*
 * Exercises the home tab fragment's header. It covers how collapsing and expanding shift
 * baseTopMargin, the coordinator's top margin and the banner container's top margin, depending on
 * whether the header has an animation. It also covers how an animation that fails to load is
 * hidden, and how the language button opens the language sheet. The animators returned by
 * collapseHeader and expandHeader are ended at once, so their final values can be read without
 * waiting. The listing server's answers are reset after each test.
 */
package com.application.zomato.tabbed.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.android.zcommons.tabbed.data.Tab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabsFragmentTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    /**
     * Launches home and flushes posted work so the pager has created its fragments. It then
     * returns the activity with the fragment at the given position; the non-null assertions fail
     * at once if that page does not exist.
     */
    private fun homeTab(position: Int = 0): Pair<HomeActivity, TabsFragment> {
        val activity = AppLauncher.startScreen("") as HomeActivity
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.pagerAdapter!!.getFragmentAt(position)!!
    }

    /**
     * Assumes margin layout params; a null view or another params type throws.
     */
    private fun topMargin(view: View?) = (view!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin

    @Test
    fun aHeaderWithoutAnimationSlidesAwayWithTheList() {
        // The Dining tab's header has no animation.
        val (_, fragment) = homeTab(1)
        val view = fragment.requireView()
        val height = fragment.resources.getDimensionPixelSize(R.dimen.home_header_height)
        // With no animation the curtain stays hidden, and the full header height is the starting
        // margin.
        assertEquals(View.GONE, view.requireViewById<View>(R.id.curtain).visibility)
        assertEquals(height, fragment.baseTopMargin)

        fragment.collapseHeader()!!.end()
        assertEquals(0, fragment.baseTopMargin)
        assertEquals(0, topMargin(view.requireViewById(R.id.coordinator)))
        // The banner moves up by the whole header height, so a 200 px header gives -200 and the
        // header scrolls away with the list.
        assertEquals(-height, topMargin(fragment.bannerContainer))

        fragment.expandHeader()!!.end()
        assertEquals(height, fragment.baseTopMargin)
        assertEquals(height, topMargin(view.requireViewById(R.id.coordinator)))
        assertEquals(0, topMargin(fragment.bannerContainer))
    }

    @Test
    fun languageButtonHidesTheNudgeAndOpensTheLanguageSheetWhichShowsAFailedList() {
        // The language list request is answered with a failed status, so the sheet must show its
        // error text.
        GenericListingStandIn.serve("getLanguages", Page("""{"status":"failed"}"""))
        val (activity, fragment) = homeTab()
        val view = fragment.requireView()
        view.requireViewById<View>(R.id.languageButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, view.requireViewById<View>(R.id.languageNudge).visibility)
        val sheet = activity.supportFragmentManager.findFragmentByTag("LanguageBottomSheet") as LanguageBottomSheet
        val error = sheet.requireView().requireViewById<TextView>(R.id.language_error)
        // Polls, because the list load finishes after the sheet opens.
        assertTrue(AppLauncher.idleUntil { error.visibility == View.VISIBLE })
        assertEquals(activity.getString(R.string.error_try_again), error.text.toString())
    }

    @Test
    fun aHeaderAnimationThatFailsToLoadIsHidden() {
        val (activity, _) = homeTab()
        // The animation name matches no asset, so loading it fails.
        val fragment = TabsFragment.newInstance(Tab("offers", "Offers", emptyList(), "no_such_animation.json"))
        activity.supportFragmentManager.beginTransaction().add(R.id.home_root, fragment).commitNow()
        val animation = fragment.requireView().requireViewById<View>(R.id.headerAnimation)
        // The poll's result is not asserted; the check below fails on its own if the view is still
        // visible.
        AppLauncher.idleUntil { animation.visibility != View.VISIBLE }
        assertEquals(View.GONE, animation.visibility)
    }

    @Test
    fun whileTheHeaderShowsItsAnimationTheListSlidesOverIt() {
        // The Delivery tab's header plays the animation that the app ships.
        val (_, fragment) = homeTab(0)
        val animation = fragment.requireView().requireViewById<LottieAnimationView>(R.id.headerAnimation)
        // Waits for the composition to load before checking visibility.
        AppLauncher.idleUntil { animation.composition != null }
        assertEquals(View.VISIBLE, animation.visibility)
        val height = fragment.resources.getDimensionPixelSize(R.dimen.home_header_height)
        fragment.collapseHeader()!!.end()
        assertEquals(0, fragment.baseTopMargin)
        assertEquals(0, topMargin(fragment.requireView().requireViewById(R.id.coordinator)))
        // Unlike the case with no animation, the banner stays at 0 when collapsed, so the list
        // slides over the header instead of the banner moving up.
        assertEquals(0, topMargin(fragment.bannerContainer))
        fragment.expandHeader()!!.end()
        assertEquals(height, fragment.baseTopMargin)
        assertEquals(height, topMargin(fragment.requireView().requireViewById(R.id.coordinator)))
    }
}
