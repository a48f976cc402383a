/*
 * Runs one of several unrelated deferred actions chosen by kind, casting owner and payload to the
 * types that branch expects. Kind 0 detaches use cases from the camera; when none stay attached,
 * it takes the camera through its close transition. The other kinds forward a capture-session
 * close, size bottom sheets, hand on a trace metric, send a config update, start an animation, fix
 * padding for insets, guard work against a finishing activity, show a location nudge, or start a
 * search. Any kind above 9 takes the search branch, and a mismatched owner or payload type throws
 * ClassCastException.
 */
package androidx.camera.camera2.internal

import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.camera.camera2.internal.Camera2CameraImpl.InternalState
import androidx.camera.core.Preview
import androidx.core.util.Preconditions
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.remoteconfig.ConfigUpdate
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.android.zcommons.tabbed.location.LocationNudgeData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewInsetUtils
import com.zomato.ui.lib.utils.ProgressAnimation as ProgressBarAnimation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import java.util.ArrayList

class f0(@JvmField val kind: Int, @JvmField val owner: Any, @JvmField val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val camera2CameraImpl = owner as Camera2CameraImpl
                val arrayList = ArrayList<String>()
                val collection = payload as List<Camera2CameraImpl.f_2>
                var detachedPreview = false
                // Only use cases that are present in the attach map and whose entry has b set get
                // removed. Their names are collected for the message, and the loop notes whether a
                // Preview was among them.
                for (useCase: Camera2CameraImpl.f_2 in collection) {
                    val key = useCase.c()
                    val attachState = camera2CameraImpl.a
                    if (attachState.a.containsKey(key) && (attachState.a.get(key) as androidx.camera.core.impl.f1.a_2).b) {
                        camera2CameraImpl.a.a.remove(useCase.c())
                        arrayList.add(useCase.c())
                        if (useCase.d() == Preview::class.java) detachedPreview = true
                    }
                }
                // If nothing was detached, the method returns before any camera state is touched.
                if (arrayList.isEmpty()) return
                camera2CameraImpl.q("Use cases [" + TextUtils.join(", ", arrayList) + "] now DETACHED for camera")
                // Clears e of h.h only when a Preview was detached.
                if (detachedPreview) camera2CameraImpl.h.h.e = null
                camera2CameraImpl.n()
                // While use cases remain attached, H and then A are called, and x is called only
                // when the state is OPENED. When none remain, the close sequence below runs
                // instead.
                if (!camera2CameraImpl.a.b().isEmpty()) {
                    camera2CameraImpl.H()
                    camera2CameraImpl.A()
                    if (camera2CameraImpl.e == InternalState.OPENED) camera2CameraImpl.x()
                } else {
                    camera2CameraImpl.h.h()
                    camera2CameraImpl.A()
                    camera2CameraImpl.h.r(false)
                    camera2CameraImpl.m_2 = camera2CameraImpl.v()
                    camera2CameraImpl.q("Closing camera.")
                    // What happens on close depends on the state. PENDING_OPEN returns straight to
                    // INITIALIZED. OPENING, REOPENING and OPENED move to CLOSING. Any other state
                    // only passes a message to q.
                    when (camera2CameraImpl.e) {
                        InternalState.PENDING_OPEN -> {
                            val devicePresenceTracker = camera2CameraImpl.k
                            // Requires k to be null before the move to INITIALIZED; checkState
                            // throws IllegalStateException otherwise.
                            Preconditions.checkState(devicePresenceTracker == null, null)
                            camera2CameraImpl.B(InternalState.INITIALIZED)
                        }
                        InternalState.OPENING, InternalState.REOPENING -> {
                            // i.a() is read before the state changes to CLOSING. Only when it
                            // returned true must u() hold and r() be called.
                            val openContinuationStopWatcherRunnable = camera2CameraImpl.i.a()
                            camera2CameraImpl.B(InternalState.CLOSING)
                            if (openContinuationStopWatcherRunnable) {
                                Preconditions.checkState(camera2CameraImpl.u(), null)
                                camera2CameraImpl.r()
                            }
                        }
                        InternalState.OPENED -> {
                            camera2CameraImpl.B(InternalState.CLOSING)
                            camera2CameraImpl.o()
                        }
                        else -> camera2CameraImpl.q("close() ignored due to being in state: " + camera2CameraImpl.e)
                    }
                }
            }
            1 -> (owner as androidx.camera.camera2.internal.compat.h_2.c_2).a.onClosed(payload as CameraCaptureSession)
            2 -> {
                val rootView = owner as View
                // The null-safe lookup means a layout without root_container skips only the
                // elevation step.
                rootView.findViewById<LinearLayout>(R.id.root_container)?.setElevation(ResourceUtils.getDimension(R.dimen.sushi_spacing_pico))
                // The peek height defaults to a quarter of the screen height, so a 2000 px screen
                // gives 500. The view's own height replaces this whenever it is non-zero.
                var peekHeight = (ViewUtils.getScreenHeight() * 0.25).toInt()
                if (rootView.height != 0) peekHeight = rootView.height
                // BottomSheetBehavior.from throws IllegalArgumentException unless the parent
                // carries a BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(rootView.parent as View)
                // The false argument applies the peek height without animation.
                behavior.setPeekHeight(peekHeight, false)
                ViewUtils.setHeight(rootView, peekHeight)
            }
            3 -> {
                val appStartTrace = owner as AppStartTrace
                val builder = payload as com.google.firebase.perf.v1.j_2.b_2
                val traceMetric = builder.C() as com.google.firebase.perf.v1.j_2
                appStartTrace.b.c(traceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            // trySendBlocking blocks this thread until the channel accepts the update. Its
            // ChannelResult, which reports failure on a closed channel, is discarded.
            4 -> (owner as ProducerScope<ConfigUpdate>).trySendBlocking(payload as ConfigUpdate)
            5 -> (owner as ProgressBar).startAnimation(payload as ProgressBarAnimation)
            6 -> {
                val menuCustomizationFragment = owner as MenuCustomizationFragment
                val rect = payload as Rect
                // Padding is changed only while the fragment is added and its activity is neither
                // finishing nor destroyed. A post that runs after teardown therefore has no
                // effect.
                val fragment: Fragment? = if (menuCustomizationFragment.isAdded) menuCustomizationFragment else null
                if (fragment != null) {
                    val currentActivity = fragment.activity
                    if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                        val orderCartBottomContainer = menuCustomizationFragment.orderCartBottomContainer
                        val paddingStart = menuCustomizationFragment.orderCartBottomContainer.paddingStart
                        val paddingTop = menuCustomizationFragment.orderCartBottomContainer.paddingTop
                        val paddingEnd = menuCustomizationFragment.orderCartBottomContainer.paddingEnd
                        val paddingBottom = menuCustomizationFragment.orderCartBottomContainer.paddingBottom
                        // The bottom padding becomes the container's current bottom padding plus
                        // the content's bottom inset, minus rect.bottom. For example, padding 16,
                        // inset 48 and rect.bottom 20 give 44.
                        orderCartBottomContainer.setPadding(paddingStart, paddingTop, paddingEnd,
                            ViewInsetUtils.getBottomInset(menuCustomizationFragment.getContentContainer()) + paddingBottom - rect.bottom)
                        // The content container gets only the inset minus rect.bottom, without its
                        // previous bottom padding. For example, 48 − 20 gives 28.
                        menuCustomizationFragment.getContentContainer().setPadding(
                            menuCustomizationFragment.getContentContainer().paddingStart,
                            menuCustomizationFragment.getContentContainer().paddingTop,
                            menuCustomizationFragment.getContentContainer().paddingEnd,
                            ViewInsetUtils.getBottomInset(menuCustomizationFragment.getContentContainer()) - rect.bottom)
                        val selectedItemId = menuCustomizationFragment.selectedItemId
                        // Defers the follow-up for the selected item to a later message on the
                        // view's thread. If view is null, nothing is posted.
                        menuCustomizationFragment.view?.post(h0(8, menuCustomizationFragment, selectedItemId))
                    }
                }
            }
            7 -> {
                val rootView = owner as View
                val height = rootView.height
                // Caps the sheet at 60% of the screen height. On a 2000 px screen, a 1500 px view
                // is cut to 1200 for both its peek height and its own height, and shorter views
                // are left unchanged.
                val maxHeight = (ViewUtils.getScreenHeight() * 0.6f).toInt()
                if (height > maxHeight) {
                    val behavior = BottomSheetBehavior.from(rootView.parent as View)
                    behavior.setPeekHeight(maxHeight, false)
                    ViewUtils.setHeight(rootView, maxHeight)
                }
            }
            8 -> {
                val activity = owner as AddressFormActivity
                val run = payload as Function0<*>
                // The check happens when the post runs, so run is skipped if the activity finished
                // in the meantime.
                if (!activity.isFinishing && !activity.isDestroyed) run.invoke()
            }
            9 -> {
                val locationFragment = owner as LocationFragment
                val nudgeData = payload as LocationNudgeData
                if (locationFragment.canShowNudge()) {
                    var anchor: View? = locationFragment.getLocationHeaderView()?.findViewById<View>(R.id.location_subtitle)
                    val title: View? = locationFragment.getLocationHeaderView()?.findViewById<View>(R.id.location_title)
                    // Falls back to the title when the subtitle is missing or hidden.
                    if (anchor == null || anchor.visibility != View.VISIBLE) anchor = title
                    // When neither the subtitle nor the title view exists, no nudge is shown.
                    if (anchor != null) {
                        locationFragment.showNudge(anchor, nudgeData, LayoutConfigData(
                            leftPaddingResId = R.dimen.size_12,
                            rightPaddingResId = R.dimen.size_12,
                            topPaddingResId = R.dimen.sushi_spacing_extra,
                            bottomPaddingResId = R.dimen.sushi_spacing_extra
                        ))
                    }
                }
            }
            else -> {
                val viewModel = owner as LocationSearchViewModel
                val query = payload as String
                // The search is issued first, and then the page counter is reset to 0.
                viewModel.repository.search(query)
                viewModel.currentPage = 0
            }
        }
    }
}
