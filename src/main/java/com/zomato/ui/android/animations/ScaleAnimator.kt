package com.zomato.ui.android.animations

import android.view.View

/** Plays a short tap bounce on a view: it shrinks a little and grows back. */
class ScaleAnimator private constructor() {

    fun animate(view: View) {
        view.animate().cancel()
        view.animate().scaleX(SCALE).scaleY(SCALE).setDuration(DURATION).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
        }.start()
    }

    companion object {
        private const val SCALE = 0.8f
        private const val DURATION = 150L
        private val shared by lazy { ScaleAnimator() }

        @JvmStatic
        fun getInstance(): ScaleAnimator = shared
    }
}
