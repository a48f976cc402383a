package com.library.zomato.ordering.searchv14.view

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView

/** The suggestion tabs' rail: a tapped tab turns [fragment]'s pager to that tab's page. */
class TabSnippetListener(private val fragment: AutoSuggestionTabsFragment) : BaseTabSnippetView.Interaction {
    override fun onTabSnippetItemClicked(data: BaseTabSnippet, item: BaseTabSnippetItem) {
        val position = data.items?.indexOf(item) ?: -1
        if (position >= 0) fragment.viewPager?.currentItem = position
    }
}
