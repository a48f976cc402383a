/*
 * Checks the blocked QR code path on QrCaptureActivity. GenericListingStandIn answers
 * resolveQrCode with a failed status carrying blocker data. Once the one-digit code is typed, the
 * activity must show a DineBottomSheet whose title and button text come from that blocker's bottom
 * sheet.
 */
package androidx.camera.camera2.internal

import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchFunctionTest {

    /**
     * Runs after every test, pass or fail, so the served answer does not carry into later tests.
     */
    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun blockedCodeShowsTheBlockersSheet() {
        // The reply has status failed and carries blocker_data.bottom_sheet, whose title text and
        // positive_action text are the values checked below.
        GenericListingStandIn.serve("resolveQrCode", Answer.Page("""{"status":"failed","message":"Closed",
            "blocker_data":{"bottom_sheet":{"title":{"text":"Table closed"},"positive_action":{"text":"OK"}}}}"""))
        // The deep link asks for a code length of 1, so typing one digit into the first field
        // completes the code.
        val activity = AppLauncher.startScreen("zomato://qrscanner?code_length=1") as QrCaptureActivity
        activity.inputFields[0].editText.setText("7")

        // The sheet appears only after the resolve call answers, so the test polls for its tag
        // instead of checking at once.
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag("DineBottomSheet") != null })
        val sheet = activity.supportFragmentManager.findFragmentByTag("DineBottomSheet") as DineBottomSheet
        assertEquals("Table closed", sheet.data?.title?.text)
        // The button text comes from positive_action in the reply.
        assertEquals("OK", sheet.data?.button?.text)
    }
}
