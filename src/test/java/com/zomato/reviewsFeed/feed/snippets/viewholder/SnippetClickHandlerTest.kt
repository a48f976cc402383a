/*
 * Checks click handling in FeedSnippetType13ViewHolder on a hand-built row. Before any data is
 * set, a click on the row reaches no listener. Once FeedSnippetType13Data is assigned, a click
 * passes that data and its tracking list to FeedSnippetType13Listener.
 */
package com.zomato.reviewsFeed.feed.snippets.viewholder

import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetData
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType13Data
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SnippetClickHandlerTest {

    @Test
    fun aClickOnABoundFeedSnippet13GivesItsDataAndTrackingRowsToTheListenerAndAnUnboundOneNothing() {
        val context = RuntimeEnvironment.getApplication()
        // The children carry R.id.title, R.id.subtitle and R.id.image with the view types the
        // holder is built over, since the test supplies no inflated layout.
        val row = FrameLayout(context).apply {
            addView(ZTextView(context).apply { id = R.id.title })
            addView(ZTextView(context).apply { id = R.id.subtitle })
            addView(ZCircularImageView(context).apply { id = R.id.image })
        }
        val clicks = mutableListOf<Pair<FeedSnippetData, List<TrackingData>?>>()
        val holder = FeedSnippetType13ViewHolder(row, object : FeedSnippetType13ViewHolder.FeedSnippetType13Listener {
            override fun onFeedSnippetType13LayoutClicked(data: FeedSnippetData, trackingDataList: List<TrackingData>?) {
                clicks += data to trackingDataList
            }
        })
        // With no data bound, the click must not call the listener.
        row.performClick()
        assertEquals(0, clicks.size)

        val tracking = emptyList<TrackingData>()
        val data = FeedSnippetType13Data(tracking)
        // Assigning data after construction is enough; the next click uses it.
        holder.data = data
        row.performClick()
        // Pairs compare by equality: the same data with the same tracking list, delivered exactly
        // once.
        assertEquals(listOf(data to tracking), clicks)
    }
}
