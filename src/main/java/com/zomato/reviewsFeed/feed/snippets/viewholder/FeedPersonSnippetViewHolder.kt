package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/** The feed's person row (feed snippet type 1); a tap goes to [interaction] with its action and tracking. */
class FeedPersonSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The row's data, as the server sends it. */
    class FeedPersonSnippetData(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @SerializedName("tracking_data")
        val trackingDataList: List<TrackingData>? = null
    ) : Serializable

    /** What the row shows now. */
    class FeedPersonSnippetVM(val data: FeedPersonSnippetData?)

    var viewModel: FeedPersonSnippetVM? = null

    interface Interaction {
        fun onFeedSnippetType1ItemClicked(clickAction: ActionItemData?, trackingDataList: List<TrackingData>?)
    }
}
