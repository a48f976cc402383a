package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet v2 type 14 showing [currentData]; a tap on its subtitle's tail button goes to [interaction]. */
class ZV2ImageTextSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: V2ImageTextSnippetDataType14? = null

    interface Interaction {
        fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
        fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

        /** The snippet's right action was tapped. */
        fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    }
}
