package com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A table of images (tabular snippet of type 2) showing [data]; a tap on an image goes to [listener] with its action. */
class TabularSnippetType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: TabularSnippetDataType2? = null

    var listener: Listener? = null

    interface Listener {
        fun onSingleImageClicked(actionItemData: ActionItemData?)
    }
}
