/*
 * Serves a menu with two freebie items, Brownie f1 and Kulfi f2, and a sheet config t1 titled Pick
 * a dessert with an enabled Proceed button. Once the repository has menuInfo, Brownie is put into
 * the cart, the sheet is opened for t1 from cart, Kulfi is picked and the footer is tapped. The
 * test then checks the swapped quantities and the toast. It also checks the FreebieAdded,
 * FreebieRemoved and CartDialogTapped events logged under Jumbo, and that the sheet has been
 * removed.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The menu's offer item sheet: the free item picked there replaces the cart's one once the sheet's button is tapped. */
@RunWith(RobolectricTestRunner::class)
class OfferItemSelectionSheetTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    private fun events(name: String) = ShadowLog.getLogsForTag("Jumbo").map { it.msg }.filter { name in it }

    @Test
    fun changingTheFreeItemAndProceedingSwapsItInTheCartReportsBothAndClosesTheSheet() {
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m1", "items": [{"id": "dal", "name": "Dal"}]}],
            "freebie_items": [{"id": "f1", "name": "Brownie"}, {"id": "f2", "name": "Kulfi"}],
            "item_select_sheet_configs": [{"template_id": "t1", "states": {"title": "Pick a dessert",
                "bottom_button": {"text": "Proceed", "is_action_disabled": 0}}}]}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7)
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        val repo = activity.viewModel!!.getRepository()!!
        // freebieItems only exists once the menu has loaded; adding entry 0, Brownie, gives the
        // cart the free item the sheet will replace.
        idleUntil { repo.menuInfo != null }
        repo.addItem(repo.menuInfo!!.freebieItems!![0])

        activity.openOfferItemSelectionSheet(OfferItemSelectionSheetData("t1", "cart"))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("OfferItemSelectionSheetFragment") as OfferItemSelectionSheetFragment
        // Child 1 of the sheet's container is the radio group, and its first button must start
        // checked while Brownie is in the cart.
        val choices = (sheet.containerLayout as ViewGroup).getChildAt(1) as RadioGroup
        assertTrue((choices.getChildAt(0) as RadioButton).isChecked)
        // Clearing the log here keeps only the events from the pick and the footer tap.
        ShadowLog.clear()
        choices.getChildAt(1).performClick()
        // The footer tap applies the pick; idling runs the cart change, the toast and the sheet's
        // removal.
        sheet.footerView!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, repo.getItemQuantity("f1"))
        assertEquals(1, repo.getItemQuantity("f2"))
        assertEquals("1 × Kulfi replaces Brownie as your free item", ShadowToast.getTextOfLatestToast())
        assertTrue(events("FreebieAdded").single().contains("Kulfi"))
        assertTrue(events("FreebieRemoved").single().contains("Brownie"))
        val dialogTap = events("CartDialogTapped").single()
        // var3 carries the sheet title, var6 and var7 the template id t1 and the button text, and
        // var9 the cart source passed to openOfferItemSelectionSheet.
        assertTrue(listOf(""""var3":"Pick a dessert"""", """"var6":"t1","var7":"Proceed"""", """"var9":"cart"""").all { it in dialogTap })
        assertFalse(sheet.isAdded)
    }
}
