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

    /** Each tab's page, new or restored by the fragment manager, gets its rows here. */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also {
            (it as? TabFragment)?.bind(tabItems.getOrNull(position).orEmpty(), viewModel)
        }

    override fun getItem(position: Int): Fragment = TabFragment()

    /** One tab's list. */
    class TabFragment : Fragment() {
        var items: List<UniversalRvData> = emptyList()
        var interaction: Any? = null

        /** Shows [items], whose taps go to [interaction]; a page whose list is already made (a restored one) draws them at once. */
        fun bind(items: List<UniversalRvData>, interaction: Any?) {
            this.items = items
            this.interaction = interaction
            (view as? RecyclerView)?.adapter = newAdapter()
        }

        private fun newAdapter() = UniversalAdapter(SnippetRendererUtils.getSnippetRenderers(interaction, emptyList())).also { it.setData(items) }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context)
                adapter = newAdapter()
            }
    }
}
