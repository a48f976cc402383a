package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeRvDataFinder
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallback
import com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback
import com.zomato.android.zcommons.search.data.NavigationIconData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarConfigHandler
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.AtomicActionHandler
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ListTypeProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.action.ItemActionListener
import com.zomato.ui.lib.data.action.ScrollActionListener
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.action.SnippetActionListener
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.interfaces.PageInteractionProvider
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider
import com.zomato.ui.lib.data.interfaces.ViewInteractionProvider
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope

// These members are declared in the other parts of this class:
//   constructor SearchV14Fragment()
//   val universalAdapter: UniversalAdapter
//   val searchViewModel: SearchViewModel
//   fun notifyCompletelyVisibleItems()
//   fun applyStatusBarStyle(bar: CurrentStatusBar)
open class SearchV14Fragment :
    LocationFragment(),
    SearchViewModel.Interaction,
    UserLoggedInCallback,
    LocationFetcherCommunicator,
    SnippetActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperCallback,
    SnippetInteractionProvider,
    CoroutineScope,
    StickyHeaderHelper.Listener,
    VoiceListeningBottomsheet.Listener,
    ScrollActionListener,
    AutoScrollListener,
    ViewInteractionProvider,
    PageInteractionProvider,
    ItemActionListener,
    ActionListener,
    ActionResultListener,
    AtomicActionHandler {

    companion object {
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            // A page type of "v18" selects the subclass, and any other value or a missing page
            // config gives the base fragment. Both receive the same arguments bundle.
            val fragment =
                    if (model.pageConfig?.pageType == "v18") SearchV18Fragment()
                    else SearchV14Fragment()
            val bundle = Bundle()
            // The init model is passed as a serializable argument so it can be restored when the
            // fragment is recreated.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    var videoView: MediaSnippetType1VideoView? = null
    var failureLottieView: ZLottieAnimationView? = null

    lateinit var bottomSheetListener: BottomSheetListener
    var bottomLayout: LinearLayout? = null
    var collapsed = false
    var scrollProgress: Float? = null
    var overlayFrame: FrameLayout? = null
    var toroContainer: Container? = null
    var contentView: View? = null
    var tabSnippetType6: ZTabSnippetType6? = null

    var offerTabSnippet: ZTabSnippetType5? = null

    var firstActionColor = 0
    var defaultTextColor = 0
    var backgroundColor = 0

    lateinit var primaryStatusBar: CurrentStatusBar
    lateinit var scrolledStatusBar: CurrentStatusBar

    override fun scrollToData(data: UniversalRvData) {
        // Resolves the position of this data object within the adapter's current list before
        // scrolling the container to it.
        val dataPosition =
                kotlin.collections.k_2.G(data, universalAdapter.dataList)
        toroContainer?.z0(dataPosition)
    }

    override fun updateSnippet(updateSnippetActionData: UpdateSnippetActionData) {
        HomeRvDataFinder.handleUpdateSnippet(this, toroContainer, universalAdapter, updateSnippetActionData)
        // After the snippet changes, the fully visible items are reported again so
        // visibility-based handling sees the new content.
        notifyCompletelyVisibleItems()
    }

    fun updateLocationSnippetIcon(showFirstAction: Boolean, data: NavigationIconData?) {
        val snippet = locationSnippet
        // Nothing happens when no location snippet exists, including the visibility update for the
        // first action.
        if (snippet != null) {
            // Falls back to the search icon when no icon code is given
            val code = data?.code ?: ResourceUtils.getString(R.string.icon_font_search)
            snippet.setIconCode(code)
            snippet.setIconBackground(data?.bgColor, data?.border)
            // Each color is stored only when it resolves; an unresolvable color keeps the previous
            // value, which starts at 0.
            AtomicViewUtils.getColorFromData(snippet.context, data?.bgColor)?.let {
                backgroundColor = it
            }
            AtomicViewUtils.getColorFromData(snippet.context, data?.color)?.let {
                firstActionColor = it
                snippet.setFirstActionColor(firstActionColor)
            }
            snippet.setFirstActionVisibility(showFirstAction)
        }
    }

    override fun getSearchSource(): LocationSearchSource? {
        return LocationSearchSource.CONSUMER_SEARCH
    }

    override fun scrollToItem(actionData: ScrollToItemActionData) {
        // Both checks are needed: the fragment must be attached and its host activity must be
        // neither finishing nor destroyed, otherwise the scroll is dropped without marking the
        // action consumed.
        val fragment = if (isAdded) this else null
        val hostActivity = fragment?.activity ?: return
        if (hostActivity.isFinishing || hostActivity.isDestroyed) return
        val container = toroContainer ?: return
        AtomicViewUtils.executeOnRecyclerView(container) {
            // The block runs later on the RecyclerView, so attachment and activity state are
            // checked again; the fragment may have been detached or the activity finished in
            // between.
            if (isAdded) {
                val currentActivity = activity
                if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    val dataPosition =
                            HomeRvDataFinder.findItemIndexById(actionData.id, universalAdapter.dataList)
                    // A null index, Integer.MIN_VALUE and -1 are all treated as "not found"; only
                    // a real index marks the action consumed and attempts the scroll.
                    if (dataPosition != null &&
                                    dataPosition != Integer.MIN_VALUE &&
                                    dataPosition != -1
                    ) {
                        // The action is marked consumed once the item is found, even when no view
                        // holder is bound for that position and nothing is posted.
                        actionData.actionConsumed = true
                        val viewHolder: RecyclerView.ViewHolder? = toroContainer?.L(dataPosition)
                        if (viewHolder != null) {
                            // Posting to the item view defers the scroll until that view has
                            // finished its current layout pass.
                            viewHolder.itemView?.post(
                                    ScrollToItemRunnable(viewHolder, actionData, this@SearchV14Fragment, dataPosition)
                            )
                        }
                    }
                }
            }
        }
    }

    var initModel: SearchV14Activity.InitModel? = null

    lateinit var rvScrollListener: RecyclerView.OnScrollListener

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The failure animation is started or stopped to follow the fragment's visibility to
            // the user.
            failureLottieView?.g()
        } else {
            failureLottieView?.f()
        }
    }

    override fun setupStatusBar() {
        super.setupStatusBar()
        // Events get a fixed black status bar, awards draw under an overlay status bar whose style
        // follows scroll progress, and every other search type uses the light style.
        if (initModel?.searchType == SearchResultType.EVENTS) {
            ViewUtils.setStatusBarColor(
                    activity,
                    ResourceUtils.getColor(R.color.sushi_black)
            )
            activity?.let { StatusBarUtils.updateStatusBarIcons(it) }
        } else if (initModel?.searchType == SearchResultType.AWARDS) {
            getFromParent(StatusBarConfigHandler::class.java)?.applyStatusBarConfig(StatusBarConfig.OVERLAY)
            applyStatusBarStyle(
                    if ((scrollProgress ?: 0f) > 0.5f) scrolledStatusBar else primaryStatusBar
            )
        } else {
            applyStatusBarStyle(CurrentStatusBar.LIGHT)
        }
    }

    override fun shouldShowAerobarInFragment(): Boolean {
        return false
    }

    /**
     * Reading this getter creates the adapter on first access; adapterLazy must be assigned before
     * that, or the lateinit access throws.
     */
    val lazyUniversalAdapter: UniversalAdapter
        get() = adapterLazy.value

    /**
     * Returns the index of the first item whose list type is "MIXED_PILLS", or -1 when no such
     * item exists, including when the list is empty.
     */
    fun findMixedPillsIndex(): Int {
        universalAdapter.dataList.forEachIndexed { index, data ->
            if (data is ListTypeProvider && data.listType == "MIXED_PILLS") return index
        }
        return -1
    }

    var searchBar: VSearchBar? = null

    fun trackVideoCompletion() {
        val provider = searchViewModel.billBoardProvider.value
        (provider?.billBoardInfo?.media?.mediaData as? NetworkVideoData)?.run {
            val elapsedDuration = videoView?.videoVM?.seekbarProgress?.currentPosition ?: 0L
            val totalDuration = videoView?.videoVM?.seekbarProgress?.duration ?: 0L
            // The collapsed flag makes this a one-time event: once it is set, later calls never
            // track again. A zero elapsed time or a position past the duration is not reported.
            if (!collapsed && elapsedDuration > 0 && elapsedDuration <= totalDuration) {
                collapsed = true
                UiKitUtils.trackVideoEvent(
                        this,
                        "completed",
                        mapOf("var4" to elapsedDuration)
                )
            }
        }
    }

    lateinit var adapterLazy: Lazy<UniversalAdapter>

    override fun userHasLoggedIn() {
        // Logging in reloads the initial search data, since results may depend on the user.
        searchViewModel.getInitialData()
    }
}
