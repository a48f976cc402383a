/*
 * Holds several unrelated deferred actions behind one Runnable, so a caller can post any of them
 * to a Handler or Executor as a single object. The constructor stores a selector code and two
 * untyped payloads. run() picks the branch for the code and casts both payloads to the types that
 * branch expects, so the caller must pair each code with matching payload types or a
 * ClassCastException is thrown when the task runs. The branches share no state with each other.
 */
package androidx.camera.core

import android.app.Activity
import android.app.AlertDialog
import android.app.job.JobParameters
import android.content.Context
import android.view.View

import androidx.camera.view.`PreviewView$a`
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeActivityAnimatorListener
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.concurrent.h_2.a_2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayMatchState
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment

/** Runs one of several deferred actions, chosen by [a], on the objects [c] and [b]. */
class e1(@JvmField val a: Int, @JvmField val c: Any?, @JvmField val b: Any?) : Runnable {
    /**
     * Every branch runs on whichever thread executes this Runnable, and the casts happen here
     * rather than at construction time.
     */
    override fun run() {
        when (a) {
            // Passes the request b straight to provider c, with no thread switch and no check.
            0 -> (c as Preview.SurfaceProvider).onSurfaceRequested(b as SurfaceRequest)
            // Forwards the request to the provider held in field n of the enclosing PreviewView
            // instance.
            1 -> (c as `PreviewView$a`).`this$0`.n.onSurfaceRequested(b as SurfaceRequest)
            2 -> {
                val runnable = c as Runnable
                val executor = b as androidx.room.a0
                try {
                    // The finally block makes executor.a() run even when runnable throws, and the
                    // exception still propagates after it.
                    runnable.run()
                } finally {
                    executor.a()
                }
            }
            3 -> {
                val layout = c as ConstraintLayout
                val homeActivity = b as HomeActivity
                // Slides the layout back to translationY 0 over 150 ms, and the listener built
                // with homeActivity gets the animation callbacks.
                layout.animate().setDuration(150L).setInterpolator(FastOutSlowInInterpolator()).translationY(0f).setListener(HomeActivityAnimatorListener(homeActivity))
            }
            4 -> {
                val tree = c as String
                val indexer = b as com.facebook.appevents.codeless.g
                // Failures are handed to the SDK's crash shield instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.g::class.java)) {
                    try {
                        val digest = Utility.hashWithAlgorithm("MD5", tree.toByteArray(Charsets.UTF_8))
                        val token = AccessToken.getCurrentAccessToken()
                        // Only sends the tree when its digest differs from the last one.
                        if (digest == null || digest != indexer.d) {
                            // A null digest also counts as changed, so the tree is sent every time
                            // hashing yields null. The request is built from the tree, the current
                            // access token and the application id, and the digest is passed with
                            // it.
                            indexer.b(com.facebook.appevents.codeless.g.a.a(tree, token, FacebookSdk.getApplicationId()), digest)
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.g::class.java, e)
                    }
                }
            }
            // Reports the job as finished to JobScheduler, with needsReschedule false so the job
            // is not retried.
            5 -> (c as JobInfoSchedulerService).jobFinished(b as JobParameters, false)
            6 -> {
                val dispatcher = c as com.google.android.exoplayer2.audio.n.a_2
                val error = b as Exception
                // Hands the exception to the dispatcher's b through A1 on the current thread.
                dispatcher.b.A1(error)
            }
            7 -> {
                // Reads c() from the observer and passes that value to the listener b.
                val observer = c as com.google.android.exoplayer2.util.x
                (b as com.google.android.exoplayer2.util.x.a).a(observer.c())
            }
            8 -> {
                val dispatcher = c as VideoRendererEventListener.EventDispatcher
                val error = b as Exception
                // Same forwarding as code 6, but through w2 on a video dispatcher.
                dispatcher.b.w2(error)
            }
            9 -> {
                val action1: Runnable = c as Runnable
                val completer = b as com.google.firebase.concurrent.h_2.a_2
                // On success the completer receives j(null). Any Exception is passed to l instead,
                // while Errors are not caught and propagate.
                try {
                    action1.run()
                    (completer as a_2).`this$0`.j(null)
                } catch (e2: Exception) {
                    (completer as a_2).`this$0`.l(e2)
                }
            }
            10 -> {
                val cacheManager = c as com.google.firebase.perf.config.u
                // Opens the preferences in mode 0 (MODE_PRIVATE) only once. If a is already set or
                // the context is null, this branch does nothing.
                val context = b as Context?
                if (cacheManager.a == null && context != null) {
                    cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            11 -> {
                val transportManager = c as com.google.firebase.perf.transport.d
                val pendingEvent = b as com.google.firebase.perf.transport.b
                // Passes the pending event's two fields to d in their stored order.
                transportManager.d(pendingEvent.a, pendingEvent.b)
            }
            12 -> {
                val appErrorMetric = c as AppErrorMetric
                val str = b as String
                // Sends to the "app_error_metrics" table with str and the converted metric. Any
                // Throwable is logged and not rethrown.
                try {
                    Jumbo.sendTableEvent("app_error_metrics", str, JumboHelper.toPayload(appErrorMetric))
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }
            13 -> {
                val specialInstructionsBottomSheetV2 = c as SpecialInstructionsBottomSheetV2
                val view = b as View
                // The height is computed once, then applied to the container, reported through
                // onHeightChanged, and finally set on the view, so all three agree.
                val dialogHeight = specialInstructionsBottomSheetV2.getDialogHeight()
                val contentContainerLayout = specialInstructionsBottomSheetV2.contentContainerLayout
                CrystalViewUtils.applyHeight(contentContainerLayout, dialogHeight)
                specialInstructionsBottomSheetV2.onHeightChanged(view, dialogHeight)
                ViewUtils.setHeight(view, dialogHeight)
            }
            14 -> {
                val activityRef = c as WeakReference<*>?
                val dialog = b as androidx.appcompat.app.AlertDialog
                // The flag is cleared before any check, so it ends up false even when the activity
                // is gone and the dialog is left undismissed.
                BaseAlertPopupUtils.isPopupShowing = false
                val activity = activityRef?.get() as Activity?
                if (activity != null && !activity.isFinishing && !activity.isDestroyed()) {
                    // The dialog is dismissed only if the weakly held activity still exists and is
                    // neither finishing nor destroyed.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
            15 -> {
                val hCGamePlayFragment = c as HCGamePlayFragment
                val hCGamePlayMatchState = b as HCGamePlayMatchState
                // Renders the given match state, passing true as the second argument.
                hCGamePlayFragment.renderMatchState(hCGamePlayMatchState, true)
            }
            16 -> {
                // A null dialog, a dialog that is not showing, or an invalid activity makes this
                // branch a no-op.
                val context = c as Context
                val dialog = b as AlertDialog?
                if (!ListUtils2.isActivityInvalid(AtomicViewUtils.getActivity(context)) && dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            else -> {
                // Any code outside 0–16 lands here.
                val multipleEligibleFragment = c as MultipleEligibleFragment
                val childView = b as View
                if (multipleEligibleFragment.getActivity() != null && !multipleEligibleFragment.getActivity()!!.isFinishing && !multipleEligibleFragment.getActivity()!!.isDestroyed()) {
                    // The ratio falls back to 0.75 when the sheet data or its ratio is null. For
                    // example, 2000 px screen height × 0.75 = 1500, plus a footer measured at 120
                    // gives 1620; an unmeasured footer adds 0.
                    val s = multipleEligibleFragment.bottomSheetData?.heightRatio ?: 0.75
                    val h2 = ((multipleEligibleFragment.getActivity()!!.getResources().getDisplayMetrics().heightPixels * s).toInt() + (multipleEligibleFragment.footerView?.getMeasuredHeight() ?: 0))
                    // from() reads the behavior from the parent's CoordinatorLayout params, so the
                    // parent must carry a BottomSheetBehavior.
                    val bottomSheetBehavior = BottomSheetBehavior.from(childView.parent as View)
                    if (bottomSheetBehavior != null) {
                        // Sets the peek height without animating.
                        bottomSheetBehavior.setPeekHeight(h2, false)
                    }
                    val layoutParams = childView!!.getLayoutParams()
                    // Assigning layoutParams requests a new layout, so this is done only when the
                    // height actually changes.
                    if (layoutParams != null && layoutParams.height != h2) {
                        layoutParams.height = h2
                        childView.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
