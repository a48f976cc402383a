package com.zomato.ui.lib.organisms.snippets.imagetext.v2type56

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** The image-text snippet V2 type 56: a tag at its top left ([topLeftTag]). */
class ImageTextSnippetType56View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val topLeftTag = TextView(context).also { addView(it) }
}
