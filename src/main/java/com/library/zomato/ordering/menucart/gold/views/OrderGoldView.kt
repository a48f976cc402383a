package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The gold membership card of the order ([orderGoldStateData]); its button runs its action. */
class OrderGoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var orderGoldStateData: OrderGoldStateData? = null

    /** Runs [action] (e.g. the card button's) from this view's screen. */
    fun handleClickAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, context)
    }

    /** A tap on the card runs [action]. */
    fun setClickAction(action: ActionItemData?) = setOnClickListener { handleClickAction(action) }
}
