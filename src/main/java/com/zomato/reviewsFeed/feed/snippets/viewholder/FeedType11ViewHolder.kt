package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A feed post of type 11; its taps go to [listener]. */
class FeedType11ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFeedType11Clicked(actionItemData: ActionItemData, extra: Any?)
    }
}
