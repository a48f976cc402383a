package com.library.zomato.ordering.searchv14.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.search.data.SearchAutoCompleteData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The search's tabs of auto suggestions; a tapped header icon runs its action on the hosting
 * activity (or goes back). The suggestions for the typed text are the rows of [suggestionsAdapter].
 */
class AutoSuggestionTabsFragment : Fragment() {
    /** Whether the search's results overlay shows over the tabs ([resultsOverlay]). */
    var isSearchVisible = false
    var resultsOverlay: android.view.View? = null

    val suggestionsAdapter = UniversalAdapter(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = suggestionsAdapter
        }

    /** Shows the suggestions of [data] (none: the list empties). */
    fun onAutoSuggestionDataChanged(data: SearchAutoCompleteData?) {
        suggestionsAdapter.setItems(SnippetCurator.curateSnippets(data?.results))
    }
}
