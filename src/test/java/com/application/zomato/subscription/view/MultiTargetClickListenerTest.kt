/*
 * Loads a menu whose only item is out of stock, adds that item to the cart and refreshes the menu,
 * which brings up ClearCartBottomSheet. Tapping the sheet's last child view runs the bottom
 * button's served deeplink action and removes the sheet.
 */
package com.application.zomato.subscription.view

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.commons.network.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiTargetClickListenerTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun theUnavailableItemsSheetsBottomButtonRunsItsActionAndClosesTheSheet() {
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m1", "items": [{"id": "i1", "name": "Rice", "item_state": "out_of_stock"}]}],
            "unavailable_items_bottom_sheet": {"header_title": {"title": {"text": "Not available"}},
            "bottom_button": {"text": "Browse", "click_action": {"type": "deeplink", "data": {"url": "zomato://home"}}}}}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        // Waits for the view model's first load to succeed, so the repository holds the menu
        // before the item is added.
        idleUntil { (activity.viewModel as? MenuCartViewModelImpl)?.lastStatus == Resource.Status.SUCCESS }
        // With i1 in the cart, the refresh that follows is expected to bring up the sheet.
        activity.viewModel!!.getRepository()!!.addItemToCart(0, "i1", "i1")
        activity.refreshMenu()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet") as ClearCartBottomSheet
        val root = sheet.requireView() as ViewGroup

        // The root's last child is the bottom button.
        root.getChildAt(root.childCount - 1).performClick()
        // Idling lets the dismissal transaction run before the sheet's absence is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("zomato://home", shadowOf(activity).nextStartedActivity.dataString)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet"))
    }
}
