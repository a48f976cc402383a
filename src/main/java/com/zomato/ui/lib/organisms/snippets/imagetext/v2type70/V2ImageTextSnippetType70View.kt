/*
 * A clickable frame for snippet 70 that keeps whatever data a host binds and an optional callback,
 * and sets its own click listener once, when it is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SwitchingClickListener

/** V2 image-text snippet 70: a tap hands its [currentData] to [interaction]. */
class V2ImageTextSnippetType70View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Typed Any?, so nothing here checks what kind of object is bound.
     */
    var currentData: Any? = null
    /**
     * Null until a host sets it.
     */
    var interaction: Interaction? = null

    init {
        // Set in init, so the view is clickable from construction; any later setOnClickListener
        // call on this view would replace it.
        setOnClickListener(SwitchingClickListener(this, 12))
    }

    interface Interaction {
        fun onV2ImageTextSnippetType70Clicked(data: Any?)
    }
}
