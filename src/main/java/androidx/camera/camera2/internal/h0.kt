/*
 * Runs one of eighteen unrelated deferred actions when executed, chosen by opcode, with firstArg
 * and secondArg as the two operands each branch casts to the types it needs. Opcodes 0 to 16 each
 * have their own branch, and any other value falls into the snackbar branch at the end. A cast
 * that does not match the operands throws ClassCastException inside run, so whoever builds an
 * instance must pair each opcode with the right argument types. Branches share no state with one
 * another; the only helper is resetStreamState, used by the camera preview branch when its lookup
 * fails.
 */
package androidx.camera.camera2.internal

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.core.ActivityScope
import com.google.protobuf.ByteString
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.pinelabs.pineperks.screens.components.CardCvvTextView
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.ItemCookingInstructionData
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.views.CrystalMapFragmentV3
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarType4View
import java.util.Arrays
import java.util.concurrent.ExecutionException

/**
 * Holds an opcode and two untyped operands. Nothing is checked when the instance is built; all
 * interpretation happens in run.
 */
class h0(
    @JvmField val opcode: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Runnable {

    /**
     * Each branch only casts its operands and acts on the objects they refer to. The instance
     * itself is never changed, so running it again repeats the same action.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                val surface = firstArg as Surface
                val surfaceTexture = secondArg as SurfaceTexture
                // The Surface is released before the SurfaceTexture it may have been built on, and
                // both are always released together.
                surface.release()
                surfaceTexture.release()
            }
            1 -> {
                val callback = firstArg as androidx.camera.camera2.internal.compat.h_2.c_2
                val session = secondArg as CameraCaptureSession
                callback.a.onActive(session)
            }
            2 -> {
                val observable = firstArg as androidx.camera.core.impl.u<*>
                val observer = secondArg as androidx.camera.view.o
                // Reading observable.a.a can throw the two checked exceptions caught below. Either
                // one routes to resetStreamState instead of passing a value to observer.a.
                try {
                    val value = observable.a.a
                    observer.a(value)
                } catch (e: ExecutionException) {
                    resetStreamState(observer)
                } catch (e: InterruptedException) {
                    resetStreamState(observer)
                }
            }
            3 -> {
                val worker = firstArg as ConstraintTrackingWorker
                @Suppress("UNCHECKED_CAST")
                val innerFuture = secondArg as ListenableFuture<ListenableWorker.Result>
                // Both the check of worker.g and the call on worker.h run while holding worker.f.
                // Any code that synchronizes on the same object sees them as one step.
                synchronized(worker.f) {
                    if (worker.g) {
                        worker.h.h(ListenableWorker.Result.Retry())
                    } else {
                        worker.h.j(innerFuture)
                    }
                }
            }
            4 -> {
                val rootView = firstArg as View
                val refundInfo = secondArg as BottomSheetGoldRefundInfo
                val height = rootView.height
                // Peek height is the device height scaled by heightRatio. For example, a device
                // height of 2000 with a ratio of 0.6 gives 1200.
                val peekHeight = (ViewUtils.getDeviceHeight() * refundInfo.heightRatio).toInt()
                val parent = rootView.parent
                // BottomSheetBehavior.from throws if the parent's layout params do not carry a
                // BottomSheetBehavior, so the root must sit directly inside the sheet container.
                val behavior = BottomSheetBehavior.from(parent as View)
                behavior.setPeekHeight(peekHeight, false)
                // The height becomes the larger of the measured height and the peek height. With a
                // peek height of 1200, a 900 px view grows to 1200, while a 1500 px view keeps
                // 1500.
                rootView.layoutParams.height =
                    if (height <= (ViewUtils.getDeviceHeight() * refundInfo.heightRatio).toInt()) (ViewUtils.getDeviceHeight() * refundInfo.heightRatio).toInt()
                    else height
            }
            5 -> {
                val player = firstArg as com.google.android.exoplayer2.o0
                val update = secondArg as com.google.android.exoplayer2.u0.d_2
                player.G -= update.c
                val pendingAcks = player.G
                if (update.d) {
                    player.H = update.e
                    player.I = true
                }
                if (update.f) {
                    player.J = update.g
                }
                if (pendingAcks == 0) {
                    val newTimeline = update.b.a
                    // When the previous timeline had content and the new one is empty, v0_2 and w0
                    // are set to -1 and 0.
                    if (!player.u0_2.a.isEmpty() && newTimeline.isEmpty()) {
                        player.v0_2 = -1
                        player.w0 = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        // The assertion requires one entry in player.o per timeline in the array
                        // m, and each entry's b is then replaced in matching order.
                        val timelines = Arrays.asList(*(newTimeline as com.google.android.exoplayer2.o1).m)
                        com.google.android.exoplayer2.util.a_2.f(timelines.size == player.o.size)
                        for (index in timelines.indices) {
                            (player.o[index] as com.google.android.exoplayer2.o0.d_2).b = timelines[index]
                        }
                    }
                    var positionDiscontinuity = true
                    // The sentinel value stays in place unless a discontinuity with a resolvable
                    // position is found below.
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    if (player.I) {
                        if (update.b.b == player.u0_2.b && update.b.d == player.u0_2.r) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty() && !update.b.b.a()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val periodPositionUs = playbackInfo.d
                                val periodUid = periodId.a
                                val period = player.n_3
                                newTimeline.getPeriodByUid(periodUid, period)
                                // The window-relative position is the period position plus the
                                // period's offset in its window. For example, 3,000,000 plus an
                                // offset of 500,000 gives 3,500,000.
                                discontinuityWindowStartPositionUs = periodPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = update.b.d
                            }
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before D is called, so the next batch of updates starts
                    // with no pending discontinuity.
                    player.I = false
                    player.D(update.b, 1, player.J, positionDiscontinuity, player.H, discontinuityWindowStartPositionUs, -1, false)
                }
            }
            6 -> {
                val activity = firstArg as FragmentActivity
                val callback = secondArg as Runnable
                var fragment = ActivityScope.a(
                    ActivityScope.StopListenerSupportFragment::class.java,
                    activity.supportFragmentManager.findFragmentByTag("FirestoreOnStopObserverSupportFragment"),
                    "FirestoreOnStopObserverSupportFragment"
                )
                // A fragment that is being removed is treated as absent, so a fresh listener
                // fragment is added under the same tag.
                if (fragment == null || fragment.isRemoving) {
                    fragment = ActivityScope.StopListenerSupportFragment()
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = j0.createTransaction(supportFragmentManager, supportFragmentManager)
                    transaction.add(fragment, "FirestoreOnStopObserverSupportFragment")
                    transaction.commitAllowingStateLoss()
                    // Running the pending transactions right away attaches the new fragment before
                    // the callback is handed to it. commitAllowingStateLoss lets this work even
                    // after the activity state has been saved.
                    activity.supportFragmentManager.executePendingTransactions()
                }
                fragment.a.a(callback)
            }
            7 -> {
                val scheduler = firstArg as com.google.firebase.firestore.local.k_2
                val token = secondArg as ByteString
                scheduler.c.i(token)
            }
            8 -> {
                val menuFragment = firstArg as MenuCustomizationFragment
                val itemId = secondArg as String?
                var position: Int? = null
                // The loop has no break, so the last matching item wins. If itemId is null, every
                // item that is not ItemCookingInstructionData also matches, because its safe-call
                // result is null.
                for ((index, _) in menuFragment.adapter.items.withIndex()) {
                    val item = menuFragment.adapter.getItem(index)
                    val cookingInstructionData = item as? ItemCookingInstructionData
                    if (cookingInstructionData?.itemId == itemId) {
                        position = index
                    }
                }
                val context = menuFragment.context
                // Scrolling happens only when the fragment is still attached to a context and a
                // match was found. A layout manager other than LinearLayoutManager is skipped
                // without error.
                if (context != null && position != null) {
                    val layoutManager = menuFragment.recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.scrollToPositionWithOffset(
                        position,
                        AtomicViewUtils.convertToPx(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone), context)
                    )
                }
            }
            9 -> CardCvvTextView.setCvvText(firstArg as TextView, secondArg as String?)
            10 -> {
                val parent = firstArg as RecyclerView
                @Suppress("UNCHECKED_CAST")
                val snippetList = secondArg as List<UniversalRvData>
                // The list is made visible even when the adapter is not a UniversalAdapter and no
                // items get set.
                parent.visibility = View.VISIBLE
                (parent.adapter as? UniversalAdapter)?.setItems(snippetList)
            }
            11 -> {
                val cartFragment = firstArg as GenericCartFragment
                val textView: View = secondArg as ZTextView
                val container = cartFragment.binding?.container
                if (container != null) {
                    val isTextVisible = textView.visibility == View.VISIBLE
                    val bottomPadding = cartFragment.extraTop
                    // The bottom padding is extraTop plus extraBottom, plus the text view's height
                    // when it is visible. With 16, 8 and a 40 px visible text this gives 64; when
                    // the text is hidden it gives 24.
                    val totalBottomPadding = (if (isTextVisible) bottomPadding + textView.height else bottomPadding) + cartFragment.extraBottom
                    val sidePadding = cartFragment.sidePadding
                    container.setPadding(sidePadding, sidePadding, sidePadding, totalBottomPadding)
                }
            }
            12 -> {
                val blockerData = firstArg as BlockerData
                val viewModel = secondArg as CrystalFragmentV3VMImpl
                // Any blocker type not listed here is ignored.
                when (blockerData.type) {
                    BlockerType.ALERT -> viewModel.showAlertEvent.value = DataWrapper(blockerData.alert)
                    BlockerType.APP_RATING -> viewModel.showAppRatingEvent.value = true
                    BlockerType.CLICK_ACTION -> viewModel.handleActionItem(blockerData.clickAction)
                    BlockerType.TOOLTIP -> {
                        // The tooltip is shown at most once per install, since the preference is
                        // set right after the first showing. The skipShareOrderTour flag can
                        // suppress it without setting the preference.
                        if (!BasePreferencesManager.getBoolean("key_share_order_tour", false) && !viewModel.skipShareOrderTour) {
                            viewModel.showTooltipEvent.value = DataWrapper(blockerData.tooltip)
                            BasePreferencesManager.putBoolean("key_share_order_tour", true)
                            viewModel.shareOrderTourShown = true
                        }
                    }
                    BlockerType.NOTIFICATION_PERMISSION -> viewModel.requestNotificationPermission.value = true
                    else -> {}
                }
            }
            13 -> {
                val mapFragment = firstArg as CrystalMapFragmentV3
                val runnable = secondArg as Runnable
                val activity = mapFragment.activity
                // When the activity is finishing or destroyed, the runnable is skipped and the
                // camera idle listener is left in place.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    runnable.run()
                    // Clearing the listener after the first successful run means the runnable
                    // fires only once per registration.
                    mapFragment.googleMap.setOnCameraIdleListener(null)
                }
            }
            14 -> {
                val statusFragment = firstArg as ZPayDiningStatusFragment
                val animatedViewContainer = secondArg as FrameLayout
                // This checks isAdded before asking for the activity, so a detached fragment
                // counts the same as a dead activity.
                val fragment: Fragment? = if (statusFragment.isAdded) statusFragment else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // A 500 ms fade starts on the container, and only afterwards is the
                    // interaction callback told that the animation has started.
                    AnimatorUtil.fadeAnimator(animatedViewContainer, 500L, true).start()
                    statusFragment.interaction?.onAnimationStarted()
                }
            }
            15 -> {
                val promptFragment = firstArg as UpdateLocationPromptFragment
                val view = secondArg as View
                val fragment: Fragment? = if (promptFragment.isAdded) promptFragment else null
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val measuredHeight = promptFragment.crossButtonContainer.measuredHeight
                    // Peek height is the sum of the two measured heights. For example, 600 plus a
                    // 48 px cross button gives 648, and the view's height is set to the same
                    // value.
                    val peekHeight = promptFragment.constraintLayout.measuredHeight + measuredHeight
                    val behavior = BottomSheetBehavior.from(view.parent as View)
                    behavior.setPeekHeight(peekHeight, false)
                    ViewUtils.setHeight(view, peekHeight)
                }
            }
            16 -> {
                val container = firstArg as ViewGroup
                val toastView = secondArg as View
                // Starting the delayed transition before removing the view makes the removal
                // animate as a slide toward the top.
                TransitionManager.beginDelayedTransition(container, Slide(Gravity.TOP))
                container.removeView(toastView)
            }
            else -> {
                val snackbar = firstArg as SnackbarType4View
                val endTextColorData = secondArg as ColorData
                // The !! throws a NullPointerException when textSwitcher is null. The fade to full
                // opacity over 400 ms starts before the text color is applied.
                AnimatorUtil.getAlphaAnimator(snackbar.textSwitcher!!, 400L, 1.0f).start()
                val truncatedTextView = snackbar.textSwitcher?.currentView as? ZTruncatedTextView
                if (truncatedTextView != null) {
                    val context = truncatedTextView.context
                    if (context != null) {
                        val color = AtomicViewUtils.getColorFromData(context, endTextColorData)
                        // If the ColorData cannot be resolved to a color, the text keeps its
                        // current color.
                        if (color != null) {
                            truncatedTextView.setTextColor(color)
                        }
                    }
                }
            }
        }
    }

    // Cancels the pending preview flow and marks the stream as idle.
    private fun resetStreamState(observer: androidx.camera.view.o) {
        val flowFuture = observer.e
        if (flowFuture != null) {
            // Passing false cancels the future without interrupting a task that is already
            // running. Clearing the field then means a later reset finds nothing left to cancel.
            flowFuture.cancel(false)
            observer.e = null
        }
        // The IDLE state is published even when there was no pending future to cancel.
        observer.b(PreviewView.StreamState.IDLE)
    }
}
