package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's likes row; a tap on the likes, or on the row, tells [listener] with the post. */
class FeedSnippetType9ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onFeedSnippetType9ViewLikesClicked(feedData: FeedData, trackingDataList: List<TrackingData>?)
        fun onFeedSnippetType9LayoutClicked(feedData: FeedData, trackingDataList: List<TrackingData>?, clickAction: ActionItemData?)
    }

    /** The post: its tracking data and what a tap on the row does. */
    class FeedData(val feedPostTrackingDataList: List<TrackingData>? = null, val clickAction: ActionItemData? = null)

    /** The row's view model: the post it shows. */
    class ViewModel(var feedData: FeedData? = null)

    var viewModel: ViewModel? = null
}
