/*
 * Builds MenuCartActivity with Robolectric from raw intent extras and checks several behaviours.
 * It checks loading the menu from the served getMenu page, keeping a result that arrives before
 * the view model, and listing unavailable items after a reload. It also checks saving the cart on
 * pause and two menu helpers, BottomButtonClickListener and MenuFragmentObserver. Each test serves
 * its page before building the activity, and GenericListingStandIn is reset on both sides of every
 * test.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.ordering.data.BottomButtons
import com.zomato.ui.atomiclib.data.action.ActionItemData
import android.view.View
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.commons.helpers.BasePreferencesManager
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.commons.network.Resource
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuCartActivityTest {

    /** A page that an earlier test opened may have asked for its menu after that test ended. */
    @Before
    fun setUp() = GenericListingStandIn.reset()

    @After
    fun tearDown() = GenericListingStandIn.reset()

    /**
     * Builds the activity fully with res_id 7 and delivery mode, then drains the looper once.
     * Tests that need the menu loaded still wait for it.
     */
    private fun open(): MenuCartActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java)
            .putExtra("res_id", 7).putExtra("delivery_mode", "delivery")
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** As after its recreation, the screen gets a result before its view model is made: the view model takes it once made. */
    @Test
    fun aResultThatCameBeforeTheViewModelReachesItOnceMade() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7)
        // Only create runs, so the view model does not exist yet and the result arrives before it.
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).create().get()
        assertNull(activity.viewModel)
        val picker = Intent("pick")
        activity.startActivityForResult(picker, 5)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null)
        // Draining the looper lets the activity make its view model, which then holds the result
        // event with request code 5.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, activity.viewModel!!.getActivityResultEvent()!!.value!!.peekContent().requestCode)
    }

    @Test
    fun theRawExtrasOpenTheRestaurantsMenuLoadedFromTheServer() {
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m1", "items": [{"id": "i1", "name": "Dal"}]}]}"""))
        val activity = open()
        val menu = activity.findMenuFragment()!!
        // The menu arrives after the first drain, so the test waits until the menu fragment's
        // repository holds it.
        idleUntil { menu.viewModel?.getRepository()?.getMenu() != null }
        assertEquals(7, activity.initModel!!.resId)
        // Exactly one getMenu request is made, and the int extra 7 is sent as the string "7".
        assertEquals("7", GenericListingStandIn.requests.single().params["res_id"])
        assertEquals("m1", menu.viewModel!!.getRepository().getMenu()!!.id)
    }

    @Test
    fun afterALoadWithTheCartHiddenItsUnavailableItemsAreListedAndPausingSavesTheCart() {
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m1", "items": [{"id": "i1", "name": "Dal"},
            {"id": "i2", "name": "Rice", "item_state": "out_of_stock"}]}],
            "unavailable_items_bottom_sheet": {"header_title": {"title": {"text": "Not available"}}}}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7)
        val controller = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup()
        val activity = controller.get()
        // The test waits for the first load to reach SUCCESS before checking for the sheet.
        idleUntil { (activity.viewModel as? MenuCartViewModelImpl)?.lastStatus == Resource.Status.SUCCESS }
        // The cart was empty: no sheet.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet"))
        val repository = activity.viewModel!!.getRepository()!!
        // One item that is in stock and one that the served menu marks out_of_stock are put in the
        // cart before the reload.
        repository.addItemToCart(0, "i1", "i1")
        repository.addItemToCart(0, "i2", "i2")

        // Reloading with items in the cart opens ClearCartBottomSheet. Its header comes from
        // unavailable_items_bottom_sheet and its list holds only the out-of-stock item, Rice.
        activity.refreshMenu()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("ClearCartBottomSheet") as ClearCartBottomSheet
        assertEquals("Not available", sheet.sheetData!!.headerText)
        assertEquals(listOf("Rice"), sheet.sheetData!!.items!!.map { it.item_name })

        // Pausing writes the cart under restaurant 7 with a count for each item, including the
        // out-of-stock one.
        controller.pause()
        assertEquals("""{"7":{"items":{"i1":1,"i2":1}}}""", BasePreferencesManager.getString("saved_cart_O2_CART", null))
    }

    @Test
    fun theMenusBottomButtonShowsItsLoaderForAServerCall() {
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m1", "items": []}]}"""))
        val activity = open()
        // The loader is made on its own and handed straight to the listener.
        val loader = ZButtonWithLoader(activity)
        val buttons = BottomButtons(ButtonData(clickAction = ActionItemData("api_call", ApiCallActionData("menu/unlock"))))
        // Clicking with an api_call action leaves the loader's button INVISIBLE rather than GONE,
        // so the button keeps its space.
        BottomButtonClickListener(Ref.ObjectRef<ButtonData>(), activity.findMenuFragment()!!, buttons, loader, 0).onClick(null)
        assertEquals(View.INVISIBLE, loader.button.visibility)
    }

    @Test
    fun thePhotoUploadAsksASignedOutUserToSignInAndOpensThePickerOnceSignedIn() {
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m1", "items": []}]}"""))
        val activity = open()
        val menu = activity.findMenuFragment()!!
        // With no uid saved, the observer starts the login activity. After uid is set, the same
        // call starts SelectMediaActivity with res_id 7.
        MenuFragmentObserver<Any?, MenuFragment>(menu, 3).onChanged(null)
        assertEquals("com.application.zomato.login.ZomatoActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        BasePreferencesManager.putInt("uid", 5)
        MenuFragmentObserver<Any?, MenuFragment>(menu, 3).onChanged(null)
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals("com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity", picker.component!!.className)
        assertEquals(7, picker.getIntExtra("res_id", 0))
    }
}
