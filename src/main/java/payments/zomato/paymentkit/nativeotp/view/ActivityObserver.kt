/*
 * Routes LiveData updates from several screens through one Observer: element picks a branch that
 * casts instance to one screen type and casts the emitted value to what that branch expects.
 * Branch 0 finishes the OTP activity with a result, 1 launches an activity for result from the
 * payment options fragment's host activity, 2 posts a runnable on the retry sheet's view, and any
 * other value sets a progress bar maximum. If instance does not match element's type, the cast
 * throws ClassCastException.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsRunnable
import com.zomato.commons.helpers.CommonsViewHelper
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

/**
 * Observer shared by several screens; [element] selects the handler applied to [instance].
 */
class ActivityObserver(val instance: Any,
                       val element: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (element) {
            0 -> {
                val activity = instance as NativeOTPActivity
                val track = t as String?
                if (track != null) {
                    CommonsViewHelper.hideKeyboard(activity)
                    val resultIntent = Intent()
                    resultIntent.putExtras(
                        Bundle().apply {
                            putString("track_id", track)
                            putInt("payment_status", 0)
                        }
                    )
                    // The caller's onActivityResult receives track_id with payment_status 0.
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
                return
            }
            1 -> {
                val fragment = instance as PaymentOptionsFragment
                val data = t as Pair<*, *>
                // The Pair must hold an Intent and any Number; a Long 101 becomes request code
                // 101. A detached fragment has no activity, so nothing is launched.
                fragment.activity?.startActivityForResult(data.first as Intent, (data.second as Number).toInt())
                return
            }
            2 -> {
                val fragment = instance as RetryV2BottomSheetFragment
                val delay = t as Double?
                fragment.view?.post(RolloutsRunnable(6, fragment, delay))
                return
            }
            else -> {
                val activity = instance as VPAVerificationActivity
                val maxProgress = t as Int?
                if (maxProgress != null) {
                    activity.progressBar?.max = maxProgress
                }
                return
            }
        }
    }
}
