package com.zomato.android.zcommons.rating

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Passes the actions of a rating snippet to [actionListener]. */
class RatingActionHandler(val actionListener: ActionListener) {
    interface ActionListener {
        fun handleAction(actionItemData: ActionItemData)
    }
}
