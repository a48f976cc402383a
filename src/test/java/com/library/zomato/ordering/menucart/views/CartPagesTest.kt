/*
 * Drives the cart inside a Robolectric-built MenuCartActivity opened with go_to_cart, then sets
 * its view model's live data and repo fields by hand and checks what the cart fragment draws,
 * starts and stores. Every test goes through openCart, which writes the cart_config_mode
 * preference, serves an empty menu, builds the activity and waits for the cart fragment.
 * CartOrderStandIn, PaymentsStandIn and GenericListingStandIn are shared objects, so each one is
 * reset after every test. After each change or click the main looper is drained so that posted
 * work has run before the asserts.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutConfig
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.server.CartOrderStandIn
import com.library.zomato.ordering.menucart.rv.data.cart.CartButtonData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.zomato.android.zcommons.aerobar.AerobarController
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.view.CrystalActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.server.PaymentsStandIn

/** The menu's cart page, opened as the menu-cart screen opens it for go_to_cart once the menu has loaded (its slide-in animation). */
@RunWith(RobolectricTestRunner::class)
class CartPagesTest {

    /**
     * Each of these three objects keeps what a test served or recorded. Resetting all three stops
     * one test's pages and requests from reaching the next test.
     */
    @After
    fun tearDown() {
        GenericListingStandIn.reset()
        CartOrderStandIn.reset()
        PaymentsStandIn.reset()
    }

