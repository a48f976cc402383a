package com.zomato.crystal.v3.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.crystal.data.OrderSuccessData

/**
 * Ends the order-placed animation of the crystal screen once its lottie has grown back to full
 * size: the secondary texts (the delivery address) stay shown for the order's
 * [OrderSuccessData.addressVisibilityDuration] milliseconds, then the animation's layer is hidden
 * and [onLayerHidden] runs.
 */
open class OrderSuccessAnimatorListener(
    private val data: OrderSuccessData,
    private val fragment: Fragment,
) : AnimatorListenerAdapter() {
    private val handler = Handler(Looper.getMainLooper())
    private var cancelled = false

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) {
            cancelled = false
            return
        }
        handler.postDelayed({ hideSuccessLayer() }, data.addressVisibilityDuration ?: 0L)
    }

    override fun onAnimationCancel(animation: Animator) {
        handler.removeCallbacksAndMessages(null)
        cancelled = true
        hideSuccessLayer()
    }

    private fun hideSuccessLayer() {
        val activity = fragment.activity
        if (!fragment.isAdded || activity == null || activity.isFinishing || activity.isDestroyed) return
        fragment.view?.findViewById<View>(R.id.centre_lottie_layout)?.visibility = View.GONE
        onLayerHidden()
    }

    /** What the screen does once the layer is hidden; the V3 screen has nothing more to do. */
    protected open fun onLayerHidden() = Unit
}
