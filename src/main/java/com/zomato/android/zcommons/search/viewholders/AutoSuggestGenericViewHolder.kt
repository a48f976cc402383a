package com.zomato.android.zcommons.search.viewholders

import android.animation.AnimatorSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The generic row of a search suggestion: a tap on it goes to [listener] or [searchListener]; its CTA
 * may glow (from [glowStartTime], 0 if never).
 */
class AutoSuggestGenericViewHolder(
    itemView: View,
    val listener: Listener? = null,
    val searchListener: SearchListener? = null
) : RecyclerView.ViewHolder(itemView) {

    var glowAnimatorSet: AnimatorSet? = null
    var glowStartTime: Long = 0L

    interface Listener {
        fun openDeeplink(url: String, secondaryClickActions: List<ActionItemData>?, postbackParams: String?)
        fun handleClickAction(actionItemData: ActionItemData)
    }

    interface SearchListener {
        fun onSearchItemClicked(actionItemData: ActionItemData)
    }
}
