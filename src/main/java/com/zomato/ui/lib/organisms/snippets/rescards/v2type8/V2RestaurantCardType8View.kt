/*
 * Holds a v2 type 8 restaurant card's data and the interaction that hears its taps; the click
 * listener for the whole card is set once, when the view is built, and needs no data to be set
 * first.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher

/** The restaurant card of type v2 8; a tap on its story image goes to [interaction]. */
class V2RestaurantCardType8View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?)
        fun onV2ResCardType8Clicked(clickAction: ActionItemData?)
    }

    var data: V2RestaurantCardDataType8? = null

    init {
        // Set in init, so every instance gets it whichever constructor overload built it; the
        // dispatcher gets this view and 13.
        setOnClickListener(SnippetClickDispatcher(this, 13))
    }
}
