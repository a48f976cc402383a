package com.zomato.dining.search.view

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The dining search page; its results show in [getSearchAdapter]'s list, its search bar is
 * [searchBarData], and opening the search goes to its host ([SearchHost]).
 */
class DiningSearchV14Fragment : BaseFragment() {
    private val searchAdapter = UniversalAdapter(emptyList())

    fun getSearchAdapter(): UniversalAdapter = searchAdapter

    /** What the page's host does for it: opens the search screen. */
    interface SearchHost {
        fun openSearch(action: ActionItemData?, query: String, enableAutoComplete: Boolean)
    }

    /** The container of the snippet over the results (a type-30 image-text one) and who hears its taps. */
    var snippetContainer: android.view.ViewGroup? = null
    var snippetInteraction: com.zomato.ui.lib.organisms.snippets.imagetext.type30.ZImageTextSnippetType30.Interaction? = null

    /** The gold toggle over the results and its data (null: hidden). */
    var goldToggleView: View? = null
    var goldToggleData: com.zomato.android.zcommons.search.goldtoggle.ToggleData? = null
        private set

    fun updateGoldToggle(data: com.zomato.android.zcommons.search.goldtoggle.ToggleData?) {
        goldToggleData = data
        goldToggleView?.visibility = if (data != null) View.VISIBLE else View.GONE
    }

    /** The page's search bar, as its response gives it, and its view (while the page shows one). */
    var searchBarData: SearchBarData? = null
    var searchBar: com.zomato.ui.atomiclib.molecules.VSearchBar? = null

    /** Shows or hides the page's search bar; [source] says what asked (null: the page itself). */
    fun updateSearchVisibility(isVisible: Boolean, source: String?) {
        searchBar?.visibility = if (isVisible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** The page's background colour (the server's, else white) and the views painted with it while the page shows them. */
    var backgroundColor: Int = android.graphics.Color.WHITE
    var topBackgroundView: View? = null
    var bottomBackgroundView: View? = null
    var footerBackgroundView: View? = null
    var dividerView: View? = null
    var leftBackgroundView: View? = null
    var rightBackgroundView: View? = null

    /** What opened the search page (sent with the searches it opens). */
    var searchSource: String? = null

    /** The header shown over the results when the page's response has a header snippet, its snippet, the toolbar it replaces and its separator. */
    var headerContainer: android.view.ViewGroup? = null
    var headerSnippet: com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53? = null
    var toolbarContainer: View? = null
    var headerSeparator: View? = null

    /** The status bar's style over the page (light over a header snippet). */
    var statusBarStyle: com.zomato.ui.lib.utils.CurrentStatusBar = com.zomato.ui.lib.utils.CurrentStatusBar.DARK

    val viewModel: DiningSearchViewModel by lazy { ViewModelProvider(this).get(DiningSearchViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.clickActionLiveData.observe(viewLifecycleOwner, Observer { action ->
            DiningClickActionHandler.handleClickAction(action, activity)
        })
    }

    /**
     * Opens the search screen for [query] (with [action], when the bar's action opens search): the
     * tap is tracked with [trackingDataList] and the host opens it.
     */
    fun onSearchBarClicked(action: ActionItemData?, trackingDataList: List<TrackingData>?, query: String?, enableAutoComplete: Boolean) =
        openSearch(action, trackingDataList, query ?: searchBarData?.searchText?.text ?: "", enableAutoComplete)

    fun openSearch(action: ActionItemData?, trackingDataList: List<TrackingData>?, query: String, enableAutoComplete: Boolean) {
        trackingDataList?.forEach { c_2.g?.trackingProvider()?.trackClick(it) }
        ((parentFragment ?: activity) as? SearchHost)?.openSearch(action, query, enableAutoComplete)
    }

    /** A finished search shows its response; a loading one waits. */
    fun handleSearchState(state: DiningSearchViewModel.SearchState?) {
        if (state != null && !state.isLoading) viewModel.handleSearchResponse(state.response)
    }
}
