package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The feedback page's "rate" row ([data]); a tap runs its action through [interaction]. */
class FeedbackRateViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: Data? = null

    /** Shows the row as rated ([isRated]); a rated row runs its click action. */
    fun updateRating(isRated: Boolean) {
        itemView.isSelected = isRated
        if (isRated) data?.clickAction?.let { interaction?.onClickAction(it) }
    }

    class Data(
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
        /** Whether a tap opens the rating's details. */
        @SerializedName("is_expandable") val isExpandable: Boolean = false,
        @SerializedName("should_disable_tap") val shouldDisableTap: Boolean = false
    ) : Serializable

    interface Interaction {
        fun onClickAction(clickAction: ActionItemData)

        /** The rating row ([data]) was tapped to open its details. */
        fun onRateSnippetClicked(data: Data)
    }
}
