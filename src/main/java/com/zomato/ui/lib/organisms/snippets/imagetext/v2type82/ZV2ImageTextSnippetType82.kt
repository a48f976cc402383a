/*
 * A clickable frame for snippet 82 that keeps untyped data and an optional callback; the callback
 * has one method for a tap on the snippet and one for a button.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type82

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SwitchingClickListener

/** V2 image-text snippet 82: a tap hands its [currentData] to [interaction]. */
class ZV2ImageTextSnippetType82 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Typed Any?, so nothing here checks the bound object's kind.
     */
    var currentData: Any? = null
    var interaction: Interaction? = null

    init {
        // Set in init, so the frame is clickable from construction; a later setOnClickListener on
        // this view would replace it.
        setOnClickListener(SwitchingClickListener(this, 13))
    }

    interface Interaction {
        fun onV2ImageTextSnippetType82Click(data: Any?)
        /**
         * Takes the same untyped data as the plain-tap method.
         */
        fun onV2ImageTextSnippetType82ButtonClick(data: Any?)
    }
}
