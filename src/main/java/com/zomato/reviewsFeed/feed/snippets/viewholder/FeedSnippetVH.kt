package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A feed post with several pages (images); [selectPosition] shows one of them. */
class FeedSnippetVH(itemView: View, private val pager: RecyclerView?) : RecyclerView.ViewHolder(itemView) {
    var selectedPosition: Int = 0
        private set

    fun selectPosition(position: Int) {
        selectedPosition = position
        pager?.scrollToPosition(position)
    }
}
