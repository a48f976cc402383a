package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's likes row; a tap on the likes tells [listener] with the post. */
class FeedSnippetType9ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onFeedSnippetType9ViewLikesClicked(feedData: FeedData, trackingDataList: List<TrackingData>?)
    }

    /** The post: its tracking data. */
    class FeedData(val feedPostTrackingDataList: List<TrackingData>? = null)

    /** The row's view model: the post it shows. */
    class ViewModel(var feedData: FeedData? = null)

    var viewModel: ViewModel? = null
}
