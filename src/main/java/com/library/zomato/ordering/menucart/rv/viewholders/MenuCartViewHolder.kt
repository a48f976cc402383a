package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/** A menu row whose pages ([viewPager]) scroll on their own. */
class MenuCartViewHolder(itemView: View, val viewPager: AutoScrollViewPager?) : RecyclerView.ViewHolder(itemView) {
    /** A pager that counts the page its auto-scroll is on ([currentItemIndex]). */
    class AutoScrollViewPager(context: Context) : ViewPager(context) {
        var currentItemIndex = 0
    }
}
