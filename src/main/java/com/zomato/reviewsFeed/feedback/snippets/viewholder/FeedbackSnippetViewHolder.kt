package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** A feedback checkbox row ([rootLayout]); its text sits in [container], which takes the row's left-over width. */
class FeedbackSnippetViewHolder(val rootLayout: LinearLayout) : RecyclerView.ViewHolder(rootLayout) {
    val container = LinearLayout(rootLayout.context).also { rootLayout.addView(it) }
}
