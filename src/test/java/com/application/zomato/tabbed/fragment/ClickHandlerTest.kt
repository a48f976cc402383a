/*
 * Shows a GenericBottomSheet over a launched screen and feeds it a ButtonData through
 * HomeDispatchObserver. It then checks that the observer styles the button and wires its click, so
 * that the primary deeplink and the secondary deeplinks each start an activity. The looper is
 * idled after show() so that the sheet's view and binding exist before onChanged runs.
 */
package com.application.zomato.tabbed.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.AppLauncher
import com.application.zomato.tabbed.home.HomeDispatchObserver
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {

    /**
     * Wraps a URL in a deeplink-typed ActionItemData.
     */
    private fun open(url: String) = ActionItemData("deeplink", DeeplinkActionData(url))

    @Test
    fun theSheetsBottomButtonRunsItsActionThenItsSecondaryActions() {
        val activity = AppLauncher.startScreen("") as AppCompatActivity
        val sheet = GenericBottomSheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        shadowOf(Looper.getMainLooper()).idle()
        val button = ButtonData(text = "Open").apply {
            clickAction = open("zomato://aboutus")
            secondaryClickActions = listOf(open("zomato://qrscanner"))
        }
        // The sheet's bottom button arrives through the home observer (case 4), which sets its click handler (case 1).
        HomeDispatchObserver(sheet, 4).onChanged(button)
        // The observer writes the button's type and size onto the data object itself.
        assertEquals("solid" to "large", button.type to button.size)
        sheet.binding.bottomButton.root.performClick()
        val shadow = shadowOf(activity)
        // Robolectric hands back the last started activity first.
        assertEquals(listOf("zomato://qrscanner", "zomato://aboutus"), List(2) { shadow.nextStartedActivity.dataString })
    }
}
