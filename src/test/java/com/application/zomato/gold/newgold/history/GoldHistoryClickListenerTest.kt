package com.application.zomato.gold.newgold.history

import android.content.Intent
import android.os.Looper
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoldHistoryClickListenerTest {

    /**
     * Runs after every test, whether it passed or failed, so a served getMenu answer never reaches
     * the next test.
     */
    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun theCustomisationSheetsCloseAreaClosesTheSheet() {
        GenericListingStandIn.serve("getMenu", Page("""{"menus": [{"id": "m1", "items": [{"id": "i1", "name": "Dal"}]}]}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), MenuCartActivity::class.java).putExtra("res_id", 7).putExtra("delivery_mode", "delivery")
        val activity = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        // The menu arrives asynchronously, so the sheet is opened only once the repository holds
        // the menu that contains item i1.
        assertTrue(idleUntil { activity.findMenuFragment()?.viewModel?.getRepository()?.getMenu() != null })
        activity.showMenuCustomizationSheet(CustomizationHelperData("i1"))
        // Idling the main looper lets the sheet's fragment transaction commit, so the lookup by
        // tag below can find it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment") as MenuCustomizationFragment

        sheet.closeButtonContainer.performClick()
        // The dismissal is also queued on the main looper, so it must run before the fragment is
        // expected to be gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("MenuCustomizationFragment"))
    }
}
