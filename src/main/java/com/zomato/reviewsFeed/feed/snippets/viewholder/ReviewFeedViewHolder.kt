package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A review in the reviews feed; a tap on its author's details goes to [interaction]. */
class ReviewFeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onFeedSnippetType3PersonDetailsClicked(actionItemData: ActionItemData, snippetData: UniversalRvData?)
    }

    /** The review shown: [snippetData]. */
    class ViewModel(val snippetData: UniversalRvData?)

    var interaction: Interaction? = null
    var viewModel: ViewModel? = null

    /** A tap on the author's details: the review's action goes to [interaction] (nothing without one). */
    fun handleClick() {
        val data = viewModel?.snippetData
        val action = (data as? ClickActionProvider)?.clickAction ?: return
        interaction?.onFeedSnippetType3PersonDetailsClicked(action, data)
    }
}
