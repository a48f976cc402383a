/*
 * Shows the out-of-stock recommendation sheet on a bare FragmentActivity, fills its cart and
 * recommendation repositories, and gives the button its data before tapping it. The test expects
 * the recommendation quantities to replace the cart's entries and the cart LiveData to carry the
 * new selection. The sheet is then dismissed without being marked cancelled.
 */
package com.application.zomato.notification

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiActionClickListenerTest {

    @Test
    fun theOutOfStockSheetsButtonSwapsThePickedRecommendationsIntoTheCartAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = CartOosRecommendationFragment().apply { viewModel = CartOosRecommendationFragment.ViewModel() }
        sheet.show(activity.supportFragmentManager, "oos")
        // Idling the main looper runs the fragment transaction started by show(), so the sheet's
        // view model repo and button exist before they are used.
        shadowOf(Looper.getMainLooper()).idle()
        val repo = sheet.viewModel!!.repo
        repo.cartRepository.addItem(OrderItem().apply { item_id = "dal" }, 1)
        repo.recommendationCartRepository.addItem(OrderItem().apply { item_id = "dal" }, 3)
        // The button is given its Replace data here, before the click that uses it.
        CartOosRecommendationFragment.onButtonDataChanged(sheet, ButtonData(text = "Replace"))
        sheet.button!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cart held dal at quantity 1 and the recommendations held it at 3. After the tap the
        // cart's dal list is [3], so the quantity was replaced rather than summed to 4.
        assertEquals(listOf(3), repo.cartRepository.selectedItems["dal"]!!.map { it.quantity })
        assertEquals(repo.cartRepository.selectedItems, repo.cartRepository.cartLD.value)
        assertFalse(sheet.isCancelled)
        assertNull(activity.supportFragmentManager.findFragmentByTag("oos"))
    }
}
