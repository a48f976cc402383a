/*
 * Opens the OTP verification screen through AppLauncher against SignInStandIn, whose answers each
 * test sets and whose recorded requests the tests read. Continue signs in with the typed phone
 * number and finishes with RESULT_OK and the returned access token. Skip first shows an HTTP error
 * in the status line and leaves the screen open. Once the answer succeeds, it finishes with the
 * guest token and the skip_login flag set.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.zomato.loginkit.server.SignInStandIn
import com.zomato.loginkit.server.SignInStandIn.Answer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OTPVerificationActivityTest {

    @Before
    fun resetServer() {
        // start() then reset() runs before each test, so answers and requests recorded by one test
        // do not carry into the next.
        SignInStandIn.start()
        SignInStandIn.reset()
    }

    private fun open(): Activity =
        AppLauncher.startScreen("com.application.zomato.phoneverification.view.OTPVerificationActivity")

    /**
     * Fails the test when AppLauncher.idleUntil reports that the condition never became true.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue(AppLauncher.idleUntil(done))

    @Test
    fun continueSignsInWithThePhoneNumberAndReturnsTheToken() {
        SignInStandIn.loginAnswer = Answer.Success("user-token-1")
        val activity = open()
        // The screen description is matched as text: a view id followed by its quoted label.
        assertTrue(AppLauncher.describeScreen(activity).contains("#otp_verification_skip \"Skip\""))

        activity.requireViewById<EditText>(R.id.otp_verification_country_code).setText("91")
        activity.requireViewById<EditText>(R.id.otp_verification_phone).setText("9876543210")
        activity.requireViewById<TextView>(R.id.otp_verification_continue).performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("user-token-1", shadowOf(activity).resultIntent.getStringExtra("access_token"))
        // single() also checks that exactly one sign-in request was sent, and its phone param
        // holds the number without the country code.
        assertEquals("9876543210", SignInStandIn.requests.single().params["phone"])
    }

    @Test
    fun skipReturnsTheGuestTokenOrShowsTheError() {
        SignInStandIn.skipLoginAnswer = Answer.HttpError(500)
        val activity = open()
        val skip = activity.requireViewById<TextView>(R.id.otp_verification_skip)
        val status = activity.requireViewById<TextView>(R.id.otp_verification_status)

        skip.performClick()
        // The status text shows the HTTP code 500 from the first answer, and the failure does not
        // finish the activity.
        waitFor { status.text.contains("500") }
        assertFalse(activity.isFinishing)

        // The answer is changed between taps, so the second tap on the same open activity gets a
        // success.
        SignInStandIn.skipLoginAnswer = Answer.Success("guest-token-2")
        skip.performClick()
        waitFor { activity.isFinishing }
        val result = shadowOf(activity).resultIntent
        assertTrue(result.getBooleanExtra("skip_login", false))
        assertEquals("guest-token-2", result.getStringExtra("access_token"))
    }
}
