/*
 * Runs one of five actions chosen by kind, casting first and second to what that action needs. The
 * actions report decoder counters, complete a future from a callable, stamp a queue before running
 * a task, start a cart animation, or cap a bottom sheet's height.
 */
package com.google.android.exoplayer2.audio

import android.view.View
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.MenuCartAnimationHost
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.ViewAnimation
import java.util.Date
import java.util.concurrent.Callable

// Shared runnable; [kind] selects which action run() performs.
class j_2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as n.a_2).b.J1(
                second as DecoderCounters?
            )

            1 -> {
                val callable = first as Callable<*>
                val completion = second as com.google.firebase.concurrent.h_2.b_2
                // Completes the outer future with the callable's result or its failure.
                try {
                    callable.call().let {
                        completion.set(it)
                    }
                } catch (e: Exception) {
                    // Only Exception is caught, so an Error from the callable escapes run() and
                    // leaves the future unset.
                    completion.setException(e)
                }
            }

            2 -> {
                val queue = first as com.google.firebase.firestore.util.e_2
                val runnable = second as Runnable
                // The wall-clock time in milliseconds is stored before the task runs, so it is
                // recorded even if the task throws.
                queue.h = Date().time
                runnable.run()
            }
            3 -> (first as MenuCartAnimationHost).animatedView.startAnimation(second as ViewAnimation)
            else -> {
                val view = first as View
                // The height is capped at screen height times maxHeightRatio. With a 2000 px
                // screen and a ratio of 0.6 the cap is 1200, so a 1500 px view gets 1200 and an
                // 800 px view keeps 800.
                val min = if (view.height < (AtomicViewUtils.getScreenHeight() * (second as ActionsBottomSheet).maxHeightRatio)) {
                    view.height
                } else {
                    (AtomicViewUtils.getScreenHeight() * (second as ActionsBottomSheet).maxHeightRatio).toInt()
                }
                // BottomSheetBehavior.from throws unless the parent carries a BottomSheetBehavior.
                val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
                bottomSheetBehavior.setPeekHeight(min, false)
                view.layoutParams.height = if (view.height < (AtomicViewUtils.getScreenHeight() * (second as ActionsBottomSheet).maxHeightRatio)) {
                    view.height
                } else {
                    (AtomicViewUtils.getScreenHeight() * (second as ActionsBottomSheet).maxHeightRatio).toInt()
                }
            }
        }
    }
}
