package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

/** Image-text snippet 10: its image sits in [imageContainer] at the snippet's start; the container's margins place it. */
class ZImageTextSnippetType10 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    val imageContainer: FrameLayout? = FrameLayout(context)

    init {
        addView(imageContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
