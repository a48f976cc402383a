package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The image-text snippet of type v3 35; a tap on its button goes to [interaction]. */
class ImageTextV3Type35Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onV3ImageTextSnippetType35ButtonClicked(actionItemData: ActionItemData)
    }
}
