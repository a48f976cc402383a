package com.library.zomato.ordering.home

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.feature.FeatureProvider
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.home.repo.HomeRepository
import com.library.zomato.ordering.home.repo.HomeRepositoryContract
import com.library.zomato.ordering.searchv14.SearchListener
import com.library.zomato.ordering.utils.BrandReferralActionEvent
import com.library.zomato.ordering.utils.CartPageActionEvent
import com.library.zomato.ordering.utils.CartPageCallbackEvent
import com.library.zomato.ordering.utils.CartPageScrollEvent
import com.library.zomato.ordering.utils.CollectionsEvent
import com.library.zomato.ordering.utils.ScrollDirectionListener
import com.zomato.android.locationkit.fetcher.BaseLocationManager
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.SearchBarListener
import com.zomato.android.zcommons.search.data.LocationHeaderPillData
import com.zomato.android.zcommons.tabbed.data.SearchBarTopData
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.utils.ActionSheetEvent
import com.zomato.android.zcommons.utils.BrandReferralEvent
import com.zomato.android.zcommons.utils.BrandReferralRefreshEvent
import com.zomato.android.zcommons.utils.CameraPreviewEvent
import com.zomato.android.zcommons.utils.CartPageUpdateEvent
import com.zomato.android.zcommons.utils.CollectionsScrollEvent
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.db.ZStoriesDAO
import com.zomato.android.zcommons.zStories.db.ZStoriesDb
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyHeaderHandler
import com.zomato.ui.android.sticky.StickyHeaderItemDecoration
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.AtomicActionListener
import com.zomato.ui.atomiclib.utils.RecyclerViewHelper
import com.zomato.ui.atomiclib.utils.rv.RvScrollListenerUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.ToroCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionCallback
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.EventHandler
import com.zomato.ui.lib.data.action.NavigationHandler
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.interfaces.ContainerListener
import com.zomato.ui.lib.data.interfaces.ItemInteraction
import com.zomato.ui.lib.data.interfaces.ListInteraction
import com.zomato.ui.lib.data.interfaces.PageListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.ZTabSnippetType8
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoUtils
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.ViewCachingUtils
import com.zomato.ui.lib.utils.ZInfoRailType1LifecycleObserver
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlin.Pair
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Home feed list screen. It takes its callbacks through many listener interfaces and routes most
 * interactions (pills, tab snippets, header image) to the view model returned by
 * getHomeListViewModel().
 */
