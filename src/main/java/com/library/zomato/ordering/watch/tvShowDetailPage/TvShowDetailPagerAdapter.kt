package com.library.zomato.ordering.watch.tvShowDetailPage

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
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The pages of a show's bottom sheet: one list per tab, titled by [tabTitles] and showing the rows
 * of [tabItems] at the same index; the rows' taps go to [viewModel].
 */
class TvShowDetailPagerAdapter(
    private val tabTitles: List<String>,
    private val tabItems: List<List<UniversalRvData>>,
    private val viewModel: TvShowDetailViewModel?,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabTitles.size

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also {
            (it as? TabFragment)?.let { fragment -> bindTab(fragment, position) }
        }

    private fun bindTab(fragment: TabFragment, position: Int) {
        fragment.items = tabItems.getOrNull(position).orEmpty()
        fragment.interaction = viewModel
        (fragment.view as? RecyclerView)?.adapter = UniversalAdapter(SnippetRendererUtils.getSnippetRenderers(fragment.interaction, emptyList())).also { it.setData(fragment.items) }
    }

    override fun getItem(position: Int): Fragment =
        TabFragment().also {
            it.items = tabItems.getOrNull(position).orEmpty()
            it.interaction = viewModel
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
