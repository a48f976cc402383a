package com.library.zomato.ordering.searchv14.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The pages of the search's suggestion tabs: one list per tab of [tabs], showing the tab's rows
 * (its curated child rows); the rows' taps go to [interaction] (the tabs' page).
 */
class AutoSuggestionTabsPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabs: List<BaseTabSnippetItem>?,
    private val interaction: Any?
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs?.size ?: 0

    override fun getItem(position: Int): Fragment =
        TabFragment().also {
            it.items = tabs?.getOrNull(position)?.curatedChildRvItems.orEmpty()
            it.interaction = interaction
        }

    /** One tab's list. */
    class TabFragment : Fragment() {
        var items: List<UniversalRvData> = emptyList()
        var interaction: Any? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = UniversalAdapter(SnippetRendererUtils.getSnippetRenderers(interaction, emptyList())).also { it.setData(items) }
            }
    }
}
