package com.library.zomato.ordering.home

import com.zomato.android.zcommons.tabbed.data.SearchHeaderData

/** What the screen holding a results list hears of its tabs and header. */
interface SearchTabListener {
    fun onTabSelected(position: Int?, tabId: String?)

    fun onSearchHeader(data: SearchHeaderData?, onPillClick: (() -> Unit))

    fun onTabsTypeDecided(tabsType: Int?)
}
