/*
 * Ends ImageTextV3Type6Snippet's shimmer when its animator finishes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides [snippet]'s shimmer once its sweep ends. */
class ImageTextV3Type6AnimatorListener(private val snippet: ImageTextV3Type6Snippet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        snippet.shimmerView.visibility = View.GONE
        // Clearing the reference drops the finished animator from the snippet.
        snippet.shimmerAnimator = null
    }
}
