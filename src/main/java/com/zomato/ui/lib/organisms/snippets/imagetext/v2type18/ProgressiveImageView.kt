package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A story's image that shows whether its story was opened, or is loading ([Status]). */
class ProgressiveImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    enum class Status { UNCLICKED, CLICKED, LOADING, LOADING_CLICKED }
}
