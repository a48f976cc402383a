package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.CartUpdateEvent
import com.library.zomato.ordering.views.gameButton.GameButtonType1
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.baseinterface.ScreenInterface
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperInterface
import com.zomato.android.zcommons.utils.ActionSheetEvent
import com.zomato.android.zcommons.utils.BottomSheetEvent
import com.zomato.android.zcommons.utils.BrandUpdateEvent
import com.zomato.android.zcommons.utils.ReferralUpdateEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.sushilib.utils.theme.ThemeHelper
import com.zomato.ui.android.sticky.StickyHeaderManager
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.AtomicActionListener
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.GenericSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.ActionClickListener
import com.zomato.ui.lib.data.action.ActionEventListener
import com.zomato.ui.lib.data.action.ActionInteraction
import com.zomato.ui.lib.data.action.ActionItemListener
import com.zomato.ui.lib.data.action.ActionResultListener
import com.zomato.ui.lib.data.interfaces.PageInteractionProvider
import com.zomato.ui.lib.data.interfaces.ScrollInteractionProvider
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider
import com.zomato.ui.lib.data.tab.AppBarScrollHandler
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class SearchV14Fragment : LocationFragment(),
    SearchViewModel.SearchPageCommunicator, ScreenInterface, LocationFetcherCommunicator, ActionItemListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperInterface, SnippetInteractionProvider,
    CoroutineScope, StickyHeaderManager.Callback,
    VoiceListeningBottomsheet.Callback,
    ActionClickListener, AutoScrollListener, PageInteractionProvider, ScrollInteractionProvider,
    ActionResultListener, ActionInteraction, ActionEventListener, AtomicActionListener {

    private val adapter: Lazy<UniversalAdapter>

    // Event bus observers, assigned when the fragment is constructed
    private val referralListener: Observer<Any>
    private val actionSheet: Observer<Any>
    private val bottomSheetListener: Observer<Any>
    private val brandListener: Observer<Any>
    private val cartListener: Observer<Any>
    private val appBarOffsetListener: AppBarLayout.OnOffsetChangedListener

    lateinit var handler: Handler
    var placeholderSpace: Space? = null
    var secondarySearchBar: VSearchBar? = null
    var resultsRecyclerView: ZTouchInterceptRecyclerView? = null
    var gameButton: GameButtonType1? = null
    var appBarData: AppBarScrollHandler? = null
    var searchBar: VSearchBar? = null
    var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null
    var pillView: HorizontalPillView? = null
    var tabSnippet: TabSnippetType3? = null
    var tabSnippetType4: ZTabSnippetType4? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var tabSnippetType5: ZTabSnippetType5? = null
    var offerTabSnippet: ZTabSnippetType5? = null
    var imageTextSnippet2: ZV2ImageTextSnippetType59? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var micView: View? = null
    var initModel: SearchV14Activity.InitModel? = null
    var overlayFrame: FrameLayout? = null
    var defaultTextColor: Int = 0
    var backgroundColor: Int = 0

    override fun onViewInflated(inflatedView: View, savedInstanceState: Bundle?) {
        super.onViewInflated(inflatedView, savedInstanceState)
        // The handler is bound to the main looper, so anything posted through it runs on the UI
        // thread whichever thread posts it.
        handler = Handler(Looper.getMainLooper())
        // Pull to refresh starts disabled and not refreshing. The listener is wired up now so that
        // enabling the layout later is enough to make it work.
        swipeRefreshLayout?.isEnabled = false
        swipeRefreshLayout?.isRefreshing = false
        swipeRefreshLayout?.setOnRefreshListener { onRefreshTriggered() }
        al(CurrentStatusBar.LIGHT)

        val initModel = initModel
        // Insets are consumed only when the model explicitly returns false. A null model or a true
        // value both apply insets, so applying is the default.
        if (initModel?.getShouldApplyInsets() == false) {
            view?.setOnApplyWindowInsetsListener { v, insets -> consumeWindowInsets(v, insets) }
        } else {
            view?.setOnApplyWindowInsetsListener { v, insets -> applyWindowInsets(v, insets) }
        }

        // The scroll handler exists only when micView is present. Without it appBarData stays null
        // and that offset listener gets a null argument.
        appBarData = micView?.let {
            AppBarScrollHandler(it, Dk(), { onAppBarOffsetChanged() }, { onAppBarStateChanged() })
        }
        // The fragment's own offset listener is added before the scroll handler, so on each offset
        // change it is notified first.
        appBarLayout?.addOnOffsetChangedListener(appBarOffsetListener)
        appBarLayout?.addOnOffsetChangedListener(appBarData)
        gameButton?.setOnClickListener { onGameButtonClicked() }

        resultsRecyclerView?.let { rv ->
            rv.adapter = adapter.value
            rv.layoutManager = SpanLayoutConfigGridLayoutManager(
                rv.context,
                spanLayoutConfigProvider = SearchSpanConfigProvider(this)
            )
            // The spacing configuration takes the adapter so that it can look up item types while
            // computing offsets. It has to share the adapter that is attached to this list.
            rv.addItemDecoration(GenericSpacingDecoration(StickyGenericHeaderSpacingConfiguration(adapter.value)))
        }

        kl()
        // 8 is View.GONE. The placeholder and the secondary search bar take no space until
        // something else shows them.
        placeholderSpace?.visibility = 8
        secondarySearchBar?.visibility = 8
        locationSnippet?.setBottomSpaceHeight(R.dimen.sushi_spacing_micro)

        // The search icon takes the theme's brandColor attribute. It is resolved only while the
        // fragment is attached to a context.
        context?.let { ctx ->
            searchBar?.setIconColor(
                ThemeHelper.getColorFromAttr(
                    R.attr.brandColor,
                    ctx
                )
            )
        }

        // The mic is enabled only when the "micSearch" preference holds a non-empty string. A
        // missing key reads as "" and leaves the mic disabled with no click handler attached.
        if (BasePreferencesManager.getString("micSearch", "") != "") {
            searchBar?.setEnableMic(true)
            searchBar?.setMic { onMicClicked() }
        } else {
            searchBar?.setEnableMic(false)
        }
        searchBar?.setDisabledWithClickListener { onSearchBarClicked() }
        searchBar?.setOnTextChangeListener(SearchTextChangeListener(this))

        // Hiding the location snippet also hides the toolbar and installs an empty click listener.
        // A tap on the snippet area then does nothing, rather than reaching a listener that was
        // set earlier.
        if (initModel?.getDisableAndHideLocationSnippet() == true) {
            locationSnippet?.findViewById<View>(R.id.left_action)?.visibility = 8
            locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility = 8
            locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility = 8
            toolbar?.visibility = 8
            locationSnippet?.setLocationClickListener { }
        } else {
            locationSnippet?.setLocationClickListener { onLocationClicked() }
        }
        // The first-action listener is set in both branches, so the first action stays clickable
        // even when the location parts are hidden.
        locationSnippet?.setFirstActionClickListener { onFirstActionClicked() }

        if (initModel?.getSearchType() == SearchResultType.EVENTS) {
            // 4 is View.INVISIBLE. For event searches the overlay keeps its layout space but is
            // not drawn.
            overlayFrame?.visibility = 4
        }

        // Observers bound to `this` follow the fragment lifecycle, not the view lifecycle. If the
        // view is recreated without the fragment being destroyed, they are registered again for
        // the same owner.
        Ek().getGoldToggleProvider().observe(
            this,
            Observer { goldToggleData(it) }
        )
        Ek().getBillBoardProvider().observe(
            this,
            Observer { billBoardData(it) }
        )
        Ek().getShouldHideSearchIcon().observe(
            this,
            Observer { searchIconChange(it) }
        )
        Ek().getShouldAddDummyBottomSpace().observe(
            this,
            Observer { shouldAddDummyBottomSpace(it) }
        )
        Ek().getBannerSnippetData().observe(
            this,
            Observer { bannerData(it) }
        )
        Ek().getBannerHeaderSnippetData().observe(
            this,
            Observer { bannerHeader(it) }
        )
        Ek().getDataProvider().observe(
            this,
            Observer { initialData(it) }
        )
        Ek().getCachedSearchResponseLiveData().observe(
            this,
            Observer { cachedSearchResponse(it) }
        )
        Ek().getUniversalListUpdateEvent().observe(
            this,
            Observer { universalListUpdateEventObserver(it) }
        )
        // These observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and do not touch stale views.
        Ek().getUpdateItemEvent().observe(
            viewLifecycleOwner,
            Observer { updateItemEvent(it) }
        )
        Ek().getPageBgColorLD().observe(
            viewLifecycleOwner,
            Observer { pageBgColorLD(it) }
        )
        Ek().getPageBgGradientLD().observe(
            viewLifecycleOwner,
            Observer { pageBgGradientLD(it) }
        )
        Ek().getShouldShowElevation().observe(
            this,
            Observer { shouldShowElevation(it) }
        )
        Ek().getShouldHideGradient().observe(
            this,
            Observer { shouldHideGradient(it) }
        )
        Ek().getTriggerBookmarkSuccessActionLiveData().observe(
            viewLifecycleOwner,
            Observer { bookmarkSuccess(it) }
        )
        Ek().getHeaderDataLD().observe(
            viewLifecycleOwner,
            Observer { headerData(it) }
        )
        Ek().getBottomContainerData().observe(
            this,
            Observer { bottomContainerData(it) }
        )
        Ek().getSearchBarData().observe(
            viewLifecycleOwner,
            Observer { searchBarData(it) }
        )
        Ek().getStickySnippetDataBelowSearchBar().observe(
            viewLifecycleOwner,
            Observer { stickyHeaderBelowSearchBar(it) }
        )
        Ek().getCurrentAppliedFiltersCountLD().observe(
            viewLifecycleOwner,
            Observer(::appliedFilters)
        )
        // The empty exception handler swallows any failure from the accordion channel collector.
        // An error there ends that collection quietly instead of crashing the fragment's coroutine
        // scope.
        launch(CoroutineExceptionHandler { _, _ -> }) {
            observeAccordionSnippetActionDataChannel()
        }
        Ek().getUpdateFilterPillsTextEvent().observe(
            viewLifecycleOwner,
            Observer { filterPillsTextEvent() }
        )
        Ek().getShowAeroBarEvent().observe(
            viewLifecycleOwner,
            Observer { showAeroBar(it) }
        )
        Ek().getStickyHeaderSnippetData().observe(
            this,
            Observer { getStickyHeaderSnippetData(it) }
        )
        // These bus listeners are registered on every view inflation. The matching unregister must
        // run for each registration, or listeners pile up.
        EventBus.register(ReferralUpdateEvent, referralListener)
        EventBus.register(ActionSheetEvent, actionSheet)
        EventBus.register(BottomSheetEvent, bottomSheetListener)
        EventBus.register(BrandUpdateEvent, brandListener)
        EventBus.register(CartUpdateEvent, cartListener)
        Ek().getHeaderBgImageData().observe(
            viewLifecycleOwner,
            Observer { headerBgImageData(it) }
        )
        Ek().getOpenLoginPageEvent().observe(
            viewLifecycleOwner,
            Observer { openLoginPageEvent() }
        )
        Ek().getItemToAddWithDelayLD().observe(
            this,
            Observer { itemToAddWithDelay(it) }
        )
        Ek().getZStories().observe(
            viewLifecycleOwner,
            Observer { setStories(it) }
        )
        // A colour of 0 makes the location snippet background fully transparent.
        locationSnippet?.setBackGroundColor(0)
        locationSnippet?.setFirstActionVisibility(false)
        fl(ResourceUtils.getColor(R.color.sushi_black))
        // A piggybacked preloaded response is used only when its results list is non-empty. A null
        // model, null response or empty results all fall through to a normal fetch of the initial
        // data, so the screen always gets exactly one data source.
        initModel?.getPiggyBackedPreloadedResponse()?.takeIf { !ListUtils.isEmpty(it.getResults()) }?.let { resp ->
            Ek().setInitialSearchResponse(resp)
        } ?: Ek().getInitialData()
        // The default text and background colours keep their initial value of 0 when there is no
        // context or when the colour data does not resolve.
        val ctx = context
        if (ctx != null) {
            AtomicViewUtils.getColorFromData(ctx, blackColor)?.let {
                defaultTextColor = it
                // The background starts as the same resolved black as the text colour.
                backgroundColor = defaultTextColor
            }
        }
        locationSnippet?.let { loc ->
            AtomicViewUtils.setMargins(
                loc.getLeftActionIconFontView(),
                R.dimen.sushi_spacing_micro_negative,
                R.dimen.sushi_spacing_femto,
                null,
                R.dimen.sushi_spacing_femto,
                4
            )
            AtomicViewUtils.setMargins(
                loc.getAction1(),
                null,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_micro_negative,
                R.dimen.sushi_spacing_femto,
                1
            )
            // The horizontal and vertical paddings use separate dimens, so the left icon's touch
            // area can grow in each direction independently of its margins.
            loc.getLeftActionIconFontView().setPadding(
                loc.getResources().getDimensionPixelOffset(R.dimen.size9),
                loc.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                loc.getResources().getDimensionPixelOffset(R.dimen.size9),
                loc.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            )
            loc.getAction1().setPadding(
                loc.getResources().getDimensionPixelOffset(R.dimen.size_5),
                loc.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                loc.getResources().getDimensionPixelOffset(R.dimen.size_5),
                loc.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            )
        }
        // The pill view and every tab or image-text snippet report to the same view model instance
        // returned by Ek().
        pillView?.setListener(Ek())
        imageTextSnippet2?.setInteraction(Ek())
        tabSnippetType6?.setInteraction(Ek())
        tabSnippet?.setInteraction(Ek())
        tabSnippetType4?.setInteraction(Ek())
        tabSnippetType5?.setInteraction(Ek())
        offerTabSnippet?.setInteraction(Ek())
    }

    companion object {
        @JvmStatic
        fun newInstance(initModel: SearchV14Activity.InitModel): SearchV14Fragment {
            // Only the page type "v18" from the page config picks the SearchV18Fragment subclass.
            // Any other value, or a missing config or page type, falls back to this class.
            val fragment = if (initModel.getPageConfig()?.getPageType() == "v18") {
                SearchV18Fragment()
            } else {
                SearchV14Fragment()
            }
            val bundle = Bundle()
            // The init model goes into the arguments bundle under "KEY_SEARCH_INITMODEL", so it
            // must stay Serializable. Readers of the arguments have to use this exact key.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", initModel)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * This is black at 0.6 alpha. It is the source of the default text and background colours
         * above.
         */
        val blackColor = ColorData("black", "100", null, null, null, 0.6)
    }
}
