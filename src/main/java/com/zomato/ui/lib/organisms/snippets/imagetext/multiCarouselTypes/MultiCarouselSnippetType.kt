package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator

/**
 * A carousel of pages that scrolls by itself: [autoScrollPosition] is the next page to show, and
 * [pagerIndicator] (if any) marks the shown one.
 */
class MultiCarouselSnippetType @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val viewPager = ViewPager(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    var pagerIndicator: ViewPager2OverflowIndicator? = null

    var autoScrollPosition = 0

    init {
        orientation = VERTICAL
    }

    /** A page of the carousel; a tap on it goes to [itemClickListener]. */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemClickListener: ItemClickListener? = null
    }

    /** Told of a tapped page. */
    interface ItemClickListener {
        fun onItemClicked(item: ZMultiScrollViewRvDataItem)
    }
}
