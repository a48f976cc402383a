package com.zomato.reviewsFeed.feed.snippets.viewholder

import androidx.recyclerview.widget.RecyclerView

/** A feed snippet whose items page sideways in [recyclerView]; its arrows move by one item. */
class FeedSnippetViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView) {

    /** The item shown now. */
    var currentPosition: Int = 0

    /** Moves to the item at [position]. */
    fun selectPosition(position: Int) = navigateBy(position - currentPosition)

    /** A tap on the snippet's item at [position] shows it. */
    fun handleSnippetClick(position: Int) = selectPosition(position)

    /** Moves [step] items on (back when negative), staying within the list. */
    fun navigateBy(step: Int) {
        val count = recyclerView.adapter?.itemCount ?: 0
        if (count == 0) return
        currentPosition = (currentPosition + step).coerceIn(0, count - 1)
        recyclerView.smoothScrollToPosition(currentPosition)
    }
}
