package com.zomato.gamification.trivia.views

import android.view.View
import android.view.ViewGroup

/** Shows the trivia game's current view in [container]. */
class TriviaViewHelper(val container: ViewGroup) {
    companion object {
        /** Puts [view] in [helper]'s container in place of the one it showed. */
        @JvmStatic
        fun handleView(helper: TriviaViewHelper, view: View) {
            (view.parent as? ViewGroup)?.removeView(view)
            helper.container.removeAllViews()
            helper.container.addView(view)
        }
    }
}
