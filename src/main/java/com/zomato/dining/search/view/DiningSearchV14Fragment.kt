package com.zomato.dining.search.view

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.selection.c_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.commons.network.Resource
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.library.locations.views.LocationSnippet
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ZImageTextSnippetType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.utils.CurrentStatusBar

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
    var snippetContainer: ViewGroup? = null

    /** The page's aero bar frame, and whether the aero bar was shown over the page. */
    var aeroBarContainer: View? = null
    var isAeroBarShown = false
    var snippetInteraction: ZImageTextSnippetType30.Interaction? = null

    /** The gold toggle over the results and its data (null: hidden). */
    var goldToggleView: View? = null
    var goldToggleData: ToggleData? = null
        private set

    fun updateGoldToggle(data: ToggleData?) {
        goldToggleData = data
        goldToggleView?.visibility = if (data != null) View.VISIBLE else View.GONE
    }

    /** The page's search bar, as its response gives it, and its view (while the page shows one). */
    var searchBarData: SearchBarData? = null
    var searchBar: VSearchBar? = null

    /** The page's search bar data came: it is kept, and the bar's view (while the page shows one) takes its hint, text and icons. */
    fun updateSearchBar(data: SearchBarData?) {
        searchBarData = data
        val bar = searchBar ?: return
        bar.setHint(data?.placeHolder)
        data?.searchText?.text?.let { bar.setText(it) }
        data?.leadingIcon?.let { bar.setupLeftIcon(it) }
        bar.setupRightIcon(data?.rightContainerData ?: data?.trailingIconData)
    }

    /** Shows or hides the page's search bar; [source] says what asked (null: the page itself). */
    fun updateSearchVisibility(isVisible: Boolean, source: String?) {
        searchBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** The page's background colour (the server's, else white) and the views painted with it while the page shows them. */
    var backgroundColor: Int = Color.WHITE
    var topBackgroundView: View? = null
    var bottomBackgroundView: View? = null
    var footerBackgroundView: View? = null
    var dividerView: View? = null
    var leftBackgroundView: View? = null
    var rightBackgroundView: View? = null

    /** What opened the search page (sent with the searches it opens). */
    var searchSource: String? = null

    /** The header shown over the results when the page's response has a header snippet, its snippet, the toolbar it replaces and its separator. */
    var headerContainer: ViewGroup? = null
    var headerSnippet: ZV2ImageTextSnippetType53? = null
    var toolbarContainer: View? = null
    var headerSeparator: View? = null

    /** The status bar's style over the page (light over a header snippet). */
    var statusBarStyle: CurrentStatusBar = CurrentStatusBar.DARK

    /**
     * The page's collapsing top while one of its header views shows (a sticky header, a banner or
     * media): the view behind the toolbar, the location bar over it, and the app bar's last range
     * and offset ([com.application.zomato.zomatoMoney.AppBarScrollListener] sets them as it scrolls).
     */
    var stickyHeaderView: View? = null
    var bannerHeaderView: View? = null
    var mediaHeaderView: View? = null
    var toolbarBackgroundView: View? = null
    var locationSnippet: LocationSnippet? = null
    var appBarTotalScrollRange: Int = 0
    var appBarVerticalOffset: Int = 0

    /**
     * The fraction the header had scrolled at the last offset, and at the last change of
     * direction; a new direction counts once the fraction has moved more than
     * [scrollFractionThreshold] from the last change.
     */
    var previousScrollFraction: Float? = null
    var lastToggleScrollFraction: Float? = null
    val scrollFractionThreshold: Float = 0.1f

    /** Whether the location's title shows only past half-way up, and the third action only near the top. */
    var toggleTitleOnScroll: Boolean = false
    var toggleThirdActionOnScroll: Boolean = false

    /**
     * The top's colours over the header (expanded) and once it has scrolled away (collapsed): the
     * toolbar takes the page's background colour, the location bar's title and icons turn from
     * white to dark, the icons' backings from a dark veil to none.
     */
    var expandedToolbarColor: Int = Color.TRANSPARENT
    fun getCollapsedToolbarColor(): Int = backgroundColor
    var expandedTintColor: Int = Color.WHITE
    var collapsedTitleColor: Int = Color.BLACK
    var collapsedFirstActionColor: Int = Color.BLACK
    var collapsedLeftActionColor: Int = Color.BLACK
    var expandedActionBackgroundColor: Int = 0x33000000
    var collapsedActionBackgroundColor: Int = Color.TRANSPARENT
    var collapsedLeftActionBackgroundColor: Int = Color.TRANSPARENT
    var expandedStatusBar: CurrentStatusBar = CurrentStatusBar.DARK
    var collapsedStatusBar: CurrentStatusBar = CurrentStatusBar.LIGHT

    private val scrollColorEvaluator by lazy { ArgbEvaluator() }

    fun getArgbEvaluator(): ArgbEvaluator = scrollColorEvaluator

    /** The location's title and its underline in [color]. */
    fun updateTitleColor(color: Int) {
        locationSnippet?.setTitleColor(color)
        locationSnippet?.setUnderlineColor(color)
    }

    /** Keeps [statusBar] as the page's style and gives the status bar its icons, when it changes. */
    fun applyStatusBarForScroll(statusBar: CurrentStatusBar) {
        if (statusBar == statusBarStyle) return
        statusBarStyle = statusBar
        val activity = activity ?: return
        if (statusBar == CurrentStatusBar.LIGHT) {
            StatusBarUtils.applyLightStatusBar(activity)
        } else {
            StatusBarUtils.applyDarkStatusBar(activity)
        }
    }

    /** Scrolling on hides the search bar, scrolling back ([isScrollingBack]) shows it again. */
    fun onScrollDirectionChanged(isScrollingBack: Boolean) = updateSearchVisibility(isScrollingBack, SOURCE_SCROLL)

    /** The banner and media headers fade out as the top collapses ([fraction] 1). */
    fun onHeaderScrollChanged(fraction: Float) {
        bannerHeaderView?.alpha = 1f - fraction
        mediaHeaderView?.alpha = 1f - fraction
    }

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

    /** The search's answer [resource]: once loaded, its response is shown. */
    fun handleSearchResponse(resource: Resource<*>) {
        if (resource.status == Resource.Status.SUCCESS) {
            viewModel.handleSearchResponse(resource.data as? SearchAPIResponse)
        }
    }

    companion object {
        /** What asks [updateSearchVisibility] when the page's scroll changes direction. */
        const val SOURCE_SCROLL = "scroll"
    }
}
