/*
 * A FrameLayout whose only child is one horizontal ProgressBar, added when the snippet is
 * constructed.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.R
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A snippet that shows a horizontal progress bar ([progressView]). */
class ProgressType1Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * The style comes from the platform's android.R, not the app's R. Without it the bar would
     * draw as a spinner.
     */
    val progressView = ProgressBar(context, null, R.attr.progressBarStyleHorizontal).also { addView(it) }
}
