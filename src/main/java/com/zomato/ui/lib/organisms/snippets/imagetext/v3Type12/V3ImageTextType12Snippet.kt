package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet view (v3Type12); [snippetData] is what it shows, taps go to [interaction]. */
class V3ImageTextType12Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var snippetData: V3ImageTextSnippetDataType12? = null

    var interaction: Interaction? = null

    interface Interaction {
        fun onV3ImageTextSnippetType12Subtitle4Expanded(data: V3ImageTextSnippetDataType12?)
    }
}
