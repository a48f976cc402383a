package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text snippet 33: a tap, or a tap on its cross, hands its [data] to [interaction]. */
class ZImageTextSnippetType33 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: Any? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onImageTextSnippetType33Clicked(data: Any)

        /** The snippet's cross (close) button was tapped. */
        fun onImageTextSnippetType33CrossButtonClicked(data: Any)
    }
}
