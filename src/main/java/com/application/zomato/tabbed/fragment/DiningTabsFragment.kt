package com.application.zomato.tabbed.fragment

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.searchv14.SearchV14Activity

/** The dining tab's page; a tap on its search bar opens the search page. */
class DiningTabsFragment : Fragment() {
    companion object {
        /** The page's search bar was tapped: the search page opens. */
        @JvmStatic
        fun handleClick(fragment: DiningTabsFragment) {
            val context = fragment.context ?: return
            fragment.startActivity(SearchV14Activity.newIntent(context, SearchV14Activity.InitModel()))
        }
    }
}
