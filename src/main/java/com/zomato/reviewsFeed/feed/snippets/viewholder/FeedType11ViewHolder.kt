package com.zomato.reviewsFeed.feed.snippets.viewholder

import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A feed post of type 11; its taps go to [listener]. */
class FeedType11ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    /** The post that the row shows. */
    var currentData: FeedSnippetType11Data? = null

    interface Listener {
        fun onFeedType11Clicked(actionItemData: ActionItemData, extra: Any?)

        /** The post's layout (showing [data]) was tapped. */
        fun onFeedType11LayoutClicked(data: FeedSnippetType11Data)
    }
}
