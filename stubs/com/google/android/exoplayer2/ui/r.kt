// Stands for ExoPlayer UI's manager of a player's controls (their showing and hiding), under its shortened name.
package com.google.android.exoplayer2.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class r(val controls: View) {

    /** The animation that shows the controls (they fade in). */
    @JvmField
    val n: AnimatorSet = AnimatorSet().apply { play(ObjectAnimator.ofFloat(controls, View.ALPHA, 0f, 1f)) }

    /** The animation that hides the progress bar with the controls (they fade out). */
    @JvmField
    val hideProgressBarAnimator: AnimatorSet = AnimatorSet().apply { play(ObjectAnimator.ofFloat(controls, View.ALPHA, 1f, 0f)) }

    /** Puts the controls in [state]: 0 shows them, any other state hides them. */
    fun i(state: Int) {
        controls.visibility = if (state == 0) View.VISIBLE else View.GONE
    }

    /** Shows the controls. */
    fun k() {
        controls.visibility = View.VISIBLE
    }

    companion object {
        /** A tap on [view] over the player: hides [manager]'s controls when they show, else shows them. */
        @JvmStatic
        fun a(manager: r, view: View?) {
            if (manager.controls.visibility == View.VISIBLE) manager.controls.visibility = View.GONE else manager.k()
        }
    }
}