open class HomeListFragment : LazyStubFragment(),
    HomeListViewModel.ViewCallback,
    SearchBarListener,
    PageListener,
    SearchListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    ContainerListener,
    CoroutineScope,
    ActionHandler,
    StickyHeaderHandler.Listener,
    ActionListener,
    SearchTabListener,
    AutoScrollListener,
    ListInteraction,
    ItemInteraction,
    NavigationHandler,
    ActionCallback,
    EventHandler,
    AtomicActionListener {
  var stickyHeadHelper: StickyHeaderItemDecoration? = null
  var callbacks: HomeFragmentHost? = null
  var handler: Handler? = null
  lateinit var homeRepository: HomeRepositoryContract
  lateinit var viewModel: HomeListViewModel
  lateinit var adapter: UniversalAdapter
  var adapterHelper: RecyclerViewHelper? = null
  lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>
  var errorOverlay: NitroOverlay<NitroOverlayData>? = null
  var isSnapEnabled: Boolean = false
  var recyclerView: Container? = null
  var tabSnippetView: BaseTabSnippetView? = null
  var pillView: HorizontalPillView? = null
  var stickyHeader: StickyHeadContainer? = null
  var expandCollapseLayout: ZExpandCollapseLayout? = null
  var tabSnippetType3: TabSnippetType3? = null
  var tabSnippetType5: ZTabSnippetType5? = null
  var tabSnippetType7: ZTabSnippetType7? = null
  var tabSnippetType8: ZTabSnippetType8? = null
  var secondTabSnippetType5: ZTabSnippetType5? = null
  var emptyStateView: View? = null
  var headerImageSnippet: ZV2ImageTextSnippetType59? = null
  var tagView: ZTag? = null
  var swipeRefreshLayout: SwipeRefreshLayout? = null
  var progressView: View? = null
  val bounceBackManager: BounceBackManagerImpl = BounceBackManagerImpl()
  val scrollDirectionListener: ScrollDirectionListener
  val cartPageCallback: com.application.zomato.feedingindia.cartPage.view.h_2
  val cartPageUpdateListener: com.application.zomato.feedingindia.cartPage.view.i_2
  val brandReferralListener: com.application.zomato.brandreferral.view.a_2
  val cameraPreviewListener: androidx.camera.view.g_2
  val brandReferralRefreshListener: com.application.zomato.brandreferral.view.b_2
  val cartPageScrollListener: com.application.zomato.feedingindia.cartPage.view.m
  val cartPageActionListener: com.application.zomato.feedingindia.cartPage.view.n
  val brandReferralActionListener: com.application.zomato.brandreferral.view.e_2
  val actionSheetListener: com.application.zomato.bookmarks.views.actionsheets.r
  val collectionsListener: com.application.zomato.collections.v14.views.c_2
  val railVisibilityListener: RecyclerView.OnScrollListener
  val changeListener: RecyclerView.OnScrollListener
  val collectionsScrollListener: com.application.zomato.collections.v14.views.d_2

  /**
   * Contract the hosting activity may implement. It is reached only through a safe cast on
   * activity, so an activity that doesn't implement it just drops these updates.
   */
  interface HomeListCallbacks {
    fun onTabSelected(tabId: Int?, tabName: String?)
    fun onStoriesLoaded(storiesResponse: Resource<Pair<String, ZStoriesResponseData>>)
    fun onResourceUpdate(resource: Resource<*>)
    fun onSearchHeader(headerData: SearchHeaderData?, onSearchAction: () -> Unit)
    fun hasPendingItems(): Boolean
    fun onDataLoaded(source: String?, data: Resource<*>)
    fun setSearchBarTop(data: SearchBarTopData?)
    fun setLocationHeaderPill(data: LocationHeaderPillData?)
    fun openDelightFlow(openDelightFlowActionData: OpenDelightFlowActionData)
  }

  /**
   * Pull-to-refresh is handed to the activity through this interface. If the host doesn't
   * implement it, a swipe does nothing here.
   */
  interface RefreshCallback {
    fun onRefreshRequested()
  }

  /**
   * Builds the whole list screen after the stub inflates. Views are looked up first because the
   * repository, adapter and helpers below read them. Every view reference is nullable, so a layout
   * missing any of these ids still inflates, and the matching feature is skipped.
   */
  override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
    recyclerView = view.findViewById<Container>(R.id.homeRecyclerView)
    tabSnippetView = view.findViewById<BaseTabSnippetView>(R.id.homeTabSnippet)
    pillView = view.findViewById<HorizontalPillView>(R.id.horizontalPillView)
    stickyHeader = view.findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)
    expandCollapseLayout = view.findViewById<ZExpandCollapseLayout>(R.id.stickyHeaderExpandCollapseUi)
    tabSnippetType3 = view.findViewById<TabSnippetType3>(R.id.stickyTabType3View)
    tabSnippetType5 = view.findViewById<ZTabSnippetType5>(R.id.stickyTabType5View)
    tabSnippetType7 = view.findViewById<ZTabSnippetType7>(R.id.stickyTabType7View)
    tabSnippetType8 = view.findViewById<ZTabSnippetType8>(R.id.stickyTabType8View)
    secondTabSnippetType5 = view.findViewById<ZTabSnippetType5>(R.id.stickyTabType5AbovePillsView)
    emptyStateView = view.findViewById<View>(R.id.extraStickyViewDivider)
    headerImageSnippet = view.findViewById<ZV2ImageTextSnippetType59>(R.id.stickyType59View)
    tagView = view.findViewById<ZTag>(R.id.scroll_to_top_button)
    swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    progressView = view.findViewById<View>(R.id.search_bar_shadow)
    // This listener is registered on every inflation, and nothing shown here unregisters it.
    BasePreferencesManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)

    // The handler is bound to the main looper, so any work posted to it runs on the UI thread.
    handler = Handler(Looper.getMainLooper())
    bounceBackManager.recyclerView = recyclerView
    val dataFetcher = getHomeDataFetcher()
    // With no context, dao stays null and the repository is built without the local stories store.
    val dao: ZStoriesDAO? = context?.let { ZStoriesDb.getInstance(it).zStoriesDao() }
    homeRepository = HomeRepository(dataFetcher, dao)
      // The view model is created only after homeRepository is assigned above, because lateinit
      // properties throw if read before assignment.
      viewModel = createViewModel()
      homeNitroOverlay = view.findViewById(R.id.homeNitroOverlay)
      errorOverlay = view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.child_overlay)
      adapter = createAdapter()
      EventBus.register(CollectionsScrollEvent, collectionsScrollListener)
      // Observed with the fragment as owner, not viewLifecycleOwner, so the observer outlives a
      // destroyed view and is dropped only when the fragment is destroyed.
      callbacks?.getHomeEventsLD()?.observe(this) { }
      getHomeListViewModel().loadingStateLD.observe(viewLifecycleOwner) { }

      getHomeListViewModel().finishLoadMoreCallLD.observe(viewLifecycleOwner) { }

      getHomeListViewModel().triggerBookmarkSuccessActionLiveData.observe(viewLifecycleOwner) { }

      getHomeListViewModel().storySnippets.observe(viewLifecycleOwner) { }

      getHomeListViewModel().muteVideosLD.observe(viewLifecycleOwner) { }

      getHomeListViewModel().topHeaderSnippets.observe(viewLifecycleOwner) { }

      // These forwarders below pass data to the host only when the activity implements
      // HomeListCallbacks.
      getHomeListViewModel().searchbarTopData.observe(viewLifecycleOwner) { searchbarTop ->
        (activity as? HomeListCallbacks)?.setSearchBarTop(searchbarTop)
      }

      getHomeListViewModel().locationHeaderItems.observe(viewLifecycleOwner) { locationData ->
        (activity as? HomeListCallbacks)?.setLocationHeaderPill(locationData)
      }

      // Uses the fragment lifecycle rather than the view lifecycle, like the home events observer
      // above.
      getHomeListViewModel().universalListUpdateEvent.observe(this) { }

      getHomeListViewModel().deepLinkEvent.observe(viewLifecycleOwner, EventObserver { })

      getHomeListViewModel().snippetListLiveData.observe(viewLifecycleOwner) { }

      getHomeListViewModel().itemToAddWithDelayLD.observe(viewLifecycleOwner) { }

      getHomeListViewModel().horizontalListLoadMoreHelper.listUpdatedLD.observe(viewLifecycleOwner) { }

      getHomeListViewModel().zStoryDetailsNetworkResponseData.observe(viewLifecycleOwner) { storiesResponse ->
        (activity as? HomeListCallbacks)?.onStoriesLoaded(storiesResponse)
      }

      getHomeListViewModel().updateFilterPillsTextEvent.observe(viewLifecycleOwner) { }

      getHomeListViewModel().preFetchedResponseLiveData.observe(viewLifecycleOwner) { }

      getHomeListViewModel().tabDataLD.observe(viewLifecycleOwner) { }

      getHomeListViewModel().searchBarDataResource.observe(viewLifecycleOwner) { }

      getHomeListViewModel().searchBarRightContainerResource.observe(viewLifecycleOwner) { }

      getHomeListViewModel().currentAppliedFiltersCountLD.observe(viewLifecycleOwner) { }

      // A null value is ignored, so clearing the LiveData never opens the flow.
      getHomeListViewModel().delightFlowLD.observe(viewLifecycleOwner) {
          it?.let { actionData ->
              (activity as? HomeListCallbacks)?.openDelightFlow(actionData)
          }
      }

      getHomeListViewModel().shakeConfigLD.observe(viewLifecycleOwner) { }
      // The empty handler swallows any exception from this coroutine instead of letting it crash
      // the scope.
      launch(CoroutineExceptionHandler { _, _ -> }) { }

      val locationKit = LocationKit.getInstance()
      val locationManager: BaseLocationManager = locationKit.locationManager
      // Bound to the fragment lifecycle, so location updates keep arriving while the view is
      // destroyed.
      locationManager.locationLiveData.observe(this) { }

      // Defaults to false when the application doesn't provide a FeatureProvider or the config is
      // missing.
      isSnapEnabled =
          (activity?.applicationContext as? FeatureProvider)?.getFeatureConfig()?.isSnapEnabled ?: false

      recyclerView?.let {
        it.setCacheManager(ToroCacheManager.DEFAULT)

        it.setPlayerSelector(VideoUtils.playerSelector)
        it.playerSelectionEnabled = true
      }
      // Clear decorations left over from an earlier inflation before adding new ones
      while ((recyclerView?.getItemDecorationCount() ?: 0) > 0) {
        recyclerView?.removeItemDecorationAt(0)
      }

      recyclerView?.let {
        // A layout manager is installed only when the RecyclerView exists. Later calls rely on
        // this order: adapter first, then helpers, then scroll listeners.
        val layoutManager: LinearLayoutManager = HomeListFragmentSetRecyclerView(context, HomeListLayoutCallback(this))
        layoutManager.z = true
        it.setLayoutManager(layoutManager)
      }

      // setHasFixedSize(true) assumes adapter changes never resize the RecyclerView itself.
      recyclerView?.setHasFixedSize(true)
      // A fresh view pool is created for each inflation. The item view cache keeps 7 off-screen
      // views before they go back to the pool.
      getRvAdapter().setRecyclerViewPool(RecyclerView.RecycledViewPool())
      recyclerView?.setItemViewCacheSize(7)

      recyclerView?.setAdapter(getRvAdapter())
      setupRecyclerViewHelpers()
      recyclerView?.addOnScrollListener(scrollDirectionListener)
      recyclerView?.addOnScrollListener(RvScrollListenerUtils.createScrollListener(HomeListScrollCallback()))
      stickyHeader?.setDataCallback(StickyHeaderDataCallback(this))
      pillView?.setListener(getHomeListViewModel())
      headerImageSnippet?.setInteraction(getHomeListViewModel())
      tabSnippetType3?.setListener(getHomeListViewModel())
      tabSnippetType5?.setInteraction(getHomeListViewModel())
      tabSnippetType7?.setInteraction(getHomeListViewModel())
      tabSnippetType8?.setInteraction(getHomeListViewModel())
      secondTabSnippetType5?.setInteraction(getHomeListViewModel())

      // Sticky headers apply only to rows whose data is one of these seven classes, grouped under
      // the key MIXED_PILLS. If stickyHeader is missing, stickyHeadHelper stays null and no
      // decoration is added.
      stickyHeadHelper = stickyHeader?.let {
        StickyHeaderItemDecoration(
            it,
            "MIXED_PILLS",
            false,
            listOf(
                HorizontalPillRvData::class.java,
                V2ImageTextSnippetDataType59::class.java,
                InfoRailType5Data::class.java,
                TabSnippetType5Data::class.java,
                TabSnippetType3Data::class.java,
                TabSnippetType8Data::class.java,
                TabSnippetType7Data::class.java
            ),
            this
        ).also { decoration ->
          recyclerView?.h(decoration)
        }
      }

      // adapterHelper stays null when the RecyclerView is absent.
      adapterHelper = recyclerView?.let { RecyclerViewHelper(it) }
      // The expand/collapse scroll behaviour is wired only when the layout has that view.
      recyclerView?.let { rv ->
        if (expandCollapseLayout != null) {
          rv.addOnScrollListener(StickyExpandCollapseScrollListener(this))
        }
      }

      // Remove-then-add keeps exactly one copy of each long-lived listener, even when this method
      // runs again on the same RecyclerView.
      recyclerView?.removeOnScrollListener(railVisibilityListener)
      recyclerView?.addOnScrollListener(railVisibilityListener)
      recyclerView?.removeOnScrollListener(changeListener)
      recyclerView?.addOnScrollListener(changeListener)
      // The main overlay handles normal loads, and the child overlay handles tab refreshes.
      setupOverlay(homeNitroOverlay, RequestType.NORMAL)
      errorOverlay?.also { setupOverlay(
          it,
          RequestType.TAB_REFRESH
      ) }
      swipeRefreshLayout?.setOnRefreshListener {
        (activity as? RefreshCallback)?.onRefreshRequested()
      }
      initializeViews()
      setupFragment(this)
      // View pre-caching needs API 26 or higher, a RecyclerView, and the remote flag. The count
      // for each snippet type, such as 9 for v2_image_text_snippet_type_19, sets how many views
      // are built ahead of time. The !! is guarded by the null check just above.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
      {
          if (recyclerView != null)
          {
              if (FirebaseRemoteConfig.getInstance().getBoolean("is_view_caching_enabled_for_home_list_fragment"))
              {
                  ViewCachingUtils.preCacheViews(hashMapOf(
                      Pair("v2_image_text_snippet_type_16", 3),
                      Pair("video_text_snippet_type_1", 3),
                      Pair("v2_image_text_snippet_type_19", 9),
                      Pair("v2_image_text_snippet_type_33", 5),
                      Pair("v2_res_snippet_type_11_video", 3),
                      Pair("v2_res_snippet_type_11_carousel", 5),
                      Pair("v2_res_snippet_type_3_video", 3),
                      Pair("v2_res_snippet_type_3_carousel", 5)),
                  recyclerView!!, this)
              }
          }
      }

      // These event listeners are registered on every inflation, and nothing shown here
      // unregisters them.
      EventBus.register(CartPageCallbackEvent, cartPageCallback)
      EventBus.register(CollectionsEvent, collectionsListener)
      EventBus.register(ActionSheetEvent, actionSheetListener)
      EventBus.register(CartPageUpdateEvent, cartPageUpdateListener)
      EventBus.register(BrandReferralActionEvent, brandReferralActionListener)
      EventBus.register(CartPageActionEvent, cartPageActionListener)
      EventBus.register(BrandReferralEvent, brandReferralListener)
      EventBus.register(CameraPreviewEvent, cameraPreviewListener)
      EventBus.register(BrandReferralRefreshEvent, brandReferralRefreshListener)
      EventBus.register(CartPageScrollEvent, cartPageScrollListener)
      lifecycle.addObserver(ZInfoRailType1LifecycleObserver)
  }

}
