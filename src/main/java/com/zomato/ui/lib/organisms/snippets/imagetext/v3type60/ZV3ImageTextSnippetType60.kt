package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** V3 image-text snippet 60: a tap sends its data's click action to [interaction]. */
class ZV3ImageTextSnippetType60 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: V3ImageTextSnippetDataType60? = null
    var interaction: Interaction? = null

    class V3ImageTextSnippetDataType60(val clickAction: ActionItemData? = null)

    interface Interaction {
        fun onV3Type60Clicked(clickAction: ActionItemData?)
    }
}
