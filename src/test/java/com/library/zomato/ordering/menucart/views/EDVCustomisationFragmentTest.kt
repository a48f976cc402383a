/*
 * Shows an EDVFragment sheet in a bare FragmentActivity and adds an EDVCustomisationFragment as
 * its child, then asks it to show an item's confirmation popup. Confirming the popup shows the
 * item's message as a toast, puts the item's index into the sheet view model's itemMessageLD and
 * closes the dialog.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.ui.atomiclib.snippets.dialog.DialogSnippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EDVCustomisationFragmentTest {

    @Test
    fun aConfirmedItemPopupShowsTheItemsMessageAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = EDVFragment()
        sheet.show(activity.supportFragmentManager, "edv")
        // The sheet is shown and idled first, so its child fragment manager can take the page with
        // commitNow.
        shadowOf(Looper.getMainLooper()).idle()
        val page = EDVCustomisationFragment.newInstance(1)
        sheet.childFragmentManager.beginTransaction().add(page, "page").commitNow()

        // EDVIndexedData pairs index 2 with a message and the popup to confirm. Both values are
        // checked after the positive tap.
        page.showItemPopup(EDVIndexedData(2, "Swapped for Coke" to PopupObject("Swap your drink?", null, "Yes", "No")))
        val dialog = ShadowDialog.getLatestDialog() as DialogSnippet
        assertEquals("Swap your drink?", dialog.titleView.text.toString())
        dialog.positiveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Swapped for Coke", ShadowToast.getTextOfLatestToast())
        assertEquals(2, sheet.viewModel!!.itemMessageLD.value!!.getIndex())
        assertFalse(dialog.isShowing)
    }
}
