package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A review row of the feed; a tap on one of its parts goes to [interaction] with which part ([CLICK_REVIEW], [CLICK_USER]). */
class ReviewSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onReviewSnippetClicked(clickType: Int, reviewId: String?)
    }

    /** The review the row shows. */
    var reviewId: String? = null

    fun handleClick(clickType: Int) {
        interaction?.onReviewSnippetClicked(clickType, reviewId)
    }

    companion object {
        const val CLICK_USER = 0
        const val CLICK_REVIEW = 1
    }
}
