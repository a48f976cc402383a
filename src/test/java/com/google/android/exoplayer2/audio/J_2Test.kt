/*
 * Shows an ActionsBottomSheet with a chosen number of button rows and checks its peek height
 * against a cap: the screen height times the sheet's maxHeightRatio. A 2-row sheet peeks at its
 * own height. An 80-row sheet is held at the cap in both peek height and layout height.
 */
package com.google.android.exoplayer2.audio

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class J_2Test {

    private fun showSheet(activity: FragmentActivity, rows: Int): View {
        val sheet = ActionsBottomSheet()
        // The sheet reads its rows from the model_data argument, and each row is a button titled
        // with its index.
        sheet.arguments = bundleOf("model_data" to NextPageActionSheetData(actions = List(rows) { ButtonData(text = "Choice $it") }))
        sheet.show(activity.supportFragmentManager, "actions$rows")
        // Idling lets the show transaction and the layout finish, so the view has a height.
        ShadowLooper.idleMainLooper()
        return sheet.requireView()
    }

    @Test
    fun theActionsSheetPeeksAtItsOwnHeightUpToItsShareOfTheScreen() {
        val activity = AppLauncher.startScreen("") as FragmentActivity
        // For example, a 2000-pixel screen and a ratio of 0.8 give 1600, and toInt drops any
        // fraction.
        val cap = (AtomicViewUtils.getScreenHeight() * ActionsBottomSheet().maxHeightRatio).toInt()

        val short = showSheet(activity, 2)
        assertTrue(short.height in 1 until cap)
        // The behaviour sits on the sheet view's parent, which is why from is called on it.
        assertEquals(short.height, BottomSheetBehavior.from(short.parent as View).peekHeight)

        val tall = showSheet(activity, 80)
        assertEquals(cap, BottomSheetBehavior.from(tall.parent as View).peekHeight)
        assertEquals(cap, tall.layoutParams.height)
    }
}
