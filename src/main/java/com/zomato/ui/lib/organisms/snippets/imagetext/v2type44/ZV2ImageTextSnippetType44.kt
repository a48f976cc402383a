package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet view (v2type44); [snippetData] is what it shows, taps go to [interaction]. */
class ZV2ImageTextSnippetType44 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var snippetData: V2ImageTextSnippetDataType44? = null

    /** How many times the snippet's image animation plays (-1: without end). */
    var animationRepeatCount: Int = -1

    var interaction: Interaction? = null

    interface Interaction {
        fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    }
}
