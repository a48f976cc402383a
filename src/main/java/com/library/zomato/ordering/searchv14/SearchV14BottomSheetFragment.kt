package com.library.zomato.ordering.searchv14

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that holds a search page ([SearchV14Fragment] as its child); the page tells it the
 * height of its list so the sheet fits it.
 */
open class SearchV14BottomSheetFragment : BottomSheetDialogFragment() {

    /** Makes the sheet's content [height] pixels tall, growing or shrinking to it with [animate]. */
    fun updateProgressHeightForBottomSheet(height: Int, animate: Boolean) {
        val content: View = view ?: return
        val params = content.layoutParams ?: return
        if (!animate || params.height <= 0) {
            params.height = height
            content.layoutParams = params
            return
        }
        ValueAnimator.ofInt(params.height, height).apply {
            addUpdateListener {
                params.height = it.animatedValue as Int
                content.layoutParams = params
            }
            start()
        }
    }
}
