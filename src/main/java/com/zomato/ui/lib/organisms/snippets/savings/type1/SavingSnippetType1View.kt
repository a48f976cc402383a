package com.zomato.ui.lib.organisms.snippets.savings.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Savings snippet 1: a tap on its bottom row sends the row button's action and the data to [interaction]. */
class SavingSnippetType1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var currentData: SavingSnippetDataType1? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onSavingsSnippetBottomContainerClicked(clickAction: ActionItemData?, data: SavingSnippetDataType1?)
    }
}
