package com.zomato.ui.lib.organisms.snippets.viewpager2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Helpers for the list that a ViewPager2 shows its pages in. */
object ViewPagerRecyclerUtils {

    /** The RecyclerView inside [viewPager] that holds its pages; null if it has none. */
    @JvmStatic
    fun getRecyclerView(viewPager: ViewPager2?): RecyclerView? {
        viewPager ?: return null
        for (i in 0 until viewPager.childCount) {
            (viewPager.getChildAt(i) as? RecyclerView)?.let { return it }
        }
        return null
    }
}
