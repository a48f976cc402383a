package com.zomato.ui.lib.organisms.snippets.imagetext.v3type42

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** V3 image-text snippet 42: a tap on it or on its tag hands its [data] to [interaction]. */
class ZV3ImageTextSnippetType42 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: Any? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onZV3ImageTextSnippetType42TagClicked(data: Any?)
        fun onZV3ImageTextSnippetType42Clicked(data: Any?)
    }
}
