package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v3 image-text snippet of type 22 showing [data]; a tap on its left button goes to [listener]. */
class ImageTextV3Type22Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: V3ImageTextSnippetDataType22? = null

    var listener: Listener? = null

    interface Listener {
        fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType22)
    }
}
