package com.library.zomato.ordering.searchv14.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.search.data.SearchAutoCompleteData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5

/**
 * The search's tabs of auto suggestions: the tab rail ([tabSnippetView]) over a pager
 * ([viewPager], with [pagerAdapter]) of one suggestion list per tab; [loadingView] while they load
 * and [emptyStateView] when there are none. The suggestions for the typed text are the rows of
 * [suggestionsAdapter]. A tapped header icon runs its action on the hosting activity (or goes back).
 */
class AutoSuggestionTabsFragment : Fragment() {
    /** Whether the search's results overlay shows over the tabs ([resultsOverlay]). */
    var isSearchVisible = false
    var resultsOverlay: View? = null

    val suggestionsAdapter = UniversalAdapter(emptyList())

    var tabSnippetView: ZTabSnippetType5? = null
    var viewPager: ViewPager? = null
    var pagerAdapter: AutoSuggestionTabsPagerAdapter? = null
    var emptyStateView: View? = null
    var loadingView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTabSnippetType5(context).also { tabSnippetView = it; it.visibility = View.GONE })
            addView(ProgressBar(context).also { loadingView = it })
            addView(ZTextView(context).also {
                emptyStateView = it
                it.setText(R.string.no_results_found)
                it.visibility = View.GONE
            })
            addView(ViewPager(context).also {
                it.id = View.generateViewId()
                viewPager = it
                it.visibility = View.GONE
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = suggestionsAdapter
            })
        }
    }

    /** Shows the suggestions of [data] (none: the list empties). */
    fun onAutoSuggestionDataChanged(data: SearchAutoCompleteData?) {
        suggestionsAdapter.setItems(SnippetCurator.curateSnippets(data?.results))
    }

    /** No tabs came: the note shows in place of the tabs and their pages. */
    fun showEmptyState() {
        emptyStateView?.visibility = View.VISIBLE
        viewPager?.visibility = View.GONE
        tabSnippetView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
    }

    /** The tab that the data marks selected (0 when none is). */
    fun getSelectedTabPosition(): Int = tabSnippetView?.currentlySelectedTabPosition ?: 0
}
