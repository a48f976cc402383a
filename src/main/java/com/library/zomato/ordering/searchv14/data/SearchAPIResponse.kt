package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.home.data.ScrollToTopConfigData
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.ResultPreFetchConfig
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A search page's response: its filters and its result snippets in order; its tab rails, and the
 * search params that the server hands back for the next call of the same search.
 */
class SearchAPIResponse(
    @SerializedName("filter_info")
    val filterInfo: FilterObject? = null,
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null
) : Serializable {
    @SerializedName("tabs_data")
    val tabsData: List<TabData>? = null

    /** The snippets shown above the results (e.g. stories), when the page has them. */
    @SerializedName("header_snippets")
    val headerSnippets: HeaderSnippets? = null

    class HeaderSnippets(
        @SerializedName("items")
        val items: List<SnippetResponseData>? = null
    ) : Serializable

    /** The id of this search, sent back with the next call and tracked. */
    @SerializedName("search_id")
    val searchID: String? = null

    /** True when more results follow this page. */
    @SerializedName("has_more")
    val hasMore: Boolean? = null

    /** The billboard on top of the page; none hides it. */
    @SerializedName("billboard")
    val billboard: SearchBillboardData? = null

    /** The page's gold toggle; none keeps the toggle as it is. */
    @SerializedName("gold_toggle")
    val goldToggle: ToggleData? = null

    /** The page's search bar; none keeps the bar as it is. */
    @SerializedName("search_bar")
    val searchBar: SearchBarData? = null

    /** The page's top bar (its right icons); none keeps the bar as it is. */
    @SerializedName("header_data")
    val headerData: AutoSuggestionStateProviderData? = null

    /** The gradient behind the page; none gives a plain background. */
    @SerializedName("page_bg_gradient")
    val pageBgGradient: GradientColorData? = null

    /** The banner snippet above the results, and its header. */
    @SerializedName("banner_snippet")
    val bannerSnippet: SnippetResponseData? = null

    @SerializedName("banner_header_snippet")
    val bannerHeaderSnippet: SnippetResponseData? = null

    /** The scroll-to-top tag of the page, if it has one. */
    @SerializedName("scroll_to_top_config")
    val scrollToTopConfig: ScrollToTopConfigData? = null

    /** The page's bottom bar; none hides it. */
    @SerializedName("bottom_container")
    val bottomContainer: SearchBottomContainer? = null

    @SerializedName("previous_search_params")
    val previousSearchParams: String? = null

    @SerializedName("previous_search_params_v2")
    val previousSearchParamsV2: String? = null

    /** A tab rail of the page and its settings. */
    class TabData(
        @SerializedName("tab_config")
        val tabConfig: TabConfig? = null
    ) : Serializable

    /**
     * A tab rail's settings: the id of its snippet, whether a tab switch reloads only below it, and
     * how many tabs beside a picked one are fetched ahead.
     */
    class TabConfig(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("reload_data_below_tab_rail")
        val reloadDataBelowTabRail: Boolean? = null,
        @SerializedName("prefetch_config")
        val prefetchConfig: ResultPreFetchConfig? = null
    ) : Serializable
}
