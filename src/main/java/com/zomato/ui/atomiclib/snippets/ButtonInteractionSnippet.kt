package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snippet with a button whose tap's action goes to [interaction]. */
class ButtonInteractionSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun handleButtonClickInteraction(actionItemData: ActionItemData)
    }
}
