package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A snippet that is one button; its tap's action goes to [buttonListener]. */
class ButtonSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZButton(context, attrs) {
    var buttonListener: Interaction? = null

    interface Interaction {
        fun handleButtonClickInteraction(actionItemData: ActionItemData)
    }
}
