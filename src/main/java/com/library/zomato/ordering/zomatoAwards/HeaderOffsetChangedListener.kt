package com.library.zomato.ordering.zomatoAwards

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5

/**
 * As the awards page's header collapses, its collapsed bar ([ZomatoAwardsFragment.header], shown
 * only when the page has [headerData]) fades in and the expanded part fades out.
 */
class HeaderOffsetChangedListener(
    private val fragment: ZomatoAwardsFragment,
    private val headerData: HeaderSnippetDataType5?
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val collapsed = if (range == 0) 0f else -verticalOffset.toFloat() / range
        fragment.header.visibility = if (headerData != null && collapsed > 0f) View.VISIBLE else View.GONE
        fragment.header.alpha = collapsed
        fragment.expandedSnippetContainer.alpha = 1 - collapsed
    }
}
