/*
 * Holds the bound snippet data and a three-callback interaction for its top button, bottom button
 * and action. Each callback receives the same nullable data type, so one implementation can tell
 * apart which part was tapped only by the method called.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet view (v2type10); [snippetData] is what it shows, taps go to [interaction]. */
class ZV2ImageTextSnippetType10 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Null until the binding code sets it.
     */
    var snippetData: V2ImageTextSnippetDataType10? = null

    var interaction: Interaction? = null

    /**
     * All three methods take nullable data; implementations must handle a view that was never
     * bound.
     */
    interface Interaction {
        fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)
        fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
        fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    }
}
