package com.zomato.ui.atomiclib.atom.progress.progressView

import android.R
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The UI kit's spinner: an indeterminate progress wheel shown while a view waits (e.g. a loading button). */
open class ZProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {
    init {
        isIndeterminate = true
    }
}
