package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/** The tab snippet type 5: a row of tabs that scrolls (mode 0) or fits the width (mode 1). */
class ZTabSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseTabSnippetView(context, attrs) {
    val tabLayout = TabLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    /** TabLayout.MODE_SCROLLABLE (0) or MODE_FIXED (1). */
    fun setTabMode(mode: Int) {
        tabLayout.tabMode = mode
    }

    /** The rail's tabs follow [viewPager]'s pages (and a tapped tab turns the pager). */
    fun setupWithViewPager(viewPager: androidx.viewpager.widget.ViewPager?) {
        tabLayout.setupWithViewPager(viewPager)
    }

    /** The tab at [index] of the rail, or null. */
    fun getTabAt(index: Int): TabLayout.Tab? = tabLayout.getTabAt(index)
}
