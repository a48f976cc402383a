/*
 * Drives the QR capture screen's submit button with a code length of two. With one digit typed,
 * the button shrinks the code row with a ScaleAnimation and sends nothing. Typing the second digit
 * submits 42 as qr_code to resolveQrCode and stops scanning.
 */
package com.application.zomato.qrScanner.view

import android.view.animation.ScaleAnimation
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun submitShrinksAnIncompleteCodeAndSendsAWholeOne() {
        // The served answer is a failure, so the test checks only the request and the scanning
        // state.
        GenericListingStandIn.serve("resolveQrCode", Answer.Page("""{"status":"failed","message":"Unknown code"}"""))
        val activity = AppLauncher.startScreen("zomato://qrscanner?code_length=2") as QrCaptureActivity
        activity.inputFields[0].editText.setText("4")

        activity.submitButton!!.performClick() // case 0 with one of two digits
        assertTrue(activity.codeInputLayout.animation is ScaleAnimation)
        assertTrue(GenericListingStandIn.requests.isEmpty())

        activity.inputFields[1].editText.setText("2") // the last digit submits through the same button
        // The request goes out asynchronously, so the test idles until GenericListingStandIn has
        // recorded it.
        assertTrue(idleUntil { GenericListingStandIn.requests.isNotEmpty() })
        assertEquals("42", GenericListingStandIn.requests.single().params["qr_code"])
        assertFalse(activity.isScanning)
    }
}
