package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The action snippet of type 3: a tap on its button goes to [interaction] with the button's action. */
class ActionSnippetType3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?)
    }
}
