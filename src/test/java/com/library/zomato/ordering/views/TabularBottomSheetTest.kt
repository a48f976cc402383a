/*
 * Robolectric test of TabularBottomSheet opened through resolveCrystalActionItem with an
 * "open_tabular_sheet" action whose data holds only a bottom button. After idling the looper, the
 * sheet is found by its tag and its button is tapped. The test then checks that the button's
 * deeplink started an activity and that the sheet is no longer added.
 */
package com.library.zomato.ordering.views

import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.library.zomato.ordering.crystalrevolution.util.resolveCrystalActionItem
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TabularBottomSheetTest {

    @Test
    fun theTableSheetsButtonOpensItsDeepLinkAndClosesTheSheet() {
        val activity = AppLauncher.startScreen("") as FragmentActivity
        val button = ButtonData("Know more", clickAction = ActionItemData("deeplink", DeeplinkActionData("zomato://gold")))
        resolveCrystalActionItem(ActionItemData("open_tabular_sheet", TabularBottomSheetData(bottomButton = button)), activity)
        // The sheet is shown through a fragment transaction, so the looper is idled before the tag
        // lookup; otherwise the lookup returns null and the cast fails.
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("TabularBottomSheet") as TabularBottomSheet

        (sheet.requireView() as ViewGroup).children.filterIsInstance<ZButton>().first().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("zomato://gold", shadowOf(activity).nextStartedActivity?.data?.toString())
        // isAdded is false once the sheet has been removed from the fragment manager after the
        // tap.
        assertFalse(sheet.isAdded)
    }
}
