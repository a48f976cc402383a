/*
 * Checks MultiCaseRunnable2 case 12 on NativeOTPActivity. On a live screen it gives the OTP field
 * focus and shows the soft keyboard. Once the keyboard is hidden and the activity is finished,
 * running it again leaves the keyboard hidden.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.nativeotp.utils.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

@RunWith(RobolectricTestRunner::class)
class MultiCaseRunnable2Test {

    @Test
    fun theOtpCaseFocusesTheOtpFieldWithTheKeyboardOnALiveScreenOnly() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NativeOTPActivity::class.java)
            .putExtra(NativeOTPActivity.EXTRA_INIT_MODEL, NativeOTPInitModel(trackId = "trk-1", otpLength = 6))
        val activity = Robolectric.buildActivity(NativeOTPActivity::class.java, intent).setup().get()
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val keyboard = shadowOf(manager)
        // The keyboard starts hidden, so the later check shows the runnable opened it.
        assertFalse(keyboard.isSoftInputVisible)

        MultiCaseRunnable2(activity, 12).run()
        assertTrue(activity.otpField!!.hasFocus())
        assertTrue(keyboard.isSoftInputVisible)

        // Hiding the keyboard first means the final check is about whether the second run shows it
        // again, not leftover state.
        manager.hideSoftInputFromWindow(activity.otpField!!.windowToken, 0)
        // finish marks the activity as finishing, the case in which the second run must not bring
        // the keyboard back.
        activity.finish()
        MultiCaseRunnable2(activity, 12).run()
        assertFalse(keyboard.isSoftInputVisible)
    }
}
