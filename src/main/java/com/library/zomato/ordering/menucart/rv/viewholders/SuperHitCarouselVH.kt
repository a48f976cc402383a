package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.library.zomato.ordering.menucart.rv.data.SuperHitCarouselData
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator

/**
 * The menu's super-hit dishes carousel row: [carousel] lists the dishes of [carouselData] and,
 * while its auto-scroll is on, moves to the next dish every interval (back to the first after the last).
 */
class SuperHitCarouselVH(itemView: View, private val carousel: RecyclerView) : RecyclerView.ViewHolder(itemView) {
    var carouselData: SuperHitCarouselData? = null

    /** The paged form of the carousel and its dots (when the row shows pages); [isResettingToStart] marks the jump back to the first page. */
    var viewPager: ViewPager2? = null
    var pagerIndicator: ViewPager2OverflowIndicator? = null
    var isResettingToStart = false

    private val autoScroll = object : Runnable {
        override fun run() {
            val count = carousel.adapter?.itemCount ?: 0
            val manager = carousel.layoutManager as? LinearLayoutManager ?: return
            val atEnd = manager.findLastCompletelyVisibleItemPosition() >= count - 1
            if (count > 1) carousel.smoothScrollToPosition(if (atEnd) 0 else minOf(manager.findLastVisibleItemPosition() + 1, count - 1))
            carousel.postDelayed(this, interval())
        }
    }

    private fun interval(): Long = carouselData?.autoScrollInterval ?: DEFAULT_INTERVAL_MS

    /** Starts the carousel's auto-scroll when its data has it on, else stops it. */
    fun updateAutoScroll() {
        carousel.removeCallbacks(autoScroll)
        if (carouselData?.isAutoScrollEnabled == true) carousel.postDelayed(autoScroll, interval())
    }

    companion object {
        const val DEFAULT_INTERVAL_MS = 3000L
    }
}
