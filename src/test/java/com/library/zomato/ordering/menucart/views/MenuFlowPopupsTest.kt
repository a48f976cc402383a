/*
 * Runs MenuCartActivity under Robolectric with a one-dish menu served for res_id 7, then fires
 * each flow's trigger and checks what opens or starts. The triggers are a gold plan result, the
 * healthy view model's live data and a keyboard callback. Every test starts through open, which
 * waits until the menu fragment's repository holds the menu, so later steps act on loaded data.
 * Tracking events are read back from the Jumbo log tag, so a test clears ShadowLog before the step
 * whose events it counts. The served getMenu answer is reset after each test.
 */
package com.library.zomato.ordering.menucart.views

import android.R
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.healthy.viewmodel.HealthyViewModel
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldCartView2
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import java.util.concurrent.TimeUnit.SECONDS
import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** What the menu screen opens from its flows: the gold unlock, the healthy flow's next menu, and the search's keyboard over the cart. */
@RunWith(RobolectricTestRunner::class)
class MenuFlowPopupsTest {

    /**
     * Resets GenericListingStandIn after each test so an answer served in one test does not carry
     * into the next.
     */
    @After
    fun tearDown() = GenericListingStandIn.reset()

    /**
     * Serves the menu before the activity is built, because setup() already runs the screen's
     * load. The extras are merged after res_id 7, so a res_id key in extras would replace it.
     * Returns only once the menu fragment's repository has a non-null menu.
     */
    private fun open(extras: Intent = Intent()): MenuCartActivity {
        GenericListingStandIn.serve("getMenu", Page("""{"restaurant": {"name": "Cafe 7"}, "menus": [{"id": "m1", "items": [{"id": "dal", "name": "Dal"}]}]}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7).putExtras(extras)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        idleUntil { activity.findMenuFragment()?.viewModel?.getRepository()?.getMenu() != null }
        return activity
    }

    /**
     * Messages logged under the Jumbo tag that contain name anywhere in their text, in log order;
     * the list is empty when none match.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("Jumbo").map { it.msg }.filter { name in it }

    @Test
    fun aPlanThatNamesAPopupShowsTheGoldUnlockWhoseEndAndCancelAreRecorded() {
        val menu = open().findMenuFragment()!!
        // Clearing the log after open leaves only what the gold plan causes, so single() below
        // fails on zero events or on more than one.
        ShadowLog.clear()
        menu.viewModel!!.updateGoldPlan(GoldPlanResult(popupId = "p1", source = 2))
        val dialog = ShadowDialog.getLatestDialog()
        // The first child of the popup's content root is cast to GoldCartView2; the cast throws if
        // the dialog shows anything else, and its message must carry the restaurant name served in
        // open.
        val card = dialog.findViewById<ViewGroup>(R.id.content)!!.getChildAt(0) as GoldCartView2
        assertEquals("Cafe 7", card.messageView.text.toString())

        // The unlock's end is reported with the plan's source and leaves the popup open; a cancel closes it.
        ShadowLooper.idleMainLooper(1, SECONDS)
        assertTrue(dialog.isShowing)
        // var1 is the res_id 7 and var3 is the source 2 passed to updateGoldPlan above.
        assertTrue(events("O2MenuGoldUnlockAnimationCompleted").single().contains(""""var1":"7","var2":"4","var3":"2""""))
        dialog.cancel()
        // Idling runs the cancel's queued callbacks before the dialog's state and the cancel event
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(events("O2MenuGoldUnlockPopupCancelled").single().contains(""""var2":"4""""))
    }

    @Test
    fun theHealthyFlowsNextMenuOpensFromTheSheetOnceItsChoiceIsTaken() {
        val activity = open()
        // Opens the customisation for the served dish first; the idle runs the queued work before
        // the activity-scoped HealthyViewModel is fetched.
        activity.openMenuCustomization(CustomizationHelperData("dal"))
        shadowOf(Looper.getMainLooper()).idle()
        val healthy = ViewModelProvider(activity).get(HealthyViewModel::class.java)
        // The next page for res_id 9 is set first, and a false result must still start nothing, so
        // the page alone does not open anything.
        healthy.nextPageLiveData.value = NextPageDataHealthy(MenuCartInitModel(9))
        healthy.resultLiveData.value = false
        assertNull(shadowOf(activity).nextStartedActivity)

        // Only a true result starts the next menu, which carries the page's res_id 9 and bottom
        // sheet mode.
        healthy.resultLiveData.value = true
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(9, next.getIntExtra("res_id", 0))
        assertTrue(next.getBooleanExtra("IS_BOTTOM_SHEET_MODE", false))
    }

    @Test
    fun theKeyboardOpeningOverTheSearchHidesTheCartOnceWhenItHasItems() {
        // The bottom_sheet cart mode together with go_to_cart makes the cart show at start, and
        // the test waits until it is visible.
        BasePreferencesManager.putString("cart_config_mode", "bottom_sheet")
        val activity = open(Intent().putExtra("go_to_cart", true))
        idleUntil { activity.isCartVisible() }
        // Puts dal in the cart, since the keyboard only hides a cart that has items.
        activity.viewModel!!.getRepository()!!.addItemToCart(0, "dal", "dal")
        activity.openSearchBottomSheet(null, null, null, "menu")
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.supportFragmentManager.findFragmentByTag("MenuSearchFragment") as MenuSearchFragment
        search.searchBar.requestFocus()
        // Right after the callback the cart is still visible, so the hide is delayed. Idling the
        // main looper for one second runs it, and shouldHandleKeyboard turning false means a later
        // keyboard will not hide it again.
        MenuSearchKeyboardListener(search).onKeyboardShown()
        assertTrue(activity.isCartVisible())
        ShadowLooper.idleMainLooper(1, SECONDS)
        assertFalse(activity.isCartVisible())
        assertFalse(search.shouldHandleKeyboard)
    }
}
