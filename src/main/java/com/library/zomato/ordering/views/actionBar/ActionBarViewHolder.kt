package com.library.zomato.ordering.views.actionBar

import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Holds an action bar of [ActionBarItemData]; its taps go to an [ActionBarClickListener].
 */
class ActionBarViewHolder(val listener: ActionBarClickListener?) {

    interface ActionBarClickListener {
        /** An action that an item resolved to, or, with a null item, the error type it met. */
        fun onActionItemResult(actionItemData: ActionItemData?, errorType: String?)

        fun onActionItemClicked(actionBarItemData: ActionBarItemData)

        fun onBottomContainerClicked(actionItemData: ActionItemData)
    }
}
