package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The image-text snippet V2 type 37's view: a tap on its right button is told to its [interaction]. */
class ImageTextV2Type37View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?)
        fun onV2ImageTextSnippetType37SnippetClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    var data: V2ImageTextSnippetDataType37? = null

    init {
        setOnClickListener(SnippetClickListener(this, 8))
    }
}
