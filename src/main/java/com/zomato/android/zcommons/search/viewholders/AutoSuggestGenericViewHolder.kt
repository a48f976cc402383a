package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row of the search suggestions; a tap on it goes to [searchListener]. */
class AutoSuggestGenericViewHolder(itemView: View, val searchListener: SearchListener?) :
    RecyclerView.ViewHolder(itemView) {

    interface SearchListener {
        fun onSearchItemClicked(actionItemData: ActionItemData)
    }
}
