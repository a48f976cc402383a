package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderLogicHandler
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.dining.search.AutoSuggestionPageSource
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ScrollToBounceBackSnippetActionData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import java.lang.reflect.Type
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class SearchV14Fragment : LocationFragment(),
    SearchViewModel.ViewModelInteraction,
    com.zomato.android.zcommons.baseinterface.BaseFragmentCallbacks,
    com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator,
    com.zomato.ui.lib.data.action.BounceBackActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback,
    com.zomato.ui.lib.data.interfaces.CompletelyVisibleItemTracker,
    CoroutineScope,
    com.zomato.ui.android.sticky.StickyHeaderHelper.StickyHeaderListener,
    VoiceListeningBottomsheet.VoiceListeningListener,
    com.zomato.ui.lib.data.action.ActionInteraction,
    com.zomato.ui.lib.utils.autoscroll.AutoScrollListener,
    com.zomato.ui.lib.data.interfaces.StoryClickListener,
    com.zomato.ui.lib.data.interfaces.ScrollDirectionProvider,
    com.zomato.ui.lib.data.action.TabSnippetInteraction,
    com.zomato.ui.lib.data.action.AeroBarActionHandler,
    com.zomato.ui.lib.data.action.BackPressHandler,
    com.zomato.ui.atomiclib.data.action.ActionHandlerProvider {

    val bottomSheetListener: SearchBottomSheetListener

    var job: Job? = null

    val stickyHeaderLogicHandler: SearchStickyHeaderLogicHandler
    var toolbar: Toolbar? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var appBarData: com.zomato.ui.lib.data.tab.TabAppBarStateListener? = null
    var contentView: View? = null
    var headerLayout: LinearLayout? = null
    var tabSnippet: TabSnippetType3? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var tabSnippetType5: ZTabSnippetType5? = null

    val bounceBackManager: BounceBackManagerImpl = BounceBackManagerImpl()


    var bannerSnippetData: V2ImageTextSnippetDataType17? = null

    var toroContainer: Container? = null

    var offerTabSnippet: ZTabSnippetType5? = null

    // placeholder text handed to the auto-suggestion screen
    var placeHolderText: String? = null

    //variables related to Stories
    var storySnippets: List<StorySnippet>? = null
    var storyPiggybackList: List<ZStoryPiggybackData>? = null

    var placeholderView: View? = null

    var imageTextSnippet2 : ZV2ImageTextSnippetType59? = null

    var pillView: HorizontalPillView? = null

    var videoView: MediaSnippetType1VideoView? = null

    val scrollDirectionListener: ScrollDirectionListener

    var bottomLayout : LinearLayout? = null

    var overlayFrame: FrameLayout? = null

    var lastPosition: Int = 0

    val animController: BaseAnimControllerImpl = BaseAnimControllerImpl()

    var aeroBarFrame: FrameLayout? = null

    val animatorListener: AnimatorStateListener

    var autoSuggestionPageSource: AutoSuggestionPageSource? = null

    var searchBarData: SearchBarData? = null

    var expandCollapseLayout: ZExpandCollapseLayout? = null

    var isDataLoaded: Boolean = false

    val actionHandlers: HashMap<Type, () -> Unit>

    fun notifyCompletelyVisibleItems() {
        // A newer call supersedes any still-running scan, so only one visibility scan runs at a
        // time.
        job?.let { if (it.isActive) it.cancel(null) }
        this.takeIf { it.isAdded }?.let {
            // Returns without launching when the fragment is detached or its activity is finishing
            // or destroyed; the cancelled job is then left null-free but inactive.
            it.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            // The scan runs off the main thread, and the empty exception handler swallows any
            // failure so a crash in tracking never reaches the app.
            job = it.lifecycleScope.launch(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> }) {
                toroContainer?.let { container ->
                    this@SearchV14Fragment.trackCompletelyVisibleItems(
                        container,
                        universalAdapter,
                        expandCollapseLayout,
                        { }
                    )
                }
            }
        }
    }

    final override fun refreshOrLoadInitialData() {
        // A list item of type "MIXED_PILLS" marks that the collapsed data is already present; only
        // then is the adapter reloaded instead of fetching initial data again.
        val isCollapsedDataLoaded = universalAdapter.items.any {
            it is com.zomato.ui.atomiclib.utils.rv.data.ListTypeData && it.listType == "MIXED_PILLS"
        }
        if (!isCollapsedDataLoaded) {
            searchViewModel.getInitialData()
        } else {
            reloadAdapterData()
        }
    }

    final override fun onTabSnippetDataUpdated(baseTabSnippetData: BaseTabSnippet, searchText: String?, isRefresh: Boolean, isLoadMore: Boolean, shouldReset: Boolean?, isSilent: Boolean?) {
        // A silent update keeps the current search bar text; otherwise the given text wins, then
        // the bar's own text, then an empty string.
        if (isSilent != true)
            resetSearchBar(searchText ?: searchBarData?.searchText?.text ?: "")
        val shouldReloadDataBelowFilter = searchViewModel.shouldReloadDataBelowFilter()
        if (shouldReloadDataBelowFilter) {
            // Index of the first adapter item with the same tab id, or -1 when the tab is not in
            // the list.
            val firstTabIndex = universalAdapter.items.indexOfFirst { (it as? BaseTabSnippet)?.tabId == baseTabSnippetData.tabId }
            val lastSelectedTabPosition = searchViewModel.findLastInteractedTabPosotion(universalAdapter.items).toInt()
            // The returned position is bounds-checked because it may fall outside the adapter, for
            // example as -1 when no tab was interacted with.
            if (lastSelectedTabPosition in 0 until universalAdapter.dataSize()) {
                universalAdapter.refreshItem(lastSelectedTabPosition)
            }
            // Drops every item after the tab so fresh data can be appended below it; skipped when
            // the tab is absent so index 0 onward is never cleared by mistake.
            if (!searchViewModel.shouldReloadDataBelowTabs(baseTabSnippetData) && firstTabIndex != -1) {
                universalAdapter.let {
                    // The second argument is a count: with 10 items and the tab at 3, items 4
                    // through 9 (6 items) are removed.
                    it.removeRange(firstTabIndex + 1, it.dataSize() - (firstTabIndex + 1))
                }
            }
            // Posted so the reload runs after the current layout pass that the removal and refresh
            // above triggered.
            toroContainer?.post {
                refreshOrLoadInitialData()
            }
        } else {
            if (searchViewModel.shouldAllowInitTabCall()) {
                toroContainer?.post {
                    // Posted to the container so tab icons update after pending layout work; the
                    // preloaded response is reset right away, before this runs.
                    updateTabIconsAndTabModalDataMap(isRefresh, isLoadMore, shouldReset, false)
                }
                searchViewModel.resetPreloadedResponse()
            }
        }
    }

    final override fun getTrackingPageName(): String = ""

    final override fun restoreAeroBar() {
        (activity as? BaseAppCompactActivity)?.run {
            aeroBarFrame?.visibility = View.VISIBLE
            AeroBarHelper.updateAeroBarVisibility(this, false, false)
        }
    }

    final override fun isBounceBackEnabled(): Boolean {
        return bounceBackManager.isBounceBackEnabled()
    }

    fun updateStickyHeader(position: Int, forceUpdate: Boolean) {
        // Skipped when detached because the handler reads views and the view model that need an
        // attached fragment.
        if (!isAdded)
            return
        stickyHeaderLogicHandler.updateStickyHeader(
            headerLayout = headerLayout,
            adapter = universalAdapter,
            stickyViews = listOf(
                pillView,
                imageTextSnippet2,
                tabSnippetType6,
                tabSnippetType5,
                tabSnippetType4,
                tabSnippet
            ).mapNotNull { it },
            actionHandlers = actionHandlers,
            isInit = forceUpdate,
            hashMapModal = searchViewModel.modalMap,
            offerTabSnippet = offerTabSnippet,
            placeholderView = placeholderView,
            lastPosition = position,
        )
    }

    fun openAutoSuggestion(
        data: ActionItemData?,
        trackingData: List<TrackingData>?,
        keyword: String?,
        showKeyboard: Boolean?
    ) {
        val openSearchClickActionData = data?.actionData as? OpenSearchClickActionData
        // Stored so the same placeholder also reaches the auto-suggestion screen below.
        placeHolderText = openSearchClickActionData?.placeHolder?.text
        val autoSuggestionStateProviderData = AutoSuggestionStateProviderData(
            arrayListOf<NavigationIconData?>(NavigationIconData().apply
            { clickAction = ActionItemData(actionData = data?.actionData) })
        )
        // With tracking data a tap event is logged and no page type is sent; otherwise the page
        // type is "search_bar".
        val pageType = when {
            !trackingData.isNullOrEmpty() -> {
                UiKitUtils.trackEvent(BaseTrackingData.fromTrackingData(trackingData), "tap", null, null, null)
                null
            }
            else -> "search_bar"
        }
        val trackingInitModel = AutoSuggestionV14Activity.Companion.TrackingInitModel(
            searchViewModel.searchID,
            searchViewModel.extraQueryParamsMap?.get("page_type"),
            pageType = pageType
        )
        activity?.run {
            // Starting an activity from a finishing or destroyed host is avoided.
            if (isFinishing || isDestroyed) {
                return
            }
            // Runs only when no keyword is given, before the auto-suggestion screen opens.
            if (keyword.isNullOrEmpty())
                androidx.core.app.c_2.a(this).b()
            AutoSuggestionV14Activity.start(
                this,
                keyword,
                trackingInitModel,
                searchViewModel.createStrippedFilter(),
                autoSuggestionStateProviderData,
                isMultiselectEnable = null,
                disabledPaymentOptions = null,
                placeHolder = placeHolderText,
                postbackParams = null,
                autoSuggestionPageSource = autoSuggestionPageSource,
                preInitSearchString = null,
                openSearchClickActionData = openSearchClickActionData,
                showKeyboard = showKeyboard
            )
        }
    }

    final override fun isScrollingUp(): Boolean {
        return scrollDirectionListener.isScrollingUp
    }

    fun pauseVideo(hide: Boolean) {
        (videoView?.takeIf { it.visibility == View.VISIBLE }?.videoVM?.player?.isPlaying() == true).takeIf { it }
            ?.let {
                videoView?.videoVM?.pause()
            }
        // The left action is hidden only on request; pausing alone keeps it.
        if (hide) {
            updateLeftAction(false)
        }
    }


    final override fun onStoryClicked(
        storyData: V2ImageTextSnippetDataType17,
        storySnippets: List<StorySnippet>,
        storyPiggybackList: List<ZStoryPiggybackData>?
    ) {
        this.storySnippets = storySnippets
        this.storyPiggybackList = storyPiggybackList
        bannerSnippetData = storyData
        // A story already in CLICKED state moves to LOADING_CLICKED so the clicked look stays
        // while loading; any other state moves to plain LOADING.
        if (storyData.progressiveImageData?.loadingState == ProgressiveImageView.Status.CLICKED) {
            StoriesHelper.updateStoryLoadingState(
                universalAdapter,
                ProgressiveImageView.Status.LOADING_CLICKED,
                storyData.id,
                false
            )
        } else {
            StoriesHelper.updateStoryLoadingState(
                universalAdapter,
                ProgressiveImageView.Status.LOADING,
                storyData.id,
                false
            )
        }
        UiKitUtils.trackEvent(storyData, "tap", null, null, null)
        searchViewModel.onUpdateStoryState(storyData)
    }

    final override fun canHandleBack(): Boolean {
        return true
    }

    fun resumeVideoIfExpanded() {
        // Resumes only while the app bar is fully expanded, so a collapsed header never restarts
        // playback; the left action is restored whenever the video is visible.
        if (videoView?.visibility == View.VISIBLE) {
            (videoView?.videoVM?.player?.isPlaying() == false).takeIf { it }
                ?.let {
                    if (appBarData?.currentState == AppBarStateChangeListener.State.EXPANDED) {
                        videoView?.videoVM?.play()
                    }
                }
            updateLeftAction(true)
        }
    }

    companion object {

        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            // A page type of "v18" yields the subclass; every other value, including a missing
            // page config, yields this class.
            val fragment = if (model.pageConfig?.pageType == "v18")
                SearchV18Fragment()
            else
                SearchV14Fragment()
            // The init model is read back under "KEY_SEARCH_INITMODEL", so it must stay
            // serializable.
            return fragment.apply { arguments = Bundle().apply { putSerializable("KEY_SEARCH_INITMODEL", model) } }
        }
    }

    final override fun shouldShowLocation(): Boolean {
        return true
    }

    final override fun onBounceBackSnippetScroll(actionData: ScrollToBounceBackSnippetActionData) {
        bounceBackManager.onBounceBackSnippetScroll(actionData)
    }
}
