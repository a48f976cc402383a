package com.library.zomato.ordering.views.gameButton

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The animated button at the bottom of a billboard: it keeps the action that a tap on it runs ([setData]). */
class GameButtonType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZTextView(context, attrs) {

    /** The action the button stands for; null until [setData]. */
    var actionItemData: ActionItemData? = null
        private set

    fun setData(data: ActionItemData?) {
        actionItemData = data
    }
}
