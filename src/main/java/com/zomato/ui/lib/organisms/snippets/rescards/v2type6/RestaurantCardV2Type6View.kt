package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The restaurant card V2 (types 6 and 7)'s view; a tap on a bottom item goes to [listener]. */
class RestaurantCardV2Type6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?)
    }

    var listener: Listener? = null
}
