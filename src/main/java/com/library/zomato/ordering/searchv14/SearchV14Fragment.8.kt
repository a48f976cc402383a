package com.library.zomato.ordering.searchv14

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.ActionItemHandlerUtils
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.aerobar.AeroBarConfigHelper
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.ScrollAwareAeroBarViewHolder
import com.zomato.android.zcommons.baseinterface.BaseFragmentCallback
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.footer.FooterProviderType2
import com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderController
import com.zomato.ui.android.sticky.UniversalStickyViewHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ChildTranslationProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ColorDataUtils
import com.zomato.ui.atomiclib.utils.RecyclerViewRefresher
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfigProvider
import com.zomato.ui.atomiclib.utils.video.toro.CacheManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.SnippetConfigHolder
import com.zomato.ui.lib.data.action.ActionCompletionListener
import com.zomato.ui.lib.data.action.ActionDataListener
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.action.ApiCallActionListener
import com.zomato.ui.lib.data.action.SnippetActionListener
import com.zomato.ui.lib.data.interfaces.BounceBackHandler
import com.zomato.ui.lib.data.interfaces.ItemSpacingProvider
import com.zomato.ui.lib.data.interfaces.OverlayContainerProvider
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.helper.SnippetConfigDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoUtils
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

open class SearchV14Fragment : LocationFragment(),
    SearchViewModel.SearchViewCallback,
    BaseFragmentCallback,
    LocationFetchCommunicator,
    ApiCallActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperCallback,
    OverlayContainerProvider,
    kotlinx.coroutines.d0,
    UniversalStickyViewHelper.Callback,
    VoiceListeningBottomsheet.VoiceSearchListener,
    SnippetActionListener,
    AutoScrollListener,
    BounceBackHandler,
    ItemSpacingProvider,
    ActionResultListener,
    ActionDataListener,
    ActionCompletionListener,
    ChildTranslationProvider {

    companion object {
        fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
            // Page type "v18" selects the subclass. Any other value, including a missing config,
            // gives this class. Both receive the model under the same argument key.
            val fragment = when (model.getPageConfig()?.getPageType()) {
                "v18" -> SearchV18Fragment()
                else -> SearchV14Fragment()
            }
            val bundle = Bundle()
            bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var bottomFrameLayout: FrameLayout? = null
    var scrollOffset: Int = 0
    var aeroBarHidden: Boolean = false
    var searchBarData: SearchBarData? = null
    var aeroBarShown: Boolean = false
    var aeroBarAnimator: ViewPropertyAnimator? = null
    var roundedImageView: ZRoundedImageView? = null
    var searchBar: VSearchBar? = null
    var toroContainer: Container? = null
    var pageCount: Int = 0
    var stickyHeader: StickyHeadContainer? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var imageTextSnippet2: ZV2ImageTextSnippetType59? = null
    var stickyController: StickyHeaderController? = null
    var refresher: RecyclerViewRefresher? = null
    var videoView: MediaSnippetType1VideoView? = null
    var initModel: SearchV14Activity.InitModel? = null
    var overlayFrame: FrameLayout? = null
    val animController = BaseAnimControllerImpl()
    val bounceBackManager = BounceBackManagerImpl()
    val scopeContext: CoroutineContext
    val fragmentHelper: SearchV14FragmentHelper
    val lazyDelegate: kotlin.d_2<*>
    var currentStatusBar: CurrentStatusBar
    var handler: Handler
    val scrollThreshold: Float
    val scrollDirectionListener: ScrollDirectionListener
    val animatorListener: Animator.AnimatorListener
    val lottieAnimatorListener: RecyclerView.OnScrollListener
    val scrollListener: RecyclerView.OnScrollListener
    val fragmentCallback: Any

    open fun setupRecyclerView() {
        // When the model gives a fixed height ratio for a bottom sheet, the container keeps its
        // layout height. Otherwise the model's height is applied, and the current height is kept
        // if that is null.
        initModel?.getFixHeightRatioForBottomSheet() ?: toroContainer?.let { view ->
            view.layoutParams = view.layoutParams?.apply {
                height = initModel?.getHeight() ?: height
            }
        }

        // Clears every decoration before re-adding them, so calling this method again does not
        // stack duplicate spacing, sticky-header and config decorations.
        while ((toroContainer?.itemDecorationCount ?: 0) > 0) {
            toroContainer?.removeItemDecorationAt(0)
        }

        // Apply the cache manager and player selector to video containers
        toroContainer?.apply {
            setCacheManager(CacheManager.DEFAULT)
            setPlayerSelector(VideoUtils.defaultPlayerSelector)
            enableAutoPlay = true
        }

        // The same adapter instance is shared by the layout, the footer and load-more providers,
        // and the decorations that look items up by position.
        val universalAdapter = getUniversalAdapter()
        val layoutManager = object : LinearLayoutManager(context) {
            // Runs after every layout pass, so visibility callbacks fire for items shown without
            // any scroll, such as on first load or after a data refresh.
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                notifyCompletelyVisibleItems()
            }
        }
        layoutManager.z = true
        toroContainer?.setLayoutManager(layoutManager)

        toroContainer?.setAdapter(universalAdapter)
        toroContainer?.setHasFixedSize(true)

        // A fresh view pool is created on each setup, so recycled views are not carried over
        // between calls.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        universalAdapter.setRecyclerViewPool(recycledViewPool)

        universalAdapter.setLoadMoreProvider(LoadMoreProvider())
        universalAdapter.setFooterProvider(object : FooterProviderType2 {
            override fun shouldShowFooter(): Boolean {
                // The footer appears only once no more pages remain to load, and only if the view
                // model also allows it.
                return !getSearchViewModel().getHasMore() && getSearchViewModel().shouldShowFooter()
            }
            override fun getFooterData(): UniversalFooterViewRenderer.FooterData {
                // Falls back to a logo-only footer when the view model supplies no footer data.
                return getSearchViewModel().getFooterData()
                    ?: FooterSnippetType2Data(
                        logoType = R.drawable.zomato_footer_logo
                    )
            }
        })

        addItemDecorations()

        nitroOverlay?.apply {
            val data = NitroOverlayData().apply {
                overlayType = 3
                sizeType = 1
                shimmerLayoutID = R.layout.shimmer_home_order
            }
            setItem(data)
        }

        // Tapping the overlay, for example on an error state, reloads the adapter data.
        nitroOverlay?.setOverlayClickInterface { reloadAdapterData() }

        stickyHeader?.setDataCallback(SearchStickyDataCallback(this))

        // Sticky header controller for pills and tab snippets
        stickyController = stickyHeader?.let { header ->
            StickyHeaderController(
                header,
                "MIXED_PILLS",
                false,
                listOf(
                    HorizontalPillRvData::class.java,
                    V2ImageTextSnippetDataType59::class.java,
                    InfoRailType5Data::class.java,
                    TabSnippetType6Data::class.java,
                    TabSnippetDataType4::class.java,
                    TabSnippetType5Data::class.java,
                    TabSnippetType3Data::class.java
                ),
                this@SearchV14Fragment
            ).also {
                // The sticky controller draws through the item-decoration pass, so it must be
                // attached to the container to take effect. Only the listed data classes can
                // become sticky.
                toroContainer?.addItemDecoration(it)
            }
        }

        refresher = toroContainer?.let { RecyclerViewRefresher(it) }
        toroContainer?.addOnScrollListener(scrollDirectionListener)
        toroContainer?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Visibility is also re-checked when scrolling settles, because layout
                        // does not complete again after a plain scroll.
                        notifyCompletelyVisibleItems()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        (AeroBarHelper.currentViewHolder as? ScrollAwareAeroBarViewHolder)?.onScrollStarted()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Ignores small scroll steps so the aero bar does not flicker. For example, with a
                // threshold of 0.1 a step must move at least 10 px vertically to count.
                if (abs(dy).toFloat() < scrollThreshold * 100) {
                    return
                }
                // Scrolling down (positive dy) hides the aero bar, and scrolling up shows it
                // again.
                if (dy > 0) {
                    toggleAeroBar(false)
                } else {
                    toggleAeroBar(true)
                }
            }
        })
        toroContainer?.addOnScrollListener(lottieAnimatorListener)
        // Removing before adding keeps exactly one registration of this listener when setup runs
        // more than once. RecyclerView would otherwise call it once per add.
        toroContainer?.removeOnScrollListener(scrollListener)
        toroContainer?.addOnScrollListener(scrollListener)
    }

    final override fun getChildTranslationY(child: View): Float {
        return animController.getChildTranslationY(child)
    }

    open fun addItemDecorations() {
        // Add custom item decoration for spacing
        toroContainer?.addItemDecoration(
            ItemSpacingDecoration(HomeSpacingConfigV2(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra), getUniversalAdapter()))
        )
        toroContainer?.addItemDecoration(SnippetSpacingDecoration(object : SnippetSpacingDecoration.Provider {
            override fun getSnippetConfig(position: Int): SnippetConfigHolder? = null
            override fun getElevation(position: Int): Float? = null
            override fun shouldDrawDecoration(position: Int): Boolean? = null
            override fun getSnippetType(position: Int): String? = null
            override fun getBorderColor(position: Int): Int? = null
            override fun getSpacingConfigProvider(position: Int): SpacingConfigProvider? = null
            override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
            override fun getConfig(): SnippetSpacingDecoration.Config? = null
            override fun getStartOffset(position: Int): Float? = null
            override fun getEndOffset(position: Int): Float? = null
            override fun getBackgroundColor(position: Int): Int? {
                // Only items that provide a background color get one. A null result, including
                // when the fragment has no context, leaves the row undecorated.
                val item = CollectionUtils.getSafely(position, getUniversalAdapter().items) as? BackgroundColorProvider
                return item?.getBgColor()?.let { bgColor -> context?.let { ColorDataUtils.getColorFromData(it, bgColor) } }
            }
        }))

        toroContainer?.addItemDecoration(SnippetConfigDecoration(object : SnippetConfigDecoration.Provider {
            override fun getSnippetConfig(position: Int): SnippetConfigHolder? {
                // Items that are not config holders return null and get no snippet config
                // decoration.
                val item = CollectionUtils.getSafely(position, getUniversalAdapter().items)
                return if (item is SnippetConfigHolder) item else null
            }
        }))
    }

    final override fun shouldBounceBack(snippetTagType: String?): Boolean {
        return bounceBackManager.shouldBounceBack(snippetTagType)
    }

    final override fun getBounceBackOffset(): Int {
        return bounceBackManager.getBounceBackOffset()
    }

    final override fun getOverlayFrame(): FrameLayout? {
        return overlayFrame
    }

    final override fun openOrderScheduling(actionItem: ApiCallActionData?) {
        // Showing a dialog fragment needs an attached fragment and a live activity. Otherwise the
        // fragment manager cannot commit the transaction.
        if (!isAdded()) return
        (this as? Fragment)?.activity?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                val fragmentManager = activity.supportFragmentManager
                val initModel = OrderScheduleSelectorFragment.InitModel(
                    OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_HOME,
                    actionItem
                )
                val selectorFragment = OrderScheduleSelectorFragment.newInstance(initModel)
                selectorFragment.setListener(object : OrderScheduleSelectorFragment.SelectionListener {
                    override fun onSlotSelected(label: String?) {}
                    override fun onButtonClicked(actionItemData: ActionItemData) {
                        // Actions chosen in the scheduling sheet are routed through this
                        // fragment's action callback.
                        ActionItemHandlerUtils.handleActionItem(actionItemData, SearchActionCallback(this@SearchV14Fragment))
                    }

                })
                selectorFragment.show(fragmentManager, "OrderSchedulingSelectorFragment")
            }
        }
    }

    final override fun getItemSpacing(position: Int): Int {
        val data = getUniversalAdapter().getItem(position)
        // Only horizontal pill rows get base spacing. Every other item gets zero.
        return when (data) {
            is HorizontalPillRvData -> {
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            else -> 0
        }
    }

    fun toggleAeroBar(shouldShow: Boolean) {
        // A hidden aero bar stays hidden: no scroll direction will animate it back while this flag
        // is set.
        if (!AeroBarConfigHelper.isAeroBarEnabled() || aeroBarHidden) {
            return
        }
        val activity = activity as? BaseAppCompactActivity
        val aeroBarLayout = AeroBarHelper.getAeroBarContainer(activity) ?: return
        val aeroBarComp = AeroBarHelper.getAeroBarView(
            activity as? BaseAppCompactActivity,
            aeroBarLayout,
        ) ?: return

        val animatorState = animatorListener
        val animator = if (shouldShow) {
            // Starts an animation only on a real state change, so repeated scroll events in one
            // direction do not restart the same animation.
            if (!aeroBarShown) {
                aeroBarShown = true
                aeroBarAnimator =
                    aeroBarComp.animate()?.translationY(0f)?.setDuration(100)
                        ?.setListener(animatorState)
                aeroBarAnimator
            } else {
                null
            }
        } else {
            if (aeroBarShown) {
                // Translating by the bar's own height moves it fully below its resting position. A
                // bar 56 px tall ends at translationY 56.
                val height = aeroBarComp.height
                aeroBarShown = false
                aeroBarAnimator =
                    aeroBarComp.animate()?.translationY(height.toFloat())?.setDuration(100)
                        ?.setListener(animatorState)
                aeroBarAnimator
            } else {
                null
            }
        }
        animator?.start()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful result for request 7 that carries data. The first recognized
        // phrase is used as the query, and an empty string is tracked when none is present.
        if (requestCode == 7 && data != null && resultCode == Activity.RESULT_OK) {
            val stringArrayListExtra = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val language = Locale.getDefault().language
            ZTracker.trackVoiceSearch(
                language,
                stringArrayListExtra?.let { CollectionUtils.getSafely(0, it) } ?: ""
            )
            // The query argument is null when the result list is absent, so auto-suggestion opens
            // without prefilled text.
            openAutoSuggestion(
                searchBarData?.getActionItemData(),
                searchBarData?.getTrackingDataList(),
                if (stringArrayListExtra != null) CollectionUtils.getSafely(0, stringArrayListExtra) else null,
                getSearchViewModel().getEnableAutoCompleteFlag()
            )
        }
    }

}
