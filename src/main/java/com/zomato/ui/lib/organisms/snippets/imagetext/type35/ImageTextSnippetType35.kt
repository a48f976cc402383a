package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet of type 35; a tap goes to [interaction] with its data. */
class ImageTextSnippetType35 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onImageTextType35Click(data: ImageTextSnippetDataType35)
    }

    var interaction: Interaction? = null
}
