package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's row of buttons; a tap tells [interaction] with the row's data and the post's tracking rows. */
class HorizontalButtonsSnippetVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onHorizontalButtonLayoutClicked(data: FeedSnippetData, trackingDataList: List<TrackingData>?)
    }

    /** What the row shows ([data]). */
    class ViewModel(var data: FeedSnippetData? = null)

    var viewModel: ViewModel? = null
}
