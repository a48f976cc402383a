package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet type 28's view: it shows [data]; a tap is told to its listener. */
class ImageTextType28View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when the snippet is tapped (with its data). */
    interface ImageTextType28Listener {
        fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    }

    var data: ImageTextSnippetDataType28? = null
}
