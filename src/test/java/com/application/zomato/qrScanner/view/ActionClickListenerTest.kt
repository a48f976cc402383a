/*
 * Opens the QR capture screen with a two-digit code. It then checks that ActionClickListener case
 * 0, clicked with the submit button as its view, finishes the activity.
 */
package com.application.zomato.qrScanner.view

import com.application.zomato.AppLauncher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest {

    @Test
    fun closeCaseFinishesTheQrPage() {
        val activity = AppLauncher.startScreen("zomato://qrscanner?code_length=2") as QrCaptureActivity

        ActionClickListener(activity, 0).onClick(activity.submitButton) // nothing in the app creates it

        assertTrue(activity.isFinishing)
    }
}
