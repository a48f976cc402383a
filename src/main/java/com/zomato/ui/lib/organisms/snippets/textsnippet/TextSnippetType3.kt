package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/** The text snippet type 3 showing [currentData]; a tap on it or on its right icon goes to [listener]. */
class TextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: TextSnippetType3Data? = null

    interface Listener {
        fun onTextSnippetType3Click(data: TextSnippetType3Data?)

        /** The right icon's [clickAction]; [callback] leads back to the snippet that was tapped. */
        fun onTextSnippetType3RightIconClick(clickAction: ActionItemData?, callback: RightIconCallback)
    }

    /** Handed with a right-icon tap: the snippet whose icon it was. */
    class RightIconCallback(val snippet: TextSnippetType3)
}
