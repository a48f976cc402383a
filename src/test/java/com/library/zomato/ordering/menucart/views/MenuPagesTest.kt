/*
 * Runs MenuCartActivity for res_id 7 against the example menu.json, the example cart files and
 * PaymentsStandIn. It covers tab pages and their rows, Add and the stepper, the customisation
 * sheet, the cart opened from the bar, placing the order, retrying a payment, promos, and the
 * retry after a failed load. Each test serves getMenu before open, because setup() starts the
 * load, and it waits through page or idleUntil before touching any row. setUp and tearDown reset
 * the served answers, and tearDown also resets CartOrderStandIn and PaymentsStandIn so that
 * requests counted in one test never leak into another. Rows are reached by their index among the
 * attached children of the RecyclerView.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.google.gson.JsonParser
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.server.CartOrderStandIn
import com.zomato.crystal.view.CrystalActivityV2
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.HttpError
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.server.PaymentsStandIn

/** The restaurant's menu as its screen opens it for a res_id: its tabs' pages, their dishes' Add, the cart bar and the failure view. */
@RunWith(RobolectricTestRunner::class)
class MenuPagesTest {

    /**
     * The path is resolved against the working directory. Per the assertions below, the file holds
     * the tabs Mains and Breads, Dal (i1) and Pizza (i3) on the first tab, and Naan on the second.
     */
    private val menu = File("src/test/resources/examples/menu.json").readText()

    @Before
    fun setUp() = GenericListingStandIn.reset()

    @After
    fun tearDown() {
        GenericListingStandIn.reset()
        CartOrderStandIn.reset()
        PaymentsStandIn.reset()
    }

    /** The cart stand-in answers the cart with the example [file]'s rows besides the dishes. */
    private fun serveCart(file: String) {
        // CartOrderStandIn is started before its cart body is set, so cart requests made after
        // this call are answered from the example file.
        CartOrderStandIn.start()
        CartOrderStandIn.cart = File("src/test/resources/examples/$file").readText()
    }

