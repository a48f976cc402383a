/*
 * Holds a target object and an integer code, and when run, casts the target to the type that code
 * expects and performs one fixed action on it. Codes 0 through 17 each pick one action, and any
 * other code, including negatives, falls through to hiding a LinearProgressBar. The pairing of
 * code and target type is the whole contract: a target of the wrong type makes the cast throw
 * ClassCastException out of run. No state is kept between runs beyond the two constructor fields.
 */
package androidx.camera.core

import android.app.Activity
import android.os.HandlerThread
import android.view.View
import androidx.fragment.app.Fragment
import androidx.room.m as MultiInstanceInvalidationClient
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.ui.r as StyledPlayerControlViewLayoutManager
import com.google.firebase.firestore.remote.a_2 as AbstractStream
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Assert
import com.google.firebase.perf.transport.d as TransportManager
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.ordering.menucart.gold.views.OrderGoldView
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zmediakit.photos.photos.view.CameraPictureTaker
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.DelayedRecyclerView
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.snippets.LinearProgressBar

/** Runs one of several posted tasks, picked by [taskType], on the captured object. */
class DeferredTask(
    @JvmField val target: Any?,
    @JvmField val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            // quitSafely lets messages already due in the thread's queue be handled before the
            // looper stops, and drops those scheduled for later times.
            0 -> (target as HandlerThread).quitSafely()
            1 -> {
                // The cast still runs first, so a target of the wrong type raises
                // ClassCastException rather than the NullPointerException below.
                target as MultiInstanceInvalidationClient
                // This task always fails once the captured client has been checked.
                throw NullPointerException()
            }
            2 -> {
                val fragment = target as MediaShowCaseFragment
                // GONE both hides the image and frees its layout space.
                fragment.everydayCookImage.visibility = View.GONE
            }
            3 -> {
                val codelessMatcher = target as CodelessMatcher
                // The crash shield turns this work off once the matcher class has crashed.
                if (!CrashShieldHandler.b(CodelessMatcher::class.java)) {
                    try {
                        // Any Throwable from startTracking, Errors included, is handed to
                        // CrashShieldHandler with the matcher class instead of leaving run.
                        codelessMatcher.startTracking()
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(CodelessMatcher::class.java, th)
                    }
                }
            }
            4 -> (target as DashMediaSource).startLoadingManifest()
            5 -> (target as StyledPlayerControlViewLayoutManager).hideProgressBarAnimator.start()
            6 -> {
                val stream = target as AbstractStream
                val state = stream.i
                // The stream must still be in Backoff before anything is changed; any other state
                // fails the hard assert, with that state formatted into the message.
                Assert.hardAssert(state == Stream.State.Backoff, "State should still be backoff but was %s", state)
                // State is reset to Initial before start is called, and the second assert then
                // requires isStarted to be true afterwards.
                stream.i = Stream.State.Initial
                stream.start()
                Assert.hardAssert(stream.isStarted, "Stream should have started")
            }
            7 -> {
                val transportManager = target as TransportManager
                val rateLimiter = transportManager.rateLimiter
                val isForeground = transportManager.isForegroundState
                // Both the trace limiter and the network limiter get the same foreground flag,
                // read once above, so they switch rate together.
                rateLimiter.traceLimiter.changeRate(isForeground)
                rateLimiter.networkLimiter.changeRate(isForeground)
            }
            8 -> {
                val tracking = target as AppDebugEventsTracking
                try {
                    // Failures while building the map or sending the event go to
                    // Jumbo.logException and do not leave run.
                    Jumbo.trackEvent("app_debug_events", null, AppDebugEventsTracking.toMap(tracking))
                } catch (th: Throwable) {
                    Jumbo.logException(th)
                }
            }
            9 -> {
                val orderGoldView = target as OrderGoldView
                // Any null link in the chain from state data to card data passes null to
                // setClickAction.
                orderGoldView.setClickAction(orderGoldView.orderGoldStateData?.stateData?.cardData?.clickAction)
            }
            10 -> {
                val fragment = target as POCFragment
                // Top padding comes from the extra spacing dimension and bottom padding equals the
                // footer's measured height, so the last items can scroll clear of the footer;
                // measuredHeight is 0 until the footer has been measured.
                fragment.recyclerView.setPadding(0, ResourceUtils.getDimenPx(R.dimen.sushi_spacing_extra), 0, fragment.footerContainer.measuredHeight)
            }
            11 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                val pageViewModel = activity.pageViewModel
                if (pageViewModel != null) {
                    // Aspect ratio is decor width over decor height minus the status bar, in float
                    // math: a 1080 by 2340 window with a 60 px status bar gives 1080 / 2280 ≈
                    // 0.474.
                    pageViewModel.data.aspectRatio = activity.window.decorView.width /
                        (activity.window.decorView.height.toFloat() - ViewUtils.getStatusBarHeight())
                }
                // pageViewModel is read again before each step, so each update is skipped on its
                // own if the property is null at that moment.
                val pageViewModel2 = activity.pageViewModel
                if (pageViewModel2 != null) {
                    pageViewModel2.data.orientation = activity.resources.configuration.orientation
                }
                val pageViewModel3 = activity.pageViewModel
                if (pageViewModel3 != null) {
                    // The refresh comes after both the aspect ratio and the orientation have been
                    // stored.
                    pageViewModel3.data.refresh()
                }
            }
            12 -> {
                val pictureTaker = target as CameraPictureTaker
                // INVISIBLE hides the preview but keeps its layout space; a null preview or
                // overlay is skipped.
                pictureTaker.previewView?.visibility = View.INVISIBLE
                val view = pictureTaker.captureOverlay
                if (view != null) {
                    view.visibility = View.VISIBLE
                }
            }
            13 -> {
                val crystalFragmentV3 = target as CrystalFragmentV3
                // Work goes on only while the fragment is added and its activity is neither
                // finishing nor destroyed.
                val fragment: Fragment? = if (crystalFragmentV3.isAdded) crystalFragmentV3 else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val viewModel = crystalFragmentV3.viewModel
                        // A non-null view model that opts out of the default takes the toolbar's
                        // measured height; otherwise the height comes from AtomicViewUtils, or
                        // stays null when the context or toolbar is missing.
                        val toolbarHeight: Int? = if (viewModel != null && !viewModel.useDefaultToolbarHeight()) {
                            crystalFragmentV3.toolbar?.measuredHeight
                        } else {
                            val context = fragment.context
                            val toolbar = crystalFragmentV3.toolbar
                            if (context != null && toolbar != null) {
                                AtomicViewUtils.getToolbarHeight(context, toolbar, 0)
                            } else {
                                null
                            }
                        }
                        // A missing toolbar height or top inset counts as 0; the offset is applied
                        // only when the result is non-null, while updateHeaderLayout runs either
                        // way.
                        val headerOffset = crystalFragmentV3.viewModel?.getHeaderOffset(
                            toolbarHeight ?: 0,
                            crystalFragmentV3.topInset ?: 0
                        )
                        if (headerOffset != null) {
                            crystalFragmentV3.headerView?.setHeaderOffset(headerOffset)
                        }
                        crystalFragmentV3.updateHeaderLayout()
                    }
                }
            }
            14 -> {
                val crystalTopFragmentV3 = target as CrystalTopFragmentV3
                crystalTopFragmentV3.updateLayout()
            }
            15 -> {
                val restaurantActivity = target as RestaurantActivity
                // findViewById returns null when no such view is in the layout, and then nothing
                // is hidden.
                val shimmerView: ShimmerView? = restaurantActivity.findViewById(R.id.res_shimmer_layout)
                if (shimmerView != null) {
                    shimmerView.visibility = View.GONE
                }
            }
            16 -> {
                val delayedRecyclerView = target as DelayedRecyclerView
                // hasFired makes this body run at most once: the pending task is unposted and
                // cleared, onFinished is invoked, and only then is the flag set, so an exception
                // from onFinished leaves it false.
                if (!delayedRecyclerView.hasFired) {
                    delayedRecyclerView.removeCallbacks(delayedRecyclerView.pendingTask)
                    delayedRecyclerView.pendingTask = null
                    delayedRecyclerView.onFinished?.invoke()
                    delayedRecyclerView.hasFired = true
                }
            }
            17 -> {
                val dropdownSnippet = target as DropdownSnippet
                // fullScroll with FOCUS_DOWN scrolls to the bottom of the scroll view; nothing
                // happens when the scroll view is null.
                dropdownSnippet.scrollView?.fullScroll(View.FOCUS_DOWN)
            }
            else -> LinearProgressBar.hide(target as LinearProgressBar)
        }
    }
}
