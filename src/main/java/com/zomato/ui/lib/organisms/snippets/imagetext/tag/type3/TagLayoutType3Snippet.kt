package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A row of tags (type 3); a tap on a tag's action goes to [listener] with the tag. */
class TagLayoutType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: Listener? = null

    interface Listener {
        fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    }
}
