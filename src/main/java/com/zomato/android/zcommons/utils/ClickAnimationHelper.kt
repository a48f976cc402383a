package com.zomato.android.zcommons.utils

import android.view.View

/** Plays the app's tap feedback on a view: a quick shrink and back. */
class ClickAnimationHelper private constructor() {

    fun animClick(view: View?) {
        view ?: return
        view.animate().scaleX(SCALE).scaleY(SCALE).setDuration(DURATION_MS)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start() }
            .start()
    }

    companion object {
        private const val SCALE = 0.9f
        private const val DURATION_MS = 80L
        private val instance = ClickAnimationHelper()

        @JvmStatic
        fun getInstance(): ClickAnimationHelper = instance
    }
}
