package com.zomato.chatsdk.chatuikit.rv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

/** The chat's message list; [scrollTo] brings its newest (last) message into view. */
class ChatWindowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /** Whether a scroll waits for the list's next layout, and to which row (null: the newest). */
    var isScrollPending = false
    var pendingScrollPosition: Int? = null

    fun scrollTo(type: ScrollType) {
        val last = (adapter?.itemCount ?: 0) - 1
        if (last < 0) return
        when (type) {
            ScrollType.INSTANT -> scrollToPosition(last)
            ScrollType.SMOOTH -> smoothScrollToPosition(last)
            // A long way off, jump to a few rows before the end first, then glide the rest.
            ScrollType.BETTER_SMOOTH -> {
                val shown = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: NO_POSITION
                if (shown < last - BETTER_SMOOTH_ROWS) scrollToPosition(maxOf(0, last - BETTER_SMOOTH_ROWS))
                smoothScrollToPosition(last)
            }
        }
    }

    companion object {
        private const val BETTER_SMOOTH_ROWS = 5
    }
}
