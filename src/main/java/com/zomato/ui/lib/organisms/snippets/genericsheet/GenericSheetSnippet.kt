package com.zomato.ui.lib.organisms.snippets.genericsheet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A generic sheet's body; a tap on one of its buttons hands the button's action to [interaction]. */
class GenericSheetSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onActionClicked(actionItemData: ActionItemData)
    }

    companion object
}
