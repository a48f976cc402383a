/*
 * Runs a0 with three different sets of arguments and checks each outcome. A dialog is closed only
 * while its activity is alive, and a cart calculation uses up one of the cached count. A pager
 * snippet steps forward and wraps at its last page.
 */
package androidx.camera.core

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.application.zomato.AppLauncher
import com.library.zomato.ordering.menucart.repo.CartCacheConfig
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The posted tasks of the merged runnable [a0] that the app's popups and snippets rely on. */
@RunWith(RobolectricTestRunner::class)
class A0TasksTest {

    /**
     * Builds and shows a plain AlertDialog on the given activity, so the runnable has an open
     * window to close.
     */
    private fun showDialog(activity: Activity) =
        AlertDialog.Builder(activity).setMessage("Change icon?").create().also { it.show() }

    @Test
    fun autoDismissClosesTheDialogOnlyWhileItsScreenIsAlive() {
        val home = AppLauncher.startScreen("")
        val dialog = showDialog(home)
        // As the popup posts it: after the data's time in seconds.
        Handler(Looper.getMainLooper()).postDelayed(a0(1, home, dialog), 3000L)
        // 2999 ms of looper time is one short of the 3000 ms delay, so the dialog must still be
        // showing. The following 1 ms reaches the delay, and the posted run closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertFalse(dialog.isShowing)

        // A screen that is finishing keeps its dialog: nothing may touch its windows any more.
        val other = showDialog(home)
        home.finish()
        // Called directly rather than posted, since only the finishing check matters for this
        // case.
        a0(1, home, other).run()
        assertTrue(other.isShowing)
    }

    @Test
    fun cartCalculationUsesUpOneCachedCount() {
        var calculated = 0
        // maxCount starts at 3. One run should calculate the cart once and leave the count at 2, a
        // drop of exactly one.
        val repo = CartRepoImpl().apply { cartCacheConfig = CartCacheConfig(maxCount = 3) }
        a0(7, { calculated++ }, repo).run()
        assertEquals(1, calculated)
        assertEquals(2, repo.cartCacheConfig?.maxCount)

        // Without a cache config the cart is still calculated and no config appears.
        val uncached = CartRepoImpl()
        // The counter is shared with the first case, so 2 here means this run added exactly one
        // more calculation.
        a0(7, { calculated++ }, uncached).run()
        assertEquals(2, calculated)
        assertNull(uncached.cartCacheConfig)
    }

    @Test
    fun pagerSnippetAdvancesAndWrapsAtTheLastPage() {
        val view = BaseViewPagerSnippetView(RuntimeEnvironment.getApplication())
        val pages = listOf("a", "b", "c")
        // A minimal adapter with three pages gives the ViewPager a real count of 3 for the
        // wrap-around to be measured against.
        view.viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(v: View, o: Any) = v === o
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, o: Any) = container.removeView(o as View)
        }
        val data = BaseViewPagerSnippetData(pages)

        // First case traced: pager item 0 and currentPosition 1 before the run, then item 1 and
        // currentPosition 2 after it.
        view.currentPosition = 1
        a0(12, view, data).run()
        assertEquals(1, view.viewPager.currentItem)
        assertEquals(2, view.currentPosition)

        // Second case: starting from item 2, the last of 3, the pager wraps to item 0.
        // currentPosition and the indicator's selected page both become 0.
        view.viewPager.currentItem = 2
        a0(12, view, data).run()
        assertEquals(0, view.viewPager.currentItem)
        assertEquals(0, view.currentPosition)
        assertEquals(0, view.pagerIndicator.selectedPage)
    }
}
