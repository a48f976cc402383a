/*
 * Drives a cross-fade between two weakly held views, together with a timed progress bar and a
 * cancel button. startAnimation fills in the title, bar and button and builds the progress
 * animator. It routes the button's clicks to ClickRouter case 0, then fades view2 in and starts
 * the animator only once that fade ends. A finished animator hands off to
 * DineActionAnimationEndListener, while a cancel click reverses the fade through the companion
 * function. Any view whose reference has been cleared is skipped.
 */
package com.zomato.android.zcommons.anim

import android.animation.ObjectAnimator
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.lang.ref.WeakReference

class DineActionAnimationHelper(
    private val title: WeakReference<ZTextView>,
    private val progressBar: WeakReference<ZProgressBar>,
    private val cancelButton: WeakReference<ZButton>,
    private val view1: WeakReference<View>,
    private val view2: WeakReference<View>,
) : AnimationHelper() {

    companion object {
        fun animateBottomButtonAndPlaceOrderContainer(helper: DineActionAnimationHelper) {
            helper.animate(false) {}
        }
    }

    fun animate(visible: Boolean, animationEndLambda: () -> Unit) {
        val primaryView = view1.get()
        val secondaryView = view2.get()
        // If either view has been collected, nothing animates and the end callback never runs.
        if (primaryView != null && secondaryView != null) {
            // The view fading in is first set to alpha 0 and VISIBLE so the fade shows; true
            // brings view2 in over view1, false does the reverse.
            if (visible){
                secondaryView.alpha = 0f
                secondaryView.visibility = View.VISIBLE
            } else {
                primaryView.alpha = 0f
                primaryView.visibility = View.VISIBLE
            }
            // Both fades last 200 ms; only a true call hides view1 and runs the callback, while a
            // false call hides view2 and ignores the callback.
            primaryView.animate()
                .alpha(if (visible) 0f else 1f)
                .setDuration(200)
                .withEndAction(HideViewRunnable(primaryView,visible))
                .start()

            secondaryView.animate()
                .alpha(if (visible) 1f else 0f)
                .setDuration(200)
                .withEndAction(AnimationEndRunnable(secondaryView,animationEndLambda,visible))
                .start()
        }
    }

    fun startAnimation(data: DineActionProgressData) {
        title.get()?.let { AtomicViewUtils.setTextData(it, data.title) }
        progressBar.get()?.max = data.maxProgress
        progressBar.get()?.progress = data.startProgress
        progressBar.get()
            ?.setGradientColor(listOf(data.progressStartColor, data.progressEndColor))
        cancelButton.get()?.let {
            val cancelButtonData = data.cancelButton
            it.setupBottomPadding(cancelButtonData, R.dimen.dimen_0)
            // The button height is forced to size_34, and layoutParams are reassigned only when
            // the height differs, so a layout request happens only on change.
            val height = AtomicInit.getDimen(R.dimen.size_34)
            it.layoutParams?.let { layoutParams ->
                if (layoutParams.height != height) {
                    layoutParams.height = height
                    it.layoutParams = layoutParams
                }
            }
            val animator: ObjectAnimator?
            animator = progressBar.get()?.let { bar ->
                val view = view2.get()
                // Without view2 no animator is built, so the bar stays at startProgress and a
                // cancel click only reverses the fade.
                when {
                    view != null -> {
                        ObjectAnimator.ofInt(bar, "progress", data.startProgress, data.maxProgress)
                            .apply {
                                duration = data.time
                                addListener(DineActionAnimationEndListener(data,view,this@DineActionAnimationHelper))
                            }
                    }
                    else -> null
                }
            }
            // ClickRouter case 0 reads the animator as first, this helper as second and the data
            // as third.
            it.setOnClickListener(ClickRouter(0,data,animator,this))
            // The progress animator starts and the impression is tracked only after view2 has
            // fully faded in.
            animate(true) {
                animator?.start()
                AtomicInit.provider?.getTrackingProvider()?.trackImpression(data)
            }
        }
    }
}
