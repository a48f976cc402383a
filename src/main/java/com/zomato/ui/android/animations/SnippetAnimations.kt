package com.zomato.ui.android.animations

import android.view.View

/** The snippets' small animations. */
class SnippetAnimations private constructor() {
    /** A quick pop of [view] (e.g. a like button that was tapped). */
    fun animate(view: View) {
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }.start()
    }

    companion object {
        private val instance = SnippetAnimations()

        @JvmStatic
        fun getInstance(): SnippetAnimations = instance
    }
}
