/*
 * Exercises the QR capture screen's typed-code path, with resolveQrCode answers served by
 * GenericListingStandIn. The first test walks text and focus through four fields and checks that
 * an incomplete code is not sent. Filling the last field then sends the code with the deep link's
 * params and opens the answer's deeplink. The second test checks that a failed answer opens
 * DineBottomSheet, whose button clears the fields, refocuses the first one and resumes scanning.
 */
package com.application.zomato.qrScanner.view

import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrCaptureActivityTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    /**
     * codes() lists each field's current text, and focused() gives the index of the focused field,
     * or -1 when none has focus.
     */
    private fun QrCaptureActivity.codes() = inputFields.map { it.inputText }
    private fun QrCaptureActivity.focused() = inputFields.indexOfFirst { it.editText.hasFocus() }

    @Test
    fun typedCodeMovesThroughTheFieldsAndItsAnswersActionRuns() {
        GenericListingStandIn.serve("resolveQrCode", Answer.Page("""{"status":"success","action":{"type":"deeplink","data":{"url":"zomato://aboutus"}}}"""))
        // code_length=4 sets the number of fields, and table=7 comes back as a request param.
        val activity = AppLauncher.startScreen("zomato://qrscanner?code_length=4&table=7") as QrCaptureActivity
        val fields = activity.inputFields.map { it.editText }
        assertEquals(4, fields.size)

        fields[0].setText("1")
        assertEquals(1, activity.focused())
        // Setting 23 in field 1 keeps 2 there and carries 3 into field 2, and focus lands on field
        // 2.
        fields[1].setText("23") // a paste spreads over this field and the next
        assertEquals(listOf("1", "2", "3", ""), activity.codes())
        assertEquals(2, activity.focused())
        // DEL on field 2 clears its 3 and moves focus back to field 1.
        fields[2].dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) // delete clears and steps back
        assertEquals(listOf("1", "2", "", ""), activity.codes())
        assertEquals(1, activity.focused())
        fields[1].onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertEquals(2, activity.focused())
        fields[2].setText("4")
        fields[3].onEditorAction(EditorInfo.IME_ACTION_DONE) // an incomplete code is not sent
        assertTrue(GenericListingStandIn.requests.isEmpty())

        fields[3].setText("5") // the last field submits
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        // table comes from the deep link, qr_code is 1245 from the four fields, and is_scanned is
        // false for a typed code.
        assertEquals(mapOf("table" to "7", "qr_code" to "1245", "is_scanned" to "false"), GenericListingStandIn.requests.single().params)
        assertEquals("zomato://aboutus", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun failedCodeShowsTheSheetWhoseButtonClearsTheFieldsForAnotherTry() {
        GenericListingStandIn.serve("resolveQrCode", Answer.Page("""{"status":"failed","message":"Unknown code"}"""))
        val activity = AppLauncher.startScreen("zomato://qrscanner?code_length=2") as QrCaptureActivity
        activity.inputFields[0].editText.setText("9")
        activity.inputFields[1].editText.setText("9")

        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag("DineBottomSheet") != null })
        val sheet = activity.supportFragmentManager.findFragmentByTag("DineBottomSheet") as DineBottomSheet
        assertEquals("Unknown code", sheet.data?.title?.text)
        // The sheet's second child view is the button tapped here.
        sheet.requireView().let { it as ViewGroup }.getChildAt(1).performClick()
        assertEquals(listOf("", ""), activity.codes())
        assertEquals(0, activity.focused())
        assertTrue(activity.isScanning)
    }
}
