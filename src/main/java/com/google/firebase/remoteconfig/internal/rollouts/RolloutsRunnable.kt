package com.google.firebase.remoteconfig.internal.rollouts

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2SizeRunnable

/**
 * A merged runnable: [type] picks what it runs on [target] with [value]. Only the cases that the
 * built classes post are here: 0, a rollouts subscriber ([target]) hears the new rollouts state; 6, the
 * retry sheet's new height ratio.
 */
class RolloutsRunnable(val type: Int, val target: Any?, val value: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as com.google.firebase.remoteconfig.interop.rollouts.d_2).a(value as RolloutsState)
            6 -> {
                // The retry sheet ([target]) takes the height ratio [value] (none: it keeps its
                // own) and is sized to that share of the screen's height.
                val fragment = target as RetryV2BottomSheetFragment
                (value as Double?)?.let { fragment.heightRatio = it }
                val view = fragment.view ?: return
                RetryV2SizeRunnable(fragment, (AtomicViewUtils.getScreenHeight() * fragment.heightRatio).toInt(), view).run()
            }
        }
    }
}
