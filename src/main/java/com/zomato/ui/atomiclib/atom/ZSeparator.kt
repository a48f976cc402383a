package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R

/** The UI kit's thin divider line, grey unless the layout gives it a background. */
open class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    init {
        if (background == null) setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_100))
    }
}
