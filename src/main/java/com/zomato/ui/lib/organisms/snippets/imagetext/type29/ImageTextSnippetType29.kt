package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Image-text snippet 29: a tap on its bottom container's end button goes to its interaction. */
class ImageTextSnippetType29 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The snippet's data: its bottom container. */
    class Data(val bottomContainer: BottomContainer? = null)

    /** The bottom container; [endButtonData] is its end button. */
    class BottomContainer(val endButtonData: ButtonData? = null)

    interface Interaction {
        fun onType29ButtonClicked(clickAction: ActionItemData?)
    }

    var data: Data? = null
}
