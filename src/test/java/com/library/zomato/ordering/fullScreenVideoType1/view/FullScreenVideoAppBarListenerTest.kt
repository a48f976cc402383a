/*
 * Checks how FullScreenVideoAppBarListener reacts to app bar offsets with two fragments: it
 * toggles the header title of a PromoFragmentV2 and colours the header overlay of a POCFragment.
 * Each app bar is 500 pixels wide with one 300-pixel scrolling child, so an offset of -300 is full
 * collapse and 0 is fully expanded.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.postordercart.view.POCFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullScreenVideoAppBarListenerTest {

    /**
     * AppBarLayout needs a themed context, so every view here is built with AppTheme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** An app bar that scrolls by 300 px. */
    private fun appBar() = AppBarLayout(context).apply {
        addView(View(context), AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)
            .apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
        // An unspecified height lets the bar take its child's 300 pixels, which sets its scroll
        // range.
        measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, 500, measuredHeight)
    }

    @Test
    fun promoTitleShowsOnlyAtFullCollapseOnceItsHeaderIsLaidOut() {
        val appBar = appBar()
        val title = TextView(context)
        // The tests pair 1 with PromoFragmentV2 and 2 with POCFragment.
        val listener = FullScreenVideoAppBarListener(PromoFragmentV2().apply { headerTitleTextView = title }, 1)

        listener.onOffsetChanged(appBar, -300) // header not laid out yet: ignored
        assertEquals(View.VISIBLE, title.visibility)
        title.layout(0, 0, 100, 40)
        // Once the title is laid out, a half collapse at -150 hides it.
        listener.onOffsetChanged(appBar, -150)
        assertEquals(View.GONE, title.visibility)
        // Only the full -300 collapse shows the title again.
        listener.onOffsetChanged(appBar, -300)
        assertEquals(View.VISIBLE, title.visibility)
    }

    @Test
    fun postOrderCartOverlayBlendsFromStartToEndColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = POCFragment()
        // The fragment is added into the content view and committed at once, so its header overlay
        // view exists before any offsets arrive.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val listener = FullScreenVideoAppBarListener(fragment, 2)

        listener.onOffsetChanged(appBar(), -300)
        // Full collapse gives the end colour, white, and full expansion gives the start colour,
        // transparent.
        assertEquals(Color.WHITE, (fragment.headerContainerOverlay.background as ColorDrawable).color)
        listener.onOffsetChanged(appBar(), 0)
        assertEquals(Color.TRANSPARENT, (fragment.headerContainerOverlay.background as ColorDrawable).color)
    }
}
