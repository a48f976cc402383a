package com.zomato.ui.atomiclib.molecules

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A placeholder that pulses while its content loads: its children (the grey shapes the layout
 * gives it) fade in and out while the view is shown.
 */
open class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Nullable because the view's own constructor may report a visibility change before it is set.
    private var pulse: ObjectAnimator? = null

    /** Shows the placeholder shapes of [layoutRes] in place of the current ones. */
    fun setShimmerLayout(layoutRes: Int) {
        removeAllViews()
        inflate(context, layoutRes, this)
    }

    init {
        pulse = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f).apply {
            duration = 800L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isShown && isAttachedToWindow) pulse?.start() else stopPulse()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isShown) pulse?.start()
    }

    override fun onDetachedFromWindow() {
        stopPulse()
        super.onDetachedFromWindow()
    }

    /** Starts the pulse now (it also starts by itself whenever the view shows). */
    fun startShimmer() {
        pulse?.takeUnless { it.isStarted }?.start()
    }

    /** Stops the pulse and shows the shapes steady. */
    fun stopShimmer() = stopPulse()

    private fun stopPulse() {
        pulse?.cancel()
        alpha = 1f
    }
}
