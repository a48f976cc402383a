/*
 * Shows CartOosRecommendationFragment as a dialog and adds two tabs to its TabLayout, each tagged
 * with CartSimilarItemTabData. It then selects the second tab. The selected tab's id must reach
 * both the sheet view model's field and its LiveData, and the tab data must be marked tracked.
 */
package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.menucart.rv.data.cart.CartSimilarItemTabData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class CartOosTabSelectedListenerTest {

    @Test
    fun pickingATabOfTheOutOfStockSheetSelectsItAndTracksItsImpressionOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = CartOosRecommendationFragment().apply { viewModel = CartOosRecommendationFragment.ViewModel() }
        // show() commits the fragment asynchronously. Idling the main looper creates the sheet's
        // view, so tabLayout is set before it is read.
        sheet.show(activity.supportFragmentManager, "oos")
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = sheet.tabLayout!!
        val veg = CartSimilarItemTabData("veg")
        // TabLayout selects the first tab it receives, so picking index 1 afterwards is a real
        // change of selection.
        tabs.addTab(tabs.newTab().setTag(CartSimilarItemTabData("all")))
        tabs.addTab(tabs.newTab().setTag(veg))
        tabs.getTabAt(1)!!.select()
        assertEquals("veg", sheet.viewModel!!.selectedTabId)
        assertEquals("veg", sheet.viewModel!!.selectedTabLD.value)
        // The flag is read from the same tag object that was attached to the tab.
        assertTrue(veg.isTracked)
    }
}
