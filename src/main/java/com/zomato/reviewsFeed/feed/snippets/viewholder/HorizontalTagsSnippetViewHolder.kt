package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** The feed's row of horizontal tags ([data]); a tap on it goes to [clickInterface] with the post's tracking. */
class HorizontalTagsSnippetViewHolder(itemView: View, val clickInterface: ClickInterface?) : RecyclerView.ViewHolder(itemView) {
    var data: FeedSnippetData? = null

    interface ClickInterface {
        fun onHorizontalTagsSnippetLayoutClicked(data: FeedSnippetData, trackingDataList: List<TrackingData>?)
    }
}
