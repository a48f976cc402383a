/*
 * Checks single parts of the full-page cart. Each test sets one view model live data or repo field
 * and then reads the views, the repo or the log. openCart writes the full_page mode, serves an
 * empty menu, builds MenuCartActivity with go_to_cart and waits for the CartFullPageFragment,
 * while line parses a CartOrderItemData row from JSON. tearDown also clears
 * LocationKit.currentLocation, because one test sets it and the value would otherwise carry into
 * later tests.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The pieces of the full-page cart (opened as the menu-cart screen opens it for go_to_cart), each driven by its view model's live data. */
@RunWith(RobolectricTestRunner::class)
class CartPiecesTest {

    @After
    fun tearDown() {
        GenericListingStandIn.reset()
        LocationKit.currentLocation = null
    }

    /**
     * Follows the same steps as openCart in the page tests, but is fixed to full_page so that the
     * cast to CartFullPageFragment holds.
     */
    private fun openCart(): CartFullPageFragment {
        BasePreferencesManager.putString("cart_config_mode", "full_page")
        GenericListingStandIn.serve("getMenu", Page("""{"menus": []}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java)
            .putExtra("res_id", 7).putExtra("delivery_mode", "delivery").putExtra("go_to_cart", true)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) != null }
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as CartFullPageFragment
    }

    private fun line(json: String) = Gson().fromJson(json, CartOrderItemData::class.java)

    @Test
    fun anOverlayHidesTheButtonContainerAndTheListIsLaidOutAgainAroundIt() {
        val cart = openCart()
        val list = cart.getCartRecyclerView()
        // A minimum height keeps the shown container taller than zero, which the final padding
        // check needs.
        cart.cartButtonContainer.minimumHeight = 40
        // Sets an overlay of the given type and drains the looper so that the fragment's observer
        // has applied it.
        fun overlay(type: Int) {
            cart.getCartViewModel()!!.overlayLD.value = NitroOverlayData().apply { overlayType = type }
            ShadowLooper.idleMainLooper()
        }
        // With type 2 the container is hidden and the list's bottom padding is 0. With type 0 the
        // container shows again and the padding equals its laid-out height.
        overlay(2)
        assertEquals(2, cart.overlayView.overlayType)
        assertEquals(View.GONE, cart.cartButtonContainer.visibility)
        assertEquals(0, list.paddingBottom)
        overlay(0)
        assertEquals(View.VISIBLE, cart.cartButtonContainer.visibility)
        assertTrue(cart.cartButtonContainer.height > 0)
        assertEquals(cart.cartButtonContainer.height, list.paddingBottom)
    }

    @Test
    fun aLocationChangeRebuildsTheFullPageHeaderForTheNewLocationAndShowsTheCartAgain() {
        val cart = openCart()
        val viewModel = cart.getCartViewModel()!!
        val change = ActionItemData()
        // The header's click action is kept so the test can check that the rebuilt header reuses
        // the same object.
        viewModel.cartHeaderLiveData.value = CartHeaderData(change)
        viewModel.cartRepo.cartDataLD.value = CartData(rows = listOf(line("""{"order_item": {"item_name": "Dal", "quantity": 1}}""")))
        // Setting the current location is the change itself. After the drain, the header's bottom
        // button shows the location's display title and the single cart row is still listed.
        LocationKit.currentLocation = ZomatoLocation().apply { displayTitle = "Home, Sector 5" }
        ShadowLooper.idleMainLooper()
        val header = viewModel.cartHeaderLiveData.value!!
        assertEquals("Home, Sector 5", header.bottomButton.text)
        assertEquals(change, header.clickAction)
        assertEquals(1, cart.getRvItems().size)
    }

    @Test
    fun dishInstructionsAreKeptWithTheOrderAndTrackedPerDishWithItsPills() {
        val cart = openCart()
        val viewModel = cart.getCartViewModel()!!
        val lines = listOf(
            line("""{"order_item": {"item_id": "11", "uuid": "u1", "quantity": 2,
                "cooking_instructions": [{"type": "pills", "data": {"pills": [{"text": "Less spicy"}]}}]}}"""),
            line("""{"order_item": {"item_id": "12", "uuid": "u2", "quantity": 1}}"""))
        // Each line's order item is put in selectedItems under its item_id, matching the rows set
        // next.
        lines.forEach { viewModel.cartRepo.selectedItems[it.orderItem!!.item_id!!] = mutableListOf(it.orderItem!!) }
        viewModel.cartRepo.cartDataLD.value = CartData(rows = lines)
        // The log is cleared so that only events from the instructions update are counted.
        ShadowLog.clear()
        // Instructions are keyed by uuid, so u1 gets one and u2 gets none. Both dishes still log
        // one event each.
        viewModel.itemInstructionsLD.value = hashMapOf("u1" to InstructionData("No onions"))
        assertEquals("No onions", viewModel.cartRepo.itemLevelInstructions["u1"]?.instruction)
        assertEquals(2, cart.getRvItems().size)
        // Exactly two events come out under the Jumbo tag, one per dish and in row order.
        val rows = ShadowLog.getLogsForTag("Jumbo").map { it.msg }.filter { "O2CartCookingInstructionsAdded" in it }
        assertEquals(2, rows.size)
        // Dish 11 logs its instruction text and its pills as a JSON array. Dish 12 has neither, so
        // var4 is "null" and no var3 sits between var2 and var4.
        assertTrue(rows[0], """"var2":"3","var3":"No onions","var4":"[{\"text\":\"Less spicy\"}]","var5":"cart","var6":"11"""" in rows[0])
        assertTrue(rows[1], """"var2":"3","var4":"null","var5":"cart","var6":"12"""" in rows[1])
    }

    @Test
    fun theCartsBottomLocationSnippetShowsWithItsSeparatorOnlyForContentAndHidesOnNull() {
        val cart = openCart()
        val viewModel = cart.getCartViewModel()!!
        // The separator lives in the fragment's root view outside the snippet container, so it is
        // found by id there.
        val separator = cart.getFragmentRootView().requireViewById<View>(R.id.bottom_sticky_snippet_separator)
        // A cart with a bottom sticky location shows the container and its separator, and pads the
        // list's bottom by dimen_300.
        viewModel.cartRepo.cartDataLD.value = CartData(bottomStickyLocation = CartLocationData(title = TextData("Deliver to Home")))
        viewModel.fetchCart()
        assertEquals(View.VISIBLE, cart.getLocationSnippetContainer().visibility)
        assertEquals(View.VISIBLE, separator.visibility)
        assertEquals(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_300), cart.getCartRecyclerView().paddingBottom)
        // An empty CartLocationData hides the separator, and null then hides the whole container.
        viewModel.bottomStickyLocationLD.value = CartLocationData()
        assertEquals(View.GONE, separator.visibility)
        viewModel.bottomStickyLocationLD.value = null
        assertEquals(View.GONE, cart.getLocationSnippetContainer().visibility)
    }

    @Test
    fun aDrawnCartUpdateReportsTheLoadAndStartsItsTimedOffersCountdown() {
        val cart = openCart()
        val viewModel = cart.getCartViewModel()!!
        val repo = viewModel.cartRepo
        // The offer ends a minute from now, so the countdown still has time left when it starts.
        val ends = System.currentTimeMillis() + 60_000
        repo.cartDataLD.value = CartData(savingsData = CartData.SavingsData(CartData.TimedOfferData("T1", endTime = ends)))
        // Any non-zero value works here. Once the cart is drawn the load is reported and the
        // timestamp is reset to 0.
        repo.viewCartClickTimestamp = 1000L
        viewModel.fetchCart()
        ShadowLooper.idleMainLooper()
        assertEquals(0L, repo.viewCartClickTimestamp)
        // The timed offer helper records T1's end time and holds a countdown timer.
        assertEquals(ends, repo.timedOfferHelper!!.offerEndTimeMap["T1"])
        assertNotNull(repo.timedOfferHelper!!.countDownTimer)
    }

    @Test
    fun aChangedLineRedrawsItsRowAndAnUnlockedV2FreebiesPopupShowsOnce() {
        val cart = openCart()
        val viewModel = cart.getCartViewModel()!!
        // The line starts at quantity 1, and the two adds below bring it to 3.
        val row = line("""{"order_item": {"item_name": "Dal", "uuid": "u1", "quantity": 1}}""")
        // The v2 freebie offer has a minimum of 100, and the cart's subtotal of 150 is above it.
        val offer = Gson().fromJson("""{"type": "freebie", "freebie_offer": {"min_order_value": 100,
            "unlock_popup": {"title": {"text": "Free dessert unlocked"}}}}""", CartData.DishOffer::class.java)
        viewModel.cartRepo.cartDataLD.value = CartData(listOf(row), freebieOfferVersion = "v2", dishOffers = listOf(offer), subtotal = 150.0)
        viewModel.fetchCart()
        ShadowLooper.idleMainLooper()
        // Both adds redraw the row, yet only one dialog is shown, and autoAddFreebiePopupShown is
        // left set.
        repeat(2) { viewModel.cartRepo.addItem(row.orderItem!!, 1) }
        ShadowLooper.idleMainLooper()
        assertEquals("3 x Dal", cart.getCartRecyclerView().getChildAt(0).requireViewById<TextView>(R.id.cart_item_name).text.toString())
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertTrue(viewModel.cartRepo.autoAddFreebiePopupShown)
    }
}
