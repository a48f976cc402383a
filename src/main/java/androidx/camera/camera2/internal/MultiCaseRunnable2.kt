/*
 * Runs one of thirteen branches selected by caseIndex, each casting target to the type it needs
 * and acting on it. A caseIndex outside 0 to 11 takes the last branch, which expects a
 * NativeOTPActivity. A wrong pairing of index and target throws ClassCastException at the cast.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.dining.smartView.SmartViewArHelper
import com.zomato.gamification.trivia.quiz.TriviaQuizView
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

class MultiCaseRunnable2(
    val target: Any,
    val caseIndex: Int
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                (target as v).t()
            }
            1 -> {
                target as androidx.room.t
                throw NullPointerException()
            }
            2 -> {
                val activity = target as QrCaptureActivity
                activity.overlayView?.visibility = View.GONE
            }
            3 -> {
                com.facebook.internal.i_2.g(target as com.facebook.internal.i_2)
            }
            4 -> {
                val metrics = target as MenuARMetrics
                // Any Throwable from building or sending the event is logged through
                // Jumbo.logException and not rethrown, so the thread running this keeps going.
                try {
                    Jumbo.sendTableEvent("ar_menu", null, JumboHelper.toPayload(metrics))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            5 -> {
                val fragment = target as SmartMenuFragment
                // The listener is told only while the fragment is still added, so a run that
                // arrives after removal does nothing.
                if (fragment.isAdded) {
                    fragment.listener?.onReady()
                }
            }
            6 -> {
                val fragment = target as CrystalFragmentV3
                fragment.contentView?.requestLayout()
            }
            7 -> {
                // target must be a function that takes no arguments; its result is ignored.
                val action = target as () -> Any?
                action.invoke()
            }
            8 -> {
                val helper = target as SmartViewArHelper
                helper.arController.refresh()
            }
            9 -> {
                val quizView = target as TriviaQuizView
                quizView.createAnimator(true).start()
            }
            10 -> {
                val fragment: Fragment = target as WriteReviewFragment
                CommonsViewHelper.hideKeyboard(fragment.activity)
            }
            11 -> {
                ZV2RestaurantCardType4.bind(target as ZV2RestaurantCardType4)
            }
            else -> {
                val activity = target as NativeOTPActivity
                // Nothing gets focus once the activity is finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val inputView: View? = activity.otpInputField
                    // The edit text inside otpInputField gets focus only when that view exists and
                    // is VISIBLE; otherwise focus goes to otpField.
                    if (inputView != null && inputView.visibility == View.VISIBLE) {
                        activity.focusInput(activity.otpInputField?.editText)
                    } else {
                        activity.focusInput(activity.otpField)
                    }
                }
            }
        }
    }
}
