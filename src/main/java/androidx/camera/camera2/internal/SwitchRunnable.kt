/*
 * Runs one deferred action, chosen by the integer type, on a stored target with one extra
 * argument. The run method casts target and argument to the classes the chosen branch expects and
 * performs that branch's steps in order. The branches cover capture-failure and graph-response
 * callbacks, timer rescheduling, exception forwarding, a run followed by a release, and several
 * view-height and tooltip layout updates. The final else branch handles every type above 9 and
 * expects a RetryFragment.
 */
package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.util.Pair
import android.view.View

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure

import com.application.zomato.R
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.nitro.cart.recyclerview.HeightUpdateListener
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.library.locations.address.ui.AddressTooltipHelper
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.items.UserAddressInfoItem
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.AddressTooltipViewHolder
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.zdatakit.utils.Utils

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retry.RetryHeightRunnable

/** Runs one of several posted actions, selected by [type], on [target] with [argument]. */
class SwitchRunnable(val type: Int, val target: Any?, val argument : Any?): Runnable {
    override fun run() {
        when(type){
            0 -> {
                (target as CameraCaptureCallback).c(argument as CameraCaptureFailure)
            }
            1 -> {
                // The callback for each request receives its own response first, and only after
                // all of them does each batch-level callback receive the whole batch.
                for (pair in (target as ArrayList<Pair<GraphRequest.b,Any>>)) {
                    pair.first.a(pair.second as GraphResponse)
                }
                for (callback in ((argument as GraphRequestBatch).e)) {
                    callback.a(argument)
                }
            }
            2 -> {
                val indexer = target as com.facebook.appevents.codeless.g
                val task = argument as TimerTask
                // The work runs only when a_2.b returns false for this class. Any Throwable that
                // escapes is passed to a_2.a rather than thrown.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.g::class.java)) {
                    try {
                        try {
                            val timer: Timer? = indexer.c
                            // Any existing timer is cancelled before it is replaced, so only one
                            // schedule runs the task.
                            if (timer != null) {
                                timer.cancel()
                            }
                            indexer.d = null
                            val timerTemp: Timer = Timer()
                            // The task runs right away and then once every 1000 ms on the new
                            // timer, which is stored in c.
                            timerTemp.scheduleAtFixedRate(task, 0L, 1000L)
                            indexer.c = timerTemp
                        }catch (exception: Exception) {

                        }
                    }catch (exp: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.g::class.java, exp)
                    }
                }
            }
            3 -> {
                (target as com.google.android.exoplayer2.audio.n.a_2).b.H(argument as Exception)
            }
            4 -> {
                try {
                    (target as Runnable).run()
                } catch (exception: Exception) {
                    (argument as com.google.firebase.concurrent.h_2.a_2).`this$0`.l(exception)
                    // The exception is passed to l and then thrown again, so the caller still sees
                    // the failure.
                    throw exception
                }
            }
            5 -> {
                val throttle = target as com.google.firebase.firestore.util.i
                (argument as Runnable).run()
                // The release comes after the runnable returns, so the permit is held for the
                // whole run.
                throttle.b.release()
            }
            6 -> {
                target as SpecialInstructionsBottomSheetV2
                val view = argument as View
                val height: Int = target.getDialogHeight()
                // The view grows or shrinks from its current height to the dialog height over 600
                // ms; for example, from 400 px to 900 px.
                val animator = ValueAnimator.ofInt(*intArrayOf(view.height, height))
                animator.setDuration(600)
                CrystalViewUtils.applyHeight(target.contentContainerLayout, height)
                animator.addUpdateListener(HeightUpdateListener(view, 0))
                animator.start()
                // The view's final height is set straight away and the listener is told, while the
                // animator's listener drives the visible change.
                ViewUtils.setHeight(view, height)
                target.onHeightChanged(view, height)
            }
            7 -> {
                (target as CrystalFragmentV2VMImpl).handleActionItemData(argument as ActionItemData, null, null, null)
            }
            8 -> {
                target as AddressTooltipHelper
                val displayWidth = (argument as AddressTooltipViewHolder).parentView.left
                // The tooltip x position is the parent's left edge plus the anchor's left edge.
                // For example, 16 px plus 40 px gives 56 px.
                val actualWidth: Int = displayWidth + argument.anchorView.left
                val activity = target.listener as UserAddressesActivity
                // At 0 px or less nothing changes. Otherwise each info item is moved to x plus the
                // dimen_2 offset and its row is redrawn, and each address item loses its
                // highlight.
                if (actualWidth > 0) {
                    var index = 0
                    while (index < activity.items.size) {
                        val item = activity.items.get(index)
                        if (item is UserAddressInfoItem) {
                            item.infoData.setTooltipPositionX(actualWidth + ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_2))
                            activity.adapter.notifyItemChanged(index)
                        } else if (item is UserAddressItem) {
                            item.isHighlighted = false
                        }
                        ++index
                    }
                }
            }
            9 -> {
                target as LocationCorrectionPromptFragment
                val view = argument as View
                if (!Utils.isActivityInvalid(target.activity)) {
                    // Each view that is missing counts as 0, and four extra spacings are added.
                    // For example, with only a 60 px title and a 48 px button, and a 16 px
                    // spacing, the total is 60 + 48 + 64 = 172 px.
                    val totalHeight: Int = (target.headerView?.getMeasuredHeight() ?: 0)+
                            (target.titleView?.getMeasuredHeight() ?: 0) +
                            (target.subtitleView?.getMeasuredHeight() ?: 0) +
                            (target.addressView?.getMeasuredHeight() ?: 0) +
                            (target.messageView?.getMeasuredHeight() ?: 0) +
                            (target.primaryButton?.getMeasuredHeight() ?: 0) +
                            (target.secondaryButton?.getMeasuredHeight() ?: 0) +
                            (ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)*4)
                    // The peek height is set on the parent view's bottom sheet without animation,
                    // and the content view gets the same height.
                    BottomSheetBehavior.from(view.parent as View).setPeekHeight(totalHeight, false)
                    ViewUtils.setHeight(view, totalHeight)
                }
            }
            else -> {
                target as RetryFragment
                val view = argument as View
                // The height is the ratio times the device height, truncated to an Int. For
                // example, 0.6 × 2000 gives 1200 px, which is posted to the view's queue rather
                // than applied at once.
                val exactHeight = ((target.heightRatio * AtomicViewUtils.getDeviceHeight()).toInt())
                view.post(RetryHeightRunnable(target,exactHeight,view))
            }
        }
    }
}
