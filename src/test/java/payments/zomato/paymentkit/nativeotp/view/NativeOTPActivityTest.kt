/*
 * Runs NativeOTPActivity with a NativeOTPInitModel in its intent against PaymentsStandIn, where
 * approve registers a track id with its correct OTP and requests records each submission. Typing
 * into otpField drives the screen. An OTP of the model's full length is sent without a click, a
 * wrong one shows an error and enables retry, and a track with no approval finishes with a failed
 * status. Without a known length, typing only changes whether submit is enabled. Results are read
 * from the activity's shadow as the result code and the track_id and payment_status extras.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.application.zomato.AppLauncher
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.server.PaymentsStandIn

@RunWith(RobolectricTestRunner::class)
class NativeOTPActivityTest {

    /**
     * Runs before each test; the reset clears approvals and recorded requests, so each test sees
     * only what it registers.
     */
    @Before
    fun startServer() {
        PaymentsStandIn.start()
        PaymentsStandIn.reset()
    }

    /**
     * Builds the activity through setup() so it is resumed with the model in its intent before
     * anything is typed.
     */
    private fun open(model: NativeOTPInitModel): NativeOTPActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NativeOTPActivity::class.java)
            .putExtra(NativeOTPActivity.EXTRA_INIT_MODEL, model)
        return Robolectric.buildActivity(NativeOTPActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [done] holds, while the service answers on its own threads. */
    private fun waitFor(done: () -> Boolean) = assertTrue(AppLauncher.idleUntil(done))

    @Test
    fun typingTheFullOtpSubmitsItAndReportsThePaidResult() {
        // trk-1 is approved with the six-digit OTP 482913, which matches the model's otpLength of
        // 6.
        PaymentsStandIn.approve("trk-1", "482913")
        val activity = open(NativeOTPInitModel(trackId = "trk-1", payableAmount = 250.0, otpLength = 6))

        // Setting all six digits submits on its own; no button is clicked.
        activity.otpField!!.setText("482913")
        waitFor { activity.isFinishing }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("trk-1", result.resultIntent.getStringExtra("track_id"))
        // The default of -1 makes a missing payment_status extra fail the check instead of
        // matching 0.
        assertEquals(0, result.resultIntent.getIntExtra("payment_status", -1))
        // Only the first run of digits in the payload is compared, so the payload's other content
        // and format are not pinned down.
        assertEquals("482913", PaymentsStandIn.requests.single().params["payload"]!!.let { Regex("\\d+").find(it)!!.value })
    }

    @Test
    fun aWrongOtpShowsTheMessageAndKeepsTheScreenOpen() {
        PaymentsStandIn.approve("trk-2", "111111")
        val activity = open(NativeOTPInitModel(trackId = "trk-2", otpLength = 6))

        // 222222 differs from the approved 111111 but fills all six places, so it is sent and
        // rejected.
        activity.otpField!!.setText("222222")
        // Retry turning on marks that the rejection has been handled; the error view is checked
        // only after that.
        waitFor { activity.viewModel!!.isRetryEnabled.value == true }

        val error = activity.requireViewById<TextView>(R.id.native_otp_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Incorrect OTP", error.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anUnpaidPaymentFinishesWithTheFailedStatus() {
        // No approval is registered for trk-3, and four digits fill its otpLength of 4, so the OTP
        // is sent and the screen finishes with payment_status 1.
        val activity = open(NativeOTPInitModel(trackId = "trk-3", otpLength = 4))

        activity.otpField!!.setText("1234")
        waitFor { activity.isFinishing }

        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("payment_status", -1))
    }

    @Test
    fun withoutAKnownLengthFourToTenDigitsEnableSubmitWithoutSending() {
        val activity = open(NativeOTPInitModel(trackId = "trk-4"))
        val submit = activity.requireViewById<Button>(R.id.native_otp_submit)

        // Three digits are below the accepted range, so submit stays disabled; the fourth digit
        // enables it.
        activity.otpField!!.setText("123")
        // Idling the main looper runs queued UI work before the button's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(submit.isEnabled)
        activity.otpField!!.setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)
        // An empty request list shows that, without a known length, typing never sends the OTP.
        assertTrue(PaymentsStandIn.requests.isEmpty())
    }

    @Test
    fun confirmingTheBackDialogCancelsThePayment() {
        val activity = open(NativeOTPInitModel(trackId = "trk-5", otpLength = 6))

        // Back goes through the dispatcher, so the activity's own callback handles it and shows a
        // confirmation dialog instead of finishing at once.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<Button>(R.id.custom_dialog_positive).performClick()

        assertTrue(activity.isFinishing)
        // Cancelling still returns the track_id, so the caller can tell which payment was dropped.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("trk-5", shadowOf(activity).resultIntent.getStringExtra("track_id"))
    }
}
