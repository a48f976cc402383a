package com.library.zomato.ordering.searchv14.view

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPagerAdapter
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

/**
 * The pages of the search's suggestion tabs: one list per tab of [tabs], showing the tab's rows
 * (its curated child rows), in the list page that the TV show's tabs use; the rows' taps go to
 * [interaction] (the tabs' page).
 */
class AutoSuggestionTabsPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabs: List<BaseTabSnippetItem>?,
    private val interaction: Any?
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs?.size ?: 0

    /** Each tab's page, new or restored by the fragment manager, gets its rows here. */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also {
            (it as? TvShowDetailPagerAdapter.TabFragment)?.bind(tabs?.getOrNull(position)?.curatedChildRvItems.orEmpty(), interaction)
        }

    override fun getItem(position: Int): Fragment = TvShowDetailPagerAdapter.TabFragment()
}
