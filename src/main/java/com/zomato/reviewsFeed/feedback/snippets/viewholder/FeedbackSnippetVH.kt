package com.zomato.reviewsFeed.feedback.snippets.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.reviewsFeed.feedback.snippets.FeedbackSnippet

/** The row of a feedback chip ([snippet]). */
class FeedbackSnippetVH(val snippet: FeedbackSnippet) : RecyclerView.ViewHolder(snippet) {
    /** Turns the chip on or off. */
    fun setSelectedState(selected: Boolean) = snippet.setIsActive(selected)
}
