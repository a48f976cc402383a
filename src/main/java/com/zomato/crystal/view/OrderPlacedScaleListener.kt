package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import com.zomato.crystal.data.OrderSuccessData

/**
 * Ends the order-placed animation of the order-tracking screen V2 once its lottie has scaled:
 * the address stays shown for the order's [OrderSuccessData.addressVisibilityDuration]
 * milliseconds, then the animation's layer hides and the screen shows the order again.
 */
class OrderPlacedScaleListener(
    private val data: OrderSuccessData,
    private val fragment: CrystalFragmentV2,
) : AnimatorListenerAdapter() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onAnimationEnd(animation: Animator) {
        handler.postDelayed({ finish() }, data.addressVisibilityDuration ?: 0L)
    }

    override fun onAnimationCancel(animation: Animator) {
        handler.removeCallbacksAndMessages(null)
        finish()
    }

    private fun finish() {
        val activity = fragment.activity
        if (!fragment.isAdded || activity == null || activity.isFinishing || activity.isDestroyed) return
        fragment.centreLottieLayout?.visibility = View.GONE
        fragment.observeCrystalResponse()
    }
}
