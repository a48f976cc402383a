package com.zomato.android.zcommons.anim

import android.animation.ValueAnimator
import android.view.View
import androidx.core.animation.doOnEnd
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import java.lang.ref.WeakReference

/**
 * A cart's pay progress: while an order action runs, [container] (its [title], [progressBar] and
 * [cancelButton]) shows in place of the [cartButton]. Weak references keep it from holding the views.
 */
class CartActionAnimationHelper(
    private val title: WeakReference<ZTextView?>,
    private val progressBar: WeakReference<ZProgressBar?>,
    private val cancelButton: WeakReference<ZButton?>,
    private val cartButton: WeakReference<View?>,
    private val container: WeakReference<View?>,
) {
    /**
     * Shows the progress of [data]'s action in place of the cart button: the bar fills from the
     * data's start to its max over its time, and then the data's finish runs; cancel stops it,
     * brings the button back and runs the data's cancel.
     */
    fun update(data: DineActionProgressData) {
        val progressView = container.get() ?: return
        progressBar.get()?.max = data.maxProgress
        progressBar.get()?.progress = data.startProgress
        title.get()?.visibility = View.VISIBLE
        cartButton.get()?.visibility = View.GONE
        progressView.visibility = View.VISIBLE
        val fill = ValueAnimator.ofInt(data.startProgress, data.maxProgress).apply {
            duration = data.time
            addUpdateListener { progressBar.get()?.progress = it.animatedValue as Int }
            doOnEnd { data.animFinishLambda() }
        }
        cancelButton.get()?.setOnClickListener {
            // Its listeners go first, as cancelling would end the fill and run the finish.
            fill.removeAllListeners()
            fill.cancel()
            progressView.visibility = View.GONE
            cartButton.get()?.visibility = View.VISIBLE
            data.animCancelLambda()
        }
        fill.start()
    }
}
