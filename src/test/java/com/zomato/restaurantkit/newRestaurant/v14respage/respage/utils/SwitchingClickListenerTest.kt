/*
 * Checks that the resend control on NativeOTPActivity, opened with track id trk-9 and OTP length
 * 6, sends a resend to PaymentsStandIn and shows its answer as a toast. isBusy is true while the
 * call runs. Once the toast message arrives, isBusy is false again and retryCount has risen to 1.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.content.Intent
import android.widget.TextView
import com.application.zomato.AppLauncher
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.server.PaymentsStandIn

@RunWith(RobolectricTestRunner::class)
class SwitchingClickListenerTest {

    @Test
    fun resendOnTheOtpScreenSendsTheTrackIdAndRetryCountAndShowsTheAnswer() {
        PaymentsStandIn.start()
        // Calling reset after start leaves the resend log empty, so single() sees only this test's
        // request.
        PaymentsStandIn.reset()
        val intent = Intent(RuntimeEnvironment.getApplication(), NativeOTPActivity::class.java)
            .putExtra(NativeOTPActivity.EXTRA_INIT_MODEL, NativeOTPInitModel(trackId = "trk-9", otpLength = 6))
        val activity = Robolectric.buildActivity(NativeOTPActivity::class.java, intent).setup().get()
        val viewModel = activity.viewModel!!

        activity.requireViewById<TextView>(R.id.native_otp_resend).performClick()
        assertEquals(true, viewModel.isBusy.value)
        assertTrue(AppLauncher.idleUntil { viewModel.toastMessage.value != null })

        val request = PaymentsStandIn.resends.single()
        assertEquals("trk-9", request.params["track_id"])
        // The request carries the count from before the resend, 0, in a JSON data field. The view
        // model's retryCount afterwards is 1.
        assertEquals("{\"retry_count\":0}", request.params["data"])
        assertEquals("OTP sent again", viewModel.toastMessage.value)
        assertEquals(false, viewModel.isBusy.value)
        assertEquals(1, viewModel.retryCount)
    }
}