    /**
     * Returns the activity and its cart fragment for the given mode. The preference is written
     * before the activity is built because the mode picks the fragment class: bottom_sheet gives
     * CartFragment and full_page gives CartFullPageFragment, as the first test checks. The menu is
     * served empty so that loading can finish and go_to_cart can open the cart.
     */
    private fun openCart(mode: String): Pair<MenuCartActivity, BaseCartFragment> {
        BasePreferencesManager.putString("cart_config_mode", mode)
        GenericListingStandIn.serve("getMenu", Page("""{"menus": []}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java)
            .putExtra("res_id", 7).putExtra("delivery_mode", "delivery").putExtra("go_to_cart", true)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        // The cart fragment appears only after the menu loads, so the test polls for it by the
        // activity's tag. It then drains the looper so that the fragment's first layout and
        // observers have run.
        idleUntil { activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) != null }
        ShadowLooper.idleMainLooper()
        // The cast to BaseCartFragment fits both modes, and callers cast further when they need
        // to.
        return activity to activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as BaseCartFragment
    }

    @Test
    fun theCartOpensAsThePreferenceSaysWithItsRowsAndThePromoComesOff() {
        // Two activities are opened in one test. The second one sees the rewritten preference and
        // shows the full-page variant.
        assertTrue(openCart("bottom_sheet").second is CartFragment)
        val cart = openCart("full_page").second as CartFullPageFragment
        val gson = Gson()
        val viewModel = cart.getCartViewModel()!!
        // The promo code is set first so that removing the promo later has a value to clear.
        viewModel.cartRepo.promoCode = "WELCOME50"
        // Gson parses the four rows into their own row classes in this order: item, user info,
        // promo applied and promo error.
        viewModel.cartRepo.cartDataLD.value = CartData(rows = listOf(
            gson.fromJson("""{"order_item": {"item_name": "Dal", "quantity": 2}}""", CartOrderItemData::class.java),
            gson.fromJson("""{"subtitle": {"text": "Asha, 98xxxxxx10"}}""", CartUserInfoData::class.java),
            gson.fromJson("""{"title": {"text": "WELCOME50 applied"}, "button_title": {"text": "Remove"}}""", CartPromoAppliedData::class.java),
            gson.fromJson("""{"title": {"text": "Add 80 more"}}""", CartPromoErrorData::class.java)))
        // The rows are read back by child index, so the test relies on fetchCart and the drain
        // having laid out all four rows as children 0 to 3.
        viewModel.fetchCart()
        ShadowLooper.idleMainLooper()
        val list = cart.getCartRecyclerView()
        // requireViewById throws when a row lacks the id, so a row of the wrong type fails here
        // rather than returning a wrong text.
        fun text(row: Int, id: Int) = list.getChildAt(row).requireViewById<TextView>(id).text.toString()
        // The item row joins quantity and name, so quantity 2 and name Dal give "2 x Dal".
        assertEquals("2 x Dal", text(0, R.id.cart_item_name))
        assertEquals("Asha, 98xxxxxx10", text(1, R.id.subtitle))
        assertEquals("WELCOME50 applied", text(2, R.id.title))
        assertEquals("Add 80 more", text(3, R.id.title))

        // Tapping the applied-promo row's button clears the repo's promoCode and drops that row,
        // leaving the other three in their order.
        list.getChildAt(2).requireViewById<TextView>(R.id.button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, viewModel.cartRepo.promoCode)
        assertEquals(listOf(CartOrderItemData::class.java, CartUserInfoData::class.java, CartPromoErrorData::class.java),
            cart.getRvItems().map { it.javaClass })
    }

    @Test
    fun theServedCartsRestaurantHeaderRunsItsButtonsActionAndItsToggleSwitchesToItsOtherOption() {
        // The served cart page carries a header with a title, a bottom button with a deeplink
        // action, and a two-item toggle whose first item is applied.
        GenericListingStandIn.serve("cart", Page("""{"res_header": {"title": {"text": "Pizza Place"},
            "bottom_button": {"text": "Add more items", "click_action": {"type": "deeplink", "data": {"url": "zomato://menu/7"}}},
            "toggle_button": {"id": "mode", "items": [{"is_applied": true}, {"click_action": {"type": "deeplink", "data": {"url": "zomato://takeaway/7"}}}]}}}"""))
        val (activity, page) = openCart("full_page")
        val cart = page as CartFullPageFragment
        // The header is filled from the served cart after the page opens, so the test waits for
        // its button to become visible.
        assertTrue(idleUntil { cart.cartResHeaderButton.visibility == View.VISIBLE })
        assertEquals("Pizza Place", cart.cartResHeaderTitle.text.toString())
        cart.cartResHeaderButton.performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the intent it returns, so each check consumes one started
        // activity.
        assertEquals("zomato://menu/7", shadowOf(activity).nextStartedActivity.dataString)

        // Tapping the toggle runs the action of the item that is not applied and moves the check
        // from the first radio button to the second.
        cart.cartResToggleButtonContainer.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("zomato://takeaway/7", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(listOf(false, true), (0 until 2).map { (cart.cartResToggleButtonContainer.getChildAt(it) as RadioButton).isChecked })
    }

    @Test
    fun placingTheOrderGoesToPaymentAndAPaidOrderOpensItsTrackingRemovesTheSavedCartAndFinishes() {
        // Both objects are started only for this test and are reset in tearDown.
        CartOrderStandIn.start()
        PaymentsStandIn.start()
        val (activity, cart) = openCart("full_page")
        // The saved carts hold restaurant 7, which is this page's res_id, and restaurant 34. A
        // paid order removes only the entry for 7.
        BasePreferencesManager.putBoolean(AerobarController.MULTI_CART_AEROBAR_ENABLED, true)
        BasePreferencesManager.putString("saved_cart_O2_CART", """{"7":{"items":1},"34":{"items":2}}""")
        val viewModel = cart.getCartViewModel()!!
        viewModel.cartRepo.promoCode = "WELCOME50"
        // A default CartButtonData is enough for cartButton to start placing the order.
        viewModel.cartRepo.cartDataLD.value = CartData(buttonData = CartButtonData())
        viewModel.fetchCart()
        // The failure row is kept so the test can see it show after the first attempt and hide
        // after the paid one.
        val failureRow = cart.paymentFailureView.itemView

        // On the first attempt the order request carries res_id and the promo code, and payment is
        // asked with track id TRK1. Because TRK1 is never approved, the failure row shows and
        // nothing is started.
        cart.cartButton.performClick()
        assertTrue(idleUntil { failureRow.visibility == View.VISIBLE })
        assertEquals(mapOf("res_id" to "7", "promo_code" to "WELCOME50"), CartOrderStandIn.requests.single().params)
        assertEquals("TRK1", PaymentsStandIn.requests.single().params["track_id"])
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Approving TRK2 lets the second tap's payment go through.
        PaymentsStandIn.approve("TRK2")
        cart.cartButton.performClick()
        // A paid order finishes the activity, hides the failure row and starts CrystalActivityV2
        // with tab id "2".
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(View.GONE, failureRow.visibility)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CrystalActivityV2::class.java.name, next.component?.className)
        assertEquals("2", next.getStringExtra(CrystalActivityV2.TAB_ID))
        // The entry for 34 comes back with items written as 2.0. Gson reads numbers as doubles
        // when it parses into untyped maps, which explains the change from 2.
        assertEquals("""{"34":{"items":2.0}}""", BasePreferencesManager.getString("saved_cart_O2_CART", null))
    }

    @Test
    fun thePremiumCheckoutOpensOverTheCartTakesItsStateAndClosesOncePaid() {
        val (activity, cart) = openCart("full_page")
        val viewModel = cart.getCartViewModel()!!
        // Setting a config makes the cart add a PremiumCheckoutFragment under that tag once the
        // looper drains.
        viewModel.premiumCheckoutLD.value = PremiumCheckoutConfig()
        ShadowLooper.idleMainLooper()
        val page = activity.supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment") as PremiumCheckoutFragment
        // No drain is needed here because LiveData setValue on the main thread notifies observers
        // at once.
        viewModel.premiumCheckoutStateLD.value = "processing"
        assertEquals("processing", page.state)
        // A paid signal marks the page completed and removes it from the fragment manager.
        viewModel.premiumCheckoutPaidLD.value = Unit
        ShadowLooper.idleMainLooper()
        assertTrue(page.isPaymentCompleted)
        assertNull(activity.supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment"))
    }

    @Test
    fun theOrdersCancelDialogTracksTheCancelTapAndDropsThePendingOrder() {
        val (_, cart) = openCart("full_page")
        val viewModel = cart.getCartViewModel()!!
        // A pending order response is set so the test can see the cancel tap drop it.
        viewModel.cartRepo.pendingOrderResponse = MakeOnlineOrderResponse()
        val taps = mutableListOf<String>()
        val popup = OrderPlacePopupData(TextData("Placing order"), null, TextData("Cancel order"))
        // Setting this data shows an AlertDialog. The lambda receives the source string, here
        // "cart", when cancel is tapped.
        viewModel.cancelDialogV2LD.value = CancelDialogV2Data(popup, "cart", { taps.add(it) })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button is the cancel action. It calls the lambda once and clears
        // pendingOrderResponse.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("cart"), taps)
        assertNull(viewModel.cartRepo.pendingOrderResponse)
    }
}
