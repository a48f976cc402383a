/*
 * Checks how app bar offset changes restyle the top of a screen. The first test drives a real
 * ZomatoMoneyLandingPageFragment by collapsing and expanding its AppBarLayout and idling the
 * looper for 400 ms each time. The second calls AppBarScrollListener.onOffsetChanged directly on a
 * DiningSearchV14Fragment. Its views are swapped for views the test holds, and it uses a measured
 * app bar that can scroll 300 pixels.
 */
package com.application.zomato.zomatoMoney

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardData
import com.google.android.material.appbar.AppBarLayout
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.views.LocationSnippet
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppBarScrollListenerTest {

    @Test
    fun collapsingTheMoneyPagesHeaderTurnsItsToolbarWhiteWithDarkTextAndShowsTheTitleAndExpandingUndoesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Page data holding the right button text, the title and one FAQ snippet, passed to the
        // fragment as a serializable argument.
        val data = ZomatoMoneyLandingPageData(
            ZomatoMoneyLandingPageData.RightButtonData(TextData("Add money")), TextData("Zomato Money"),
            listOf(SnippetResponseData(snippetData = FaqCardData(TextData("FAQs")))),
        )
        val fragment = ZomatoMoneyLandingPageFragment().apply {
            arguments = Bundle().apply { putSerializable(ZomatoMoneyLandingPageFragment.ARG_PAGE_DATA, data) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        val appBar = fragment.headerView as AppBarLayout
        val title = fragment.toolbarTitle!!
        // The window's insets controller; isAppearanceLightStatusBars being true means the status
        // bar is set for dark icons on a light background.
        val statusBar = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

        // Collapses without animation; the idle period lets the offset callbacks run before the
        // state is read.
        appBar.setExpanded(false, false)
        looper.idleFor(Duration.ofMillis(400))
        // Collapsed state: a white toolbar, a black button label, a fully opaque title, dimen_10
        // of elevation and a light status bar appearance.
        assertEquals(AppBarStateChangeListener.State.COLLAPSED, fragment.appBarState)
        assertEquals(Color.WHITE, (fragment.toolbarContainer!!.background as ColorDrawable).color)
        assertEquals(Color.BLACK, fragment.rightButton!!.currentTextColor)
        assertEquals(1f, title.alpha)
        assertEquals(activity.resources.getDimension(com.application.zomato.R.dimen.dimen_10), appBar.elevation)
        assertEquals(true, statusBar.isAppearanceLightStatusBars)

        // Expanding must undo every collapsed value: a black toolbar, a white label, a transparent
        // title, zero elevation and a dark status bar appearance.
        appBar.setExpanded(true, false)
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(AppBarStateChangeListener.State.EXPANDED, fragment.appBarState)
        assertEquals(Color.BLACK, (fragment.toolbarContainer!!.background as ColorDrawable).color)
        assertEquals(Color.WHITE, fragment.rightButton!!.currentTextColor)
        assertEquals(0f, title.alpha)
        assertEquals(0f, appBar.elevation)
        assertEquals(false, statusBar.isAppearanceLightStatusBars)
    }

    @Test
    fun diningSearchTopTakesItsCollapsedColoursPastHalfwayAndItsSearchBarHidesOnlyOnAClearChangeOfDirection() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DiningSearchV14Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        // A 500px-wide bar with one scrolling child that is 300px tall, so the scroll range is 300
        // and offsets run from 0 (expanded) to -300 (collapsed).
        val appBar = AppBarLayout(activity).apply {
            addView(View(activity), AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)
                .apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
            measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            layout(0, 0, 500, measuredHeight)
        }
        val location = LocationSnippet(activity)
        val search = VSearchBar(activity)
        // Puts views the test holds into the fragment's fields, so their colours and visibility
        // can be read after each callback.
        fragment.apply {
            getSearchAdapter().setData(listOf(FaqCardData()))
            mediaHeaderView = View(activity)
            toolbarBackgroundView = View(activity)
            locationSnippet = location
            searchBar = search
        }
        val listener = AppBarScrollListener(fragment, 1)

        // At -300 of 300 the bar is past halfway. The collapsed look applies: a white toolbar
        // background, black location icon and action text, a LIGHT status bar style and a fully
        // transparent media header.
        listener.onOffsetChanged(appBar, -300)
        assertEquals(Color.WHITE, (fragment.toolbarBackgroundView!!.background as ColorDrawable).color)
        assertEquals(Color.BLACK, location.getLeftActionIconFontView().currentTextColor)
        assertEquals(Color.BLACK, location.getAction1().currentTextColor)
        assertEquals(CurrentStatusBar.LIGHT, fragment.statusBarStyle)
        assertEquals(0f, fragment.mediaHeaderView!!.alpha)
        assertEquals(View.VISIBLE, search.visibility) // no toggle at the ends

        listener.onOffsetChanged(appBar, -150) // back from the end by more than the threshold
        assertEquals(View.VISIBLE, search.visibility)
        listener.onOffsetChanged(appBar, -165) // on again, but too little
        assertEquals(View.VISIBLE, search.visibility)
        // Moving to -210 is 45 pixels past -165 and 60 pixels past -150, in the collapsing
        // direction. This hides the search bar, where the 15-pixel step just before it did not.
        listener.onOffsetChanged(appBar, -210)
        assertEquals(View.GONE, search.visibility)

        // Offset 0 is fully expanded, below halfway, so the expanded look returns: white location
        // text and a DARK status bar style.
        listener.onOffsetChanged(appBar, 0)
        assertEquals(Color.WHITE, location.getLeftActionIconFontView().currentTextColor)
        assertEquals(CurrentStatusBar.DARK, fragment.statusBarStyle)
    }
}
