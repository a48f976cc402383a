package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.google.gson.annotations.SerializedName
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed post's text cut short; a tap on its "view more" tells [listener] with the post, its tracking rows and action. */
class TruncatedTextSnippetViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var snippetData: TruncatedTextSnippetData? = null

    interface Listener {
        fun onTruncatedTextSnippetViewMoreClicked(data: TruncatedTextSnippetData, trackingDataList: List<TrackingData>?, clickAction: ActionItemData?)
    }

    /** The post's text snippet: its tracking rows and the action its "view more" runs. */
    class TruncatedTextSnippetData(
        feedPostTrackingDataList: List<TrackingData>? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : FeedSnippetData(feedPostTrackingDataList)

    init {
        itemView.setOnClickListener(MultiTargetClickListener(this, 23))
    }
}
