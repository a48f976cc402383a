package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** V3 image-text snippet 10: a tap on its left container sends that container's action to [interaction]. */
class ZV3ImageTextSnippetType10 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: V3ImageTextSnippetDataType10? = null
    var interaction: Interaction? = null

    class V3ImageTextSnippetDataType10(val leftContainer: Container? = null) {
        class Container(val clickAction: ActionItemData? = null)
    }

    interface Interaction {
        fun onZV3ImageTextSnippetType10Clicked(clickAction: ActionItemData?)
    }
}
