package com.zomato.ui.android.animations

import android.view.View

/** Small view animations: [animateView] gives a view a short pulse (grows, then settles back). */
class ViewAnimator private constructor() {
    fun animateView(view: View, duration: Long) {
        view.animate().scaleX(1.3f).scaleY(1.3f).setDuration(duration / 2).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2).start()
        }.start()
    }

    companion object {
        private val instance = ViewAnimator()

        @JvmStatic
        fun getInstance(): ViewAnimator = instance
    }
}
