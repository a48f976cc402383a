package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** V3 image-text snippet 60: a tap sends its data's click action to [interaction]. */
class ZV3ImageTextSnippetType60 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: V3ImageTextSnippetDataType60? = null
    var interaction: Interaction? = null

    /** The snippet's action, and its bottom button's (run in its place when it has one). */
    class V3ImageTextSnippetDataType60(val clickAction: ActionItemData? = null, val button: ButtonData? = null)

    interface Interaction {
        fun onV3Type60Clicked(clickAction: ActionItemData?)
        fun onV3Type60BottomButtonClicked(clickAction: ActionItemData?, data: V3ImageTextSnippetDataType60?)
    }
}
