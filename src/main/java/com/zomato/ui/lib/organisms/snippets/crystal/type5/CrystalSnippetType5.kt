package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking snippet of type 5's view: it shows [snippetData]; taps go to [callback]. */
class CrystalSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Callback {
        fun onCrystalSnippetType5Clicked(clickAction: ActionItemData?)
    }

    var callback: Callback? = null
    var snippetData: CrystalSnippetDataType5? = null
}
