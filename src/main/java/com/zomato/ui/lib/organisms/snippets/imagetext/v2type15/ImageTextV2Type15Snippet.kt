package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The v2 image-text snippet of type 15; a tap on its action goes to [listener] with [actionData]. */
class ImageTextV2Type15Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var actionData: ActionItemData? = null

    var listener: Listener? = null

    interface Listener {
        fun onImageTextType15V2ActionClick(actionData: ActionItemData?)
    }
}
