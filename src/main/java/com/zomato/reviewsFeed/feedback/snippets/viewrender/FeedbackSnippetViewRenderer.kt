/*
 * Binds the feedback form's photos row. A full bind sets the row's title, button and photos. A
 * partial bind that carries a SelectedMediaPayload swaps only the photos picked and leaves the
 * rest of the row as it is.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewrender

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.reviewsFeed.feedback.data.SelectedMediaPayload
import com.zomato.reviewsFeed.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackMediaViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Draws a [FeedbackMediaSnippetData] row; its photo taps go to [listener], picked photos come as a [SelectedMediaPayload]. */
class FeedbackSnippetViewRenderer(private val listener: FeedbackMediaViewHolder.PhotoListener?) :
    UniversalViewRenderer<FeedbackMediaSnippetData>(FeedbackMediaSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FeedbackMediaViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_feedback_media_snippet, parent, false), listener)

    override fun bindView(item: FeedbackMediaSnippetData, holder: RecyclerView.ViewHolder) = (holder as FeedbackMediaViewHolder).bind(item)

    override fun bindView(item: FeedbackMediaSnippetData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // When several payloads arrive, only the last SelectedMediaPayload counts; with none among
        // them, for example an empty payload list, the row falls back to a full bind.
        val payload = payloads.filterIsInstance<SelectedMediaPayload>().lastOrNull() ?: return bindView(item, holder)
        (holder as FeedbackMediaViewHolder).bindPayload(payload)
    }
}
