package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** The feed's snippet type 4 row; a tap goes to [interaction] with its action and the post's tracking. */
class FeedSnippetType4ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The row's data, as the server sends it. */
    class FeedSnippetType4Data(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @SerializedName("tracking_data")
        val feedPostTrackingDataList: List<TrackingData>? = null
    ) : Serializable

    var snippetData: FeedSnippetType4Data? = null

    interface Interaction {
        fun onFeedSnippetType4ItemClicked(clickAction: ActionItemData, trackingDataList: List<TrackingData>?)
    }
}
