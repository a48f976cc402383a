package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.SwitchingClickListener
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** Feed snippet 12's row: a tap on it hands its bound [currentData] and its post's tracking to [interaction]. */
class FeedSnippetType12VH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var currentData: FeedSnippetData? = null

    init {
        itemView.setOnClickListener(SwitchingClickListener(this, 1))
    }

    interface Interaction {
        fun onFeedSnippetType12LayoutClicked(data: FeedSnippetData, trackingDataList: List<TrackingData>?)
    }
}
