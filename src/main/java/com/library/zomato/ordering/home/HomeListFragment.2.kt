package com.library.zomato.ordering.home

import android.view.View
import android.content.SharedPreferences
import com.application.zomato.R
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data

open class HomeListFragment : LazyStubFragment(),
    HomeListViewModel.Listener,
    com.zomato.android.zcommons.search.SearchListener,
    com.zomato.ui.lib.data.interfaces.ContainerInteraction,
    com.library.zomato.ordering.searchv14.SearchV14Listener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    com.zomato.ui.lib.data.interfaces.DataInteraction,
    kotlinx.coroutines.CoroutineScope,
    com.zomato.ui.lib.data.action.ActionPerformer,
    com.zomato.ui.android.sticky.StickyHeaderHelper.Callback,
    com.zomato.ui.lib.data.action.ActionObserver,
    HomeInteraction,
    com.zomato.ui.lib.utils.autoscroll.AutoScrollListener,
    com.zomato.ui.lib.data.interfaces.ViewInteraction,
    com.zomato.ui.lib.data.interfaces.PageInteraction,
    com.zomato.ui.lib.data.action.ActionCallback,
    com.zomato.ui.lib.data.action.ActionReceiver,
    com.zomato.ui.lib.data.action.ActionResultListener,
    com.zomato.ui.atomiclib.data.action.AtomicActionListener {

    /**
     * These views are nullable, and every use here goes through ?., so binding is a no-op for any
     * view not set.
     */
    var recyclerView: Container? = null
    var stickyHeader: StickyHeadContainer? = null
    var tabSnippetView: BaseTabSnippetView? = null
    var pillView: HorizontalPillView? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var scrollDirectionListener: ScrollDirectionListener
    var homeNitroOverlay: NitroOverlay<NitroOverlayData>? = null

    interface RefreshCallback {
        fun onRefreshRequested()
    }

    interface HomeListCallbacks {
        fun onSearchHeader(searchHeaderData: SearchHeaderData?, searchTabListener: () -> Unit)
        fun onDataLoaded(requestType: String?, resource: Resource<*>)
        fun onResourceUpdate(resource: Resource<*>)
        fun onStoriesLoaded(resource: Resource<Pair<String, ZStoriesResponseData>>)
        fun setLocationHeaderPill(pillData: LocationHeaderPillData?)
        fun setSearchBarTop(topData : SearchBarTopData?)
        fun onTabSelected(selectedContextId: Int?, homePageActions: String?)
        fun openDelightFlow(openDelightFlowActionData: OpenDelightFlowActionData)
        fun hasPendingItems(): Boolean
    }

    // Waits for the tab snippet view before moving the overlay's progress offset
    private fun setupProgressViewOffsetForSwipeUi(requestedOffset: Boolean) {
        tabSnippetView?.let { snippetView ->
            AtomicViewUtils.runOnView(snippetView) {
                // With false the offset is 0 whatever the height. With true it is the snippet's
                // height, read inside the runOnView callback.
                homeNitroOverlay?.translationY =
                    if (requestedOffset) snippetView.height.toFloat() else 0f
            }
        }
    }

    companion object {
        /**
         * This lets Java callers use it as a plain static method.
         */
        @JvmStatic
        fun bindTabSnippet(fragment: HomeListFragment, data: BaseTabSnippet?) {
            // Show and bind the snippet
            if (data != null) {
                with(fragment) {
                    tabSnippetView?.visibility = View.VISIBLE
                    tabSnippetView?.listener = viewModel
                    tabSnippetView?.setData(data)
                    // This always passes false, so the overlay offset is reset to 0 even though
                    // the snippet is now visible.
                    setupProgressViewOffsetForSwipeUi(false)
                    // A shown snippet gives the pill row macro top spacing. A hidden one gives it
                    // micro spacing.
                    val pillViewPaddingHeight = ResourceUtils.h(R.dimen.sushi_spacing_macro)
                    pillView?.apply {
                        // Only the top padding is replaced. Start, end and bottom are kept.
                        setPadding(
                            paddingStart,
                            pillViewPaddingHeight,
                            paddingEnd,
                            paddingBottom,
                        )
                    }
                }
            } else {
                with(fragment) {
                    val pillViewPaddingHeight = ResourceUtils.h(R.dimen.sushi_spacing_micro)
                    pillView?.apply {
                        setPadding(
                            paddingStart,
                            pillViewPaddingHeight,
                            paddingEnd,
                            paddingBottom,
                        )
                    }
                    // The view is hidden rather than removed, so it can be shown and rebound on
                    // the next call.
                    tabSnippetView?.visibility = View.GONE
                }
            }
            // Set the padding
            with(fragment) {
                // The base padding applies even with no tab UI or no data, so the list never
                // starts flush with zero top padding from this method.
                var tabPadding = spacingFemto

                // When the tab UI is inactive, only the base padding is used, whatever snippet was
                // bound.
                if (viewModel.isTabUiActive) {
                    // Type 5 tabs get their own height. Every other case, including null data with
                    // the tab UI still active, gets the type 3 height.
                    tabPadding += when (data) {
                        is TabSnippetType5Data -> ResourceUtils.h(R.dimen.tab_snippet_type_5_height)
                        else -> ResourceUtils.h(R.dimen.tab_snippet_type_3_height)
                    }
                }
                recyclerView?.apply {
                    // Only the top padding changes. Left, right and bottom keep their current
                    // values.
                    setPadding(paddingLeft, tabPadding, paddingRight, paddingBottom)
                }
            }
        }
    }
}
