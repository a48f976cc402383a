package com.library.zomato.ordering.searchv14

import androidx.viewpager2.widget.ViewPager2

/** Hears the search page's pager move between pages: it keeps the page now shown. */
class PageCallback : ViewPager2.OnPageChangeCallback() {
    /** The page the pager shows now. */
    var currentPage: Int = 0
        private set

    override fun onPageSelected(position: Int) {
        currentPage = position
    }
}
