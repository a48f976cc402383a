package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The multi-line row of a search suggestion ([rendererData]); its buttons' deeplinks go to [searchListener]. */
class AutoSuggestMultilineViewHolder(itemView: View, val searchListener: SearchListener?) : RecyclerView.ViewHolder(itemView) {

    lateinit var rendererData: Data

    /** The suggestion shown, once the row is bound. */
    val suggestionData: AutoSuggestData?
        get() = if (::rendererData.isInitialized) rendererData.autoSuggestData else null

    /** The row's item: the suggestion [autoSuggestData]. */
    class Data(val autoSuggestData: AutoSuggestData) : UniversalRvData

    interface SearchListener {
        fun onDeeplinkClicked(deeplink: String, secondaryClickActions: List<ActionItemData>?, postbackParams: String?)
    }
}
