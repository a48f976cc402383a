package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.library.zomato.ordering.databinding.FragmentSearchVFourteenBinding
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchListener
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.baseinterface.ScrollStateProvider
import com.zomato.android.zcommons.fragment.helper.LayoutBindingProvider
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleHelper
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.sticky.StickyHeaderManager
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.AtomicActionListener
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewRefresher
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ScrollHelper
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.BounceBackActionListener
import com.zomato.ui.lib.data.action.FilterActionListener
import com.zomato.ui.lib.data.action.PageActionListener
import com.zomato.ui.lib.data.action.RemoveBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.SearchBarActionListener
import com.zomato.ui.lib.data.action.SnippetActionListener
import com.zomato.ui.lib.data.interfaces.AeroBarVisibilityListener
import com.zomato.ui.lib.data.interfaces.PageNameProvider
import com.zomato.ui.lib.data.interfaces.StoriesOpenListener
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.autoscroll.AutoScrollAnimController
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.i1

open class SearchV14Fragment :
    LocationFragment(),
    SearchViewModel.Interaction,
    ScrollStateProvider,
    LocationFetchListener,
    BounceBackActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    LayoutBindingProvider,
    StoriesOpenListener,
    CoroutineScope,
    StickyHeaderManager.Listener,
    VoiceListeningBottomsheet.Listener,
    FilterActionListener,
    AutoScrollAnimController,
    AeroBarVisibilityListener,
    PageNameProvider,
    SearchBarActionListener,
    SnippetActionListener,
    PageActionListener,
    AtomicActionListener {

    var searchBar: VSearchBar? = null
    var clearButton: View? = null
    var toroContainer: Container? = null
    var contentView: View? = null
    var goldToggle: GoldToggleHelper? = null
    var initModel: SearchV14Activity.InitModel? = null
    val animController = BaseAnimControllerImpl()
    var aeroBarFrame: FrameLayout? = null
    var coordinatorLayout: CoordinatorLayout? = null
    val bounceBackManager = BounceBackManagerImpl()
    var job: i1? = null
    var columnCount: Int = 6
    /**
     * Main dispatcher plus a fresh Job: coroutines launched from this fragment run on the UI
     * thread and share one parent job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()
    var refresher: ViewRefresher? = null
    var overlayFrame: FrameLayout? = null
    var backgroundColorI: Int = 0
    /**
     * Lazy, so the ViewModel is fetched from the provider scoped to this fragment on first access,
     * not when the fragment is built.
     */
    val viewModelLazy: Lazy<SearchViewModel> = lazy { ViewModelProvider(this)[SearchViewModel::class.java] }
    val pageCallback = PageCallback()

    override fun onSearchBarFocus() {
        bounceBackManager.onSearchBarFocus()
    }

    override fun onSearchBarBlur() {
        bounceBackManager.onSearchBarBlur()
    }

    override fun onSearchCleared() {
        bounceBackManager.onSearchCleared()
    }

    val bottomSheetListener = BottomSheetListener(this)

    /**
     * Hides the aero bar only when hosted by a BaseAppCompactActivity; the frame is set to GONE
     * first.
     */
    override fun onFragmentHidden() {
        (activity as? BaseAppCompactActivity)?.let {
            aeroBarFrame?.visibility = View.GONE
            AeroBarHelper.hideAeroBar(it)
        }
    }

    fun applyStatusBarStyle(bar: CurrentStatusBar) {
        // Skips all styling once the activity is finishing or destroyed, since the window may be
        // gone.
        activity?.takeIf { !(
                it.isFinishing or it.isDestroyed
                )
        }?.also {
            if (bar == CurrentStatusBar.LIGHT) {
                // Only EVENTS searches also recolour the status bar: white for the light style,
                // black for the dark one; other types only switch the icon style.
                if (initModel?.searchType == SearchResultType.EVENTS) {
                    ViewUtils.setStatusBarColor(activity, ResourceUtils.getColor(R.color.sushi_white))
                }
                StatusBarUtils.applyLightStatusBar(it)
            } else {
                if (initModel?.searchType == SearchResultType.EVENTS) {
                    ViewUtils.setStatusBarColor(activity, ResourceUtils.getColor(R.color.sushi_black))
                }
                StatusBarUtils.applyDarkStatusBar(it)
            }
        }
    }

    fun updateLeftAction(backButtonOnWhiteBg: Boolean) {
        contentHost?.findViewById<View>(R.id.left_action)?.apply {
            if (backButtonOnWhiteBg) {
                // On a white background the back button gets a translucent black rounded backing
                // and micro padding; otherwise both are cleared so it sits flush.
                AtomicViewUtils.setRoundedBackground(
                    this,
                    ResourceUtils.getColor(R.color.color_black_trans_fifty),
                    null,
                    null
                )
                val space = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                setPadding(space, space, space, space)
            } else {
                background = null
                setPadding(0, 0, 0, 0)
            }
        }
    }

    fun setActionColor(color: Int) {
        contentHost?.apply {
            val data = getSearchViewModel().getHeaderDataLD().value as? AutoSuggestionStateProviderData
            // Index 1 of rightIcons is the second action; it is recoloured only if its data asks
            // to follow scroll colour. The title, underline and third action are always
            // recoloured.
            val secondIconData = ListUtils.getItemOrNull(1, data?.rightIcons) as? NavigationIconData

            if (secondIconData?.shouldChangeColorOnScroll == true) {
                setSecondActionColor(color)
            }
            setTitleColor(color)
            setUnderlineColor(color)
            setThirdActionColor(color)
        }
    }

    override fun openStories(data: ZStoriesPiggybackWrapper) {
        (if (this.isAdded) this else null)?.activity
            ?.takeIf { it.isFinishing.not() and it.isDestroyed.not() }
            ?.also {
                ZStoriesActivity.start(
                    it,
                    data,
                    "Tastebud"
                )
            }
    }

    override fun getCurrentState(): Parcelable? =
        toroContainer?.layoutManager?.onSaveInstanceState()

    override fun getPageName(): String = ""

    override fun getLayoutBinding(inflatedView: View): ViewBinding {
        return FragmentSearchVFourteenBinding.bind(inflatedView)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_search_v_fourteen
    }

    /**
     * Both listeners are detached before setText so that setting the query does not fire the
     * text-change or click listeners; they are attached again afterwards.
     */
    fun resetSearchBar(query: String?) {
        searchBar?.setDisabledWithClickListener(null)
        searchBar?.setOnTextChangeListener(null)
        searchBar?.setText(query)
        searchBar?.setDisabledWithClickListener {
            // The click listener captures the query passed in here, not any text typed later.
            getSearchViewModel().onSearchViewClicked(query)
        }
        searchBar?.setOnTextChangeListener(SearchTextChangeListener(this))
    }

    override fun goToTopLevel(): Boolean {
        // Any exception while scrolling is logged and swallowed; true is returned either way.
        try {
            ScrollHelper.scrollToTop(toroContainer, getUniversalAdapter())
        } catch (exception: Exception) {
            CrashLogger.logException(exception)
        }
        return true
    }

    override fun reloadAdapterData() {
        // With a tab snippet active, the reload is either posted to the container or done as a
        // cold refresh of tab and filter; the rows are not trimmed here.
        if (getSearchViewModel().hasTabSnippetActive()) {
            if (getSearchViewModel().shouldReloadDataBelowFilter().not()) {
                val dontPropagateFilters = getSearchViewModel().getDontPropagateFilters()
                // Posting defers the reload until the container's message queue runs it, after the
                // current frame's work, instead of running it inside this call.
                toroContainer?.post(
                    FilterReloadRunnable(
                        this,
                        false,
                        false,
                        dontPropagateFilters,
                        true
                    )
                )
            } else {
                getSearchViewModel().refreshPageWithTabAndFilter(
                    isCold = true
                )
            }
        } else {
            val filterRailPosition = getSearchMixedPillsIndex()
            if (getSearchViewModel().shouldReloadDataBelowFilter().not()) {
                getUniversalAdapter()?.apply {
                    // -1 means no filter rail is in the list, so nothing can be kept and the whole
                    // adapter is cleared.
                    if (filterRailPosition != -1) {
                        // The sticky header is updated with the rail's position before any rows
                        // are removed, while that index still points at the rail.
                        updateStickyHeader(filterRailPosition)
                        refreshItem(filterRailPosition)
                        // Drops every row above the filter rail, so the rail moves to index 0.
                        // Example: with the rail at 3, rows 0 to 2 go and the rail becomes row 0.
                        removeItems(0, filterRailPosition)
                        // Runs after the removal above, so index 1 is the first row below the
                        // rail; removing getDataCount() - 1 rows leaves only the rail.
                        removeItems(1, getDataCount() - 1)
                        refreshStickyHeader()
                        refresher?.refresh()
                    } else {
                        clearData()
                    }
                    // Runs in both branches, so the list is refilled after it is trimmed to the
                    // rail or cleared.
                    getSearchViewModel().getDataWithAppliedFilters()
                }
            } else {
                getSearchViewModel().refreshPageWithTabAndFilter(
                    isCold = true
                )
            }
        }
    }

    override suspend fun setupRecycler(
        recyclerView: RecyclerView,
        adapter: UniversalAdapter,
        coordinatorLayout: View?,
        doOnRetryTap: (Any?) -> Unit,
        onTabSelected: (Any?) -> Unit,
        doOnSortTap: (Any?) -> Unit,
        doOnEditNpTap: ((Any?) -> Unit)?
    ): Unit = animController.setupRecycler(
        recyclerView = recyclerView,
        adapter = adapter,
        coordinatorLayout = coordinatorLayout,
        doOnRetryTap = doOnRetryTap,
        onTabSelected = onTabSelected,
        doOnSortTap = doOnSortTap,
        doOnEditNpTap = doOnEditNpTap
    )

    fun setGoldToggle(data: ToggleData?) {
        // A new helper is built on every call; if contentView is null, goldToggle becomes null and
        // the calls below do nothing.
        goldToggle = contentView?.let {
            GoldToggleHelper(it)
        }
        goldToggle?.setup(data, GoldToggleClickListener(0, data, this))
        // The toggle is set up even for null data but only shown when data is present.
        if (data != null) {
            goldToggle?.show()
        }
        goldToggle?.source = "search"
    }

    override fun removeBounceBackSnippet(removeBounceBackSnippetActionData: RemoveBounceBackSnippetActionData) {
        bounceBackManager.removeBounceBackSnippet(removeBounceBackSnippetActionData)
    }

    companion object {
        /**
         * A pageType of "v18" yields the SearchV18Fragment subclass; any other value, or no page
         * config, yields this class.
         */
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment = (if (model.pageConfig?.pageType == "v18")
            SearchV18Fragment()
        else
            SearchV14Fragment()).also {
            it.arguments = Bundle().apply {
                // The init model travels in the arguments bundle under this key, so it is kept
                // when the fragment is recreated.
                putSerializable("KEY_SEARCH_INITMODEL", model)
            }
        }
    }
}
