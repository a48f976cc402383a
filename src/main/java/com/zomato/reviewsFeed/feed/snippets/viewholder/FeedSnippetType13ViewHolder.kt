/*
 * Holds the views of one feed snippet row and installs a single click listener on the whole row
 * when it is built. SnippetClickHandler, created with kind 0, reads the bound data at click time.
 * It passes that data and its feed post tracking list to the listener. Until data is set, clicks
 * on the row do nothing.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetData
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType13Data
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.uitracking.TrackingData

class FeedSnippetType13ViewHolder(
    itemView: View,
    val listener: FeedSnippetType13Listener?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * This must be set on bind. It stays null until then, so earlier clicks are dropped.
     */
    var data: FeedSnippetType13Data? = null
    /**
     * Each cast throws during construction if the layout lacks the id or holds another view type
     * there.
     */
    val titleView: ZTextView = itemView.findViewById<View>(R.id.title) as ZTextView
    val subtitleView: ZTextView = itemView.findViewById<View>(R.id.subtitle) as ZTextView
    val imageView: ZCircularImageView = itemView.findViewById<View>(R.id.image) as ZCircularImageView

    init {
        // The handler is created once per holder and reads data only when clicked, so rebinding
        // just needs to assign data.
        itemView.setOnClickListener(SnippetClickHandler(this@FeedSnippetType13ViewHolder, 0))
    }

    /**
     * Callers pass null when nobody should receive row clicks.
     */
    interface FeedSnippetType13Listener {
        fun onFeedSnippetType13LayoutClicked(data: FeedSnippetData, trackingDataList: List<TrackingData>?)
    }
}
