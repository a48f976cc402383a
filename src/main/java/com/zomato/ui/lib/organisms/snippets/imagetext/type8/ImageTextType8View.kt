package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text snippet 8; a tap hands the bound data to [interaction]. */
class ImageTextType8View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var currentData: Any? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onImageTextType8Click(data: Any?)
    }
}