    /**
     * Neither serves nor waits for the menu; callers serve getMenu first and then use page to wait
     * for rows.
     */
    private fun open(): MenuCartActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7)
        return Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
    }

    private fun MenuCartActivity.menu() = findMenuFragment()!!

    /** The page of the tab at [position], once it shows its rows. */
    private fun MenuCartActivity.page(position: Int): MenuTabFragment {
        // Waits until some child of the menu fragment is a MenuTabFragment for position that has
        // at least one attached row. first() then returns that page, and it cannot throw once the
        // wait has passed.
        idleUntil { menu().childFragmentManager.fragments.any { (it as? MenuTabFragment)?.let { page -> page.viewModel?.tabPosition == position && page.recyclerView.childCount > 0 } == true } }
        return menu().childFragmentManager.fragments.filterIsInstance<MenuTabFragment>().first { it.viewModel?.tabPosition == position }
    }

    /**
     * Index among the rows currently attached, not the adapter position, so only rows that are on
     * screen can be reached.
     */
    private fun MenuTabFragment.row(index: Int): View = recyclerView.getChildAt(index)

    /**
     * Names of every attached row in child order; requireViewById throws if a row lacks
     * menu_item_name.
     */
    private fun MenuTabFragment.names() = (0 until recyclerView.childCount).map { row(it).requireViewById<TextView>(R.id.menu_item_name).text.toString() }

    @Test
    fun theMenuShowsAPagePerTabWithItsDishesAndTheirAdd() {
        GenericListingStandIn.serve("getMenu", Page(menu))
        val activity = open()
        val page = activity.page(0)
        val tabs = activity.menu().requireView().requireViewById<ZTabsLayout>(R.id.menu_tabs)
        // The tab titles follow the order of the menus in menu.json.
        assertEquals(listOf("Mains", "Breads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("Dal", "Pizza"), page.names())
        assertEquals(View.VISIBLE, page.row(0).requireViewById<Button>(R.id.menu_item_add).visibility)
    }

    @Test
    fun aTabTurnsToItsPage() {
        GenericListingStandIn.serve("getMenu", Page(menu))
        val activity = open()
        activity.page(0)
        // Selecting tab 1 must move the view pager to item 1, and page(1) then waits for that
        // page's own rows.
        activity.menu().requireView().requireViewById<ZTabsLayout>(R.id.menu_tabs).getTabAt(1)!!.select()
        assertEquals(1, activity.menu().getViewBinding().viewPager.currentItem)
        assertEquals(listOf("Naan"), activity.page(1).names())
    }

    @Test
    fun addPutsAPlainDishInTheCartWhoseRowThenShowsItsStepperAndTheCartBarItsCount() {
        GenericListingStandIn.serve("getMenu", Page(menu))
        val activity = open()
        val page = activity.page(0)
        // Dal has no choices, so Add puts one i1 straight into the repository instead of opening a
        // sheet; idling runs the update that follows.
        page.row(0).requireViewById<Button>(R.id.menu_item_add).performClick()
        ShadowLooper.idleMainLooper()
        val repository = activity.viewModel!!.getRepository()!!
        assertEquals(1, repository.getItemQuantity("i1"))
        // Looked up on each call, so every check reads the row as it is after the latest idle.
        fun stepper() = page.row(0).requireViewById<ZStepper>(R.id.menu_item_stepper)
        assertEquals(View.VISIBLE, stepper().visibility)
        // Plus on the stepper raises Dal from 1 to 2, and the cart bar's label shows that same
        // count.
        stepper().stepperV2.plus.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, stepper().count)
        assertEquals("View cart (2)", activity.findViewById<TextView>(R.id.menu_cart_button).text.toString())
    }

    @Test
    fun addOfADishWithChoicesOpensItsCustomisationSheetTitledWithItsName() {
        GenericListingStandIn.serve("getMenu", Page(menu))
        val activity = open()
        // Row 1 is Pizza, which has choices, so its Add opens MenuCustomizationFragment and leaves
        // i3 at 0 until the sheet's own button is pressed.
        activity.page(0).row(1).requireViewById<Button>(R.id.menu_item_add).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as MenuCustomizationFragment
        assertEquals("Pizza", sheet.title.text.toString())
        assertEquals(0, activity.viewModel!!.getRepository()!!.getItemQuantity("i3"))
    }

    /** Adds the first dish, opens the cart from the cart bar and waits for the served cart's rows. */
    private fun openCartFromTheBar(activity: MenuCartActivity): CartFullPageFragment {
        activity.page(0).row(0).requireViewById<Button>(R.id.menu_item_add).performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.menu_cart_button).performClick()
        idleUntil { (activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as? BaseCartFragment)?.getRvItems()?.any { it is CartOrderItemData } == true }
        return activity.supportFragmentManager.findFragmentByTag(activity.getCartFragmentTag()) as CartFullPageFragment
    }

    @Test
    fun twoDishesAddedOnTheMenuOneWithOptionsShowInTheCartWithCountsOptionsAndTotalAndGoWithTheOrder() {
        GenericListingStandIn.serve("getMenu", Page(menu))
        serveCart("menu_cart.json")
        // PaymentsStandIn is started but nothing is approved, and the test expects the failure
        // view after the order is sent.
        PaymentsStandIn.start()
        val activity = open()
        val page = activity.page(0)
        page.row(0).requireViewById<Button>(R.id.menu_item_add).performClick()
        ShadowLooper.idleMainLooper()
        page.row(1).requireViewById<Button>(R.id.menu_item_add).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as MenuCustomizationFragment
        // The sheet's list is measured and laid out by hand at 1080x1500 so that position 0 has a
        // view holder; child 2 of that row is the checkbox that gets clicked.
        sheet.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY))
        sheet.recyclerView.layout(0, 0, 1080, 1500)
        ((sheet.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(2) as CheckBox).performClick() // Large
        sheet.addButton.performClick()
        ShadowLooper.idleMainLooper()
        // openCartFromTheBar taps Dal's Add again, so the cart is requested with two Dal and one
        // Pizza.
        val cart = openCartFromTheBar(activity) // a second Dal
        ShadowLooper.idleMainLooper()
        // The cart request carries the activity's res_id as the string 7.
        assertEquals("7", CartOrderStandIn.cartRequests.last().params["res_id"])
        val list = cart.getCartRecyclerView()
        fun text(row: Int, id: Int) = list.getChildAt(row).requireViewById<TextView>(id).text.toString()
        // Rows 0 and 1 are the two dishes with their counts and Pizza's choice; the row 2 title
        // and the 490 total are expected from menu_cart.json.
        assertEquals("2 x Dal", text(0, R.id.cart_item_name))
        assertEquals("1 x Pizza", text(1, R.id.cart_item_name))
        assertEquals("Large", text(1, R.id.cart_item_choices))
        assertEquals("Asha", text(2, R.id.title))
        assertEquals("Place order · 490", cart.cartButton.requireViewById<TextView>(R.id.cart_button_title).text.toString())

        cart.cartButton.performClick()
        assertTrue(idleUntil { cart.paymentFailureView.itemView.visibility == View.VISIBLE })
        // The order request's items parameter is a JSON array. Each line is reduced to its id,
        // quantity and choice names, and a missing choices field counts as an empty list. The sent
        // order must match what was added: two i1 with no choices and one i3 with Large.
        val sent = JsonParser.parseString(CartOrderStandIn.requests.single().params["items"]).asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("i1 2 []", "i3 1 [Large]"), sent.map { line ->
            "${line["item_id"].asString} ${line["quantity"].asInt} ${line["choices"]?.asJsonArray?.map { it.asJsonObject["name"].asString } ?: listOf<String>()}" })
    }

    @Test
    fun anUnpaidOrderShowsThePaymentsFailureWhoseRetryPaysAgain() {
        GenericListingStandIn.serve("getMenu", Page(menu))
        serveCart("menu_cart.json")
        PaymentsStandIn.start()
        val activity = open()
        // Adds one Dal and opens the cart loaded from menu_cart.json.
        val cart = openCartFromTheBar(activity)
        val failure = cart.paymentFailureView.itemView
        // Nothing is approved yet, so placing the order ends at the payments failure view.
        cart.cartButton.performClick()
        assertTrue(idleUntil { failure.visibility == View.VISIBLE })
        assertEquals("Payment failed", failure.requireViewById<TextView>(R.id.tv_fail_title).text.toString())

        // Approving TRK1 only now lets the retry succeed. Both payment requests carry TRK1 while
        // the cart order is sent once, so Retry pays the same order again instead of placing a new
        // one.
        PaymentsStandIn.approve("TRK1")
        failure.requireViewById<Button>(R.id.btn_retry).apply { assertEquals("Retry", text.toString()) }.performClick()
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(listOf("TRK1", "TRK1"), PaymentsStandIn.requests.map { it.params["track_id"] })
        assertEquals(1, CartOrderStandIn.requests.size)
        // On success the activity finishes and starts the next screen with TAB_ID 1.
        assertEquals("1", shadowOf(activity).nextStartedActivity.getStringExtra(CrystalActivityV2.TAB_ID))
    }

    @Test
    fun theCartsCloseEventClosesTheCartAndLeavesTheMenu() {
        GenericListingStandIn.serve("getMenu", Page(menu))
        serveCart("menu_cart.json")
        val activity = open()
        // Setting closeScreenEvent notifies its observers even with a null value. One second of
        // main looper time then runs the close, which hides the cart container while the menu
        // activity stays open.
        openCartFromTheBar(activity).getCartViewModel()!!.closeScreenEvent.value = null
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, activity.getCartContainer().visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theAppliedPromosRowShowsRemoveWhichTakesThePromoOff() {
        GenericListingStandIn.serve("getMenu", Page(menu))
        serveCart("menu_cart.json")
        val activity = open()
        // The code is set before the cart opens, so the loaded cart shows an applied-promo row,
        // expected at child 2.
        activity.viewModel!!.cartRepo.promoCode = "WELCOME50"
        val cart = openCartFromTheBar(activity)
        ShadowLooper.idleMainLooper()
        val promo = cart.getCartRecyclerView().getChildAt(2)
        assertEquals("WELCOME50", promo.requireViewById<TextView>(R.id.title).text.toString())
        promo.requireViewById<TextView>(R.id.button).apply { assertEquals("Remove", text.toString()) }.performClick()
        ShadowLooper.idleMainLooper()
        // Remove sets the repository's promoCode back to null, and the cart drops to two rows.
        assertEquals(null, activity.viewModel!!.cartRepo.promoCode)
        assertEquals(2, cart.getRvItems().size)
    }

    @Test
    fun theCartsPromoRowOpensTheOffersWhosePickedCodeTheCartApplies() {
        GenericListingStandIn.serve("getMenu", Page(menu))
        serveCart("promo_cart.json")
        // promo_wall is served with one offer whose voucher code is SAVE50, for the offers screen
        // to list.
        GenericListingStandIn.serve("order/promo_wall", Page("""{"offers":[{"title":{"text":"50% off"},"voucher":{"code":"SAVE50"}}]}"""))
        val activity = open()
        val cart = openCartFromTheBar(activity)
        ShadowLooper.idleMainLooper()
        (cart.getCartRecyclerView().getChildAt(1) as TextView).apply { assertEquals("Apply coupon", text.toString()) }.performClick()
        ShadowLooper.idleMainLooper()

        // The cart started PromoActivity for a result. The test builds that activity from the same
        // intent, clicks the row at adapter position 1, and hands its result code and intent back
        // to the menu activity through receiveResult.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PromoActivity::class.java.name, activity.packageManager.resolveActivity(opened.intent, 0)!!.activityInfo.name)
        val offers = Robolectric.buildActivity(PromoActivity::class.java, Intent(opened.intent)).setup().get()
        val list = offers.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(activity).receiveResult(opened.intent, shadowOf(offers).resultCode, shadowOf(offers).resultIntent)
        ShadowLooper.idleMainLooper()

        // The returned code becomes cartRepo.promoCode, and the cart's last row shows it.
        assertEquals("SAVE50", activity.viewModel!!.cartRepo.promoCode)
        val rows = cart.getCartRecyclerView()
        assertEquals("SAVE50", rows.getChildAt(rows.childCount - 1).requireViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theFailureViewsRetryLoadsTheMenuAgain() {
        // getMenu first answers HTTP 500, so the overlay's refresh button shows.
        GenericListingStandIn.serve("getMenu", HttpError(500))
        val activity = open()
        val retry = activity.findViewById<Button>(R.id.nitro_overlay_refresh)
        assertTrue(idleUntil { retry.isShown })

        // The menu is served again before the click, so the retry loads the dishes and the
        // menu_overlay goes to GONE.
        GenericListingStandIn.serve("getMenu", Page(menu))
        retry.performClick()
        assertEquals(listOf("Dal", "Pizza"), activity.page(0).names())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.menu_overlay).visibility)
    }

    @Test
    fun aDishThatLeftTheMenuIsListedByTheNameTheCartHolds() {
        GenericListingStandIn.serve("getMenu", Page(menu))
        val activity = open()
        activity.page(0).row(0).requireViewById<Button>(R.id.menu_item_add).performClick()
        ShadowLooper.idleMainLooper()
        // The refreshed menu no longer has i1 and carries an unavailable_items_bottom_sheet, so
        // refreshMenu opens ClearCartBottomSheet. The listed name Dal comes from the cart, because
        // the new menu only holds Naan.
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m2", "items": [{"id": "i2", "name": "Naan"}]}],
            "unavailable_items_bottom_sheet": {"header_title": {"title": {"text": "Not available"}}}}"""))
        activity.refreshMenu()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet") as ClearCartBottomSheet
        assertEquals(listOf("Dal"), sheet.sheetData!!.items!!.map { it.item_name })
    }
}
