package com.library.zomato.ordering.searchv14

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.home.RendererUtils
import com.library.zomato.ordering.home.bounceback.BounceBackManagerImpl
import com.library.zomato.ordering.searchv14.filterv14.SearchStickyHeaderLogicHandler
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.uikit.TrackingUtils
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.baseinterface.FragmentInteraction
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.fragment.helper.FragmentHelperCallback
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.utils.BaseAnimControllerImpl
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.android.sticky.StickyHeaderController
import com.zomato.ui.android.sticky.StickyHeaderHelper
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ScrollListenerHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionClickHandler
import com.zomato.ui.lib.data.action.ActionDataHandler
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.AddBounceBackSnippetActionData
import com.zomato.ui.lib.data.action.NavigationActionHandler
import com.zomato.ui.lib.data.action.SnippetActionHandler
import com.zomato.ui.lib.data.interfaces.ScrollInteraction
import com.zomato.ui.lib.data.interfaces.SnippetInteraction
import com.zomato.ui.lib.data.interfaces.TabInteraction
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8Data
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.BottomSheetUtils
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetType6VR
import com.zomato.ui.lib.utils.rv.viewrenderer.TabSnippetViewRenderer
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

open class SearchV14Fragment : LocationFragment(),
    SearchViewModel.SearchFragmentListener,
    FragmentInteraction,
    LocationFetchCommunicator,
    ActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelperCallback,
    SnippetInteraction,
    CoroutineScope,
    StickyHeaderHelper.Callback,
    VoiceListeningBottomsheet.VoiceInputListener,
    NavigationActionHandler,
    AutoScrollListener,
    ScrollInteraction,
    TabInteraction,
    SnippetActionHandler,
    ActionDataHandler,
    ActionClickHandler,
    ActionCallback {

  var statusTag: ZTag? = null

  var expandCollapseLayout: ZExpandCollapseLayout? = null
  var tabIndex: Int = 0
  var tabSnippetType6: ZTabSnippetType6? = null
  var stickyController: StickyHeaderController? = null
  val animController = BaseAnimControllerImpl()
  val bottomSheetListener: SearchBottomSheetListener = SearchBottomSheetListener(this)
  /**
   * Lazy, because createRenderers reads viewLifecycleOwner, which only exists once the fragment
   * has a view. The first use of the adapter must come after view creation.
   */
  val universalAdapter: UniversalAdapter by lazy { UniversalAdapter(createRenderers()) }
  var scrollOffset: Int = 0
  val bounceBackManager = BounceBackManagerImpl()
  var selectedTabIndex: Int = 0
  var initialized: Boolean = false

  val stickyHeaderLogicHandler: SearchStickyHeaderLogicHandler = SearchStickyHeaderLogicHandler()

  var searchBarData: SearchBarData? = null
  var searchBar: VSearchBar? = null

  val searchViewModel: SearchViewModel by lazy {
    ViewModelProvider(this).get(SearchViewModel::class.java)
  }

  var lastScrollY = 0
  var refresher: ScrollListenerHelper? = null

  companion object {
    fun newInstance(model: SearchV14Activity.InitModel): SearchV14Fragment {
      // Page type "v18" picks the SearchV18Fragment subclass. Every other value, and a missing
      // page config, falls back to this class. Either way the model goes into the arguments under
      // "KEY_SEARCH_INITMODEL".
      val fragment =
          if (model.pageConfig?.pageType == "v18") {
            SearchV18Fragment()
          } else {
            SearchV14Fragment()
          }
      val bundle = Bundle()
      bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
      fragment.arguments = bundle
      return fragment
    }
  }

  fun setSearchBarData(data: SearchBarData?) {
    searchBarData = data
    // With null data the bar is hidden and the stored data is cleared. Any icons, hint and
    // listeners set earlier stay on the hidden view.
    if (data == null) {
      searchBar?.visibility = View.GONE
      return
    }
    searchBar?.visibility = View.VISIBLE
    data.leadingIcon?.let { searchBar?.setupLeftIcon(it) }
    searchBar?.setLeftIconBackground(ResourceUtils.getDrawable(R.drawable.nitro_toolbar_feedback))
    searchBar?.setHint(data.placeHolder ?: ResourceUtils.getString(R.string.tabbed_order_search_hint))
    // A missing search text clears the field to an empty string rather than keeping the old text.
    setSearchText(data.searchText?.text ?: "")
    data.trackingDataList?.let {
      TrackingUtils.trackEvent(BaseTrackingData.fromTrackingData(it), "impression", null, null, null)
    }
    TrackingUtils.trackEvent(data.trailingIconData, "impression", null, null, null)
    searchBar?.setupRightIcon(data.trailingIconData)
    // The safe cast leaves this null when the trailing action is not a filter action. The click
    // listener is still set and gets that null.
    val filterActionData = data.trailingIconData?.clickAction?.actionData as? FilterActionData
    searchBar?.setRightFilterClickListener { onSearchBarFilterClicked(data, filterActionData) }

    // A right container replaces the mic button when the search bar is available
    if (searchBarData?.rightContainerData != null) {
      // Copying to a local lets the smart cast work on the mutable property. When a bar exists and
      // right container data is set, the method returns before the mic setup below, so the mic is
      // neither enabled nor disabled in that case.
      val bar = searchBar
      if (bar != null) {
        bar.setRightContainerData(searchBarData?.rightContainerData)
        return
      }
    }
    // The mic is offered only when the "micSearch" preference holds a non-empty value.
    // showVoiceSearch passes that same value on to BottomSheetUtils.show.
    if (BasePreferencesManager.getString("micSearch", "") != "") {
      searchBar?.setEnableMic(true)
      searchBar?.setMic { showVoiceSearch() }
    } else {
      searchBar?.setEnableMic(false)
    }
  }

  fun createRenderers() =
      RendererUtils.getRenderers(
          searchViewModel,
          listOf(
              HorizontalPillVR(searchViewModel, searchViewModel),
              TabSnippetViewRenderer(searchViewModel),
              TabSnippetType6VR(searchViewModel)),
          listOf(PillRenderer(searchViewModel)),
          lifecycleOwner = viewLifecycleOwner)

  fun handleStickyHeaderOnScroll(dy: Int) {
    val tabData: BaseTabSnippet? = getTabType6Data()
    // The header only collapses while the tab snippet is not on its default tab
    val shouldCollapse =
        when (tabData) {
          is TabSnippetType6Data -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          is TabSnippetType5Data -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          is TabSnippetDataType4 -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          is TabSnippetType3Data -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          is TabSnippetType7Data -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          is TabSnippetType8Data -> !stickyHeaderLogicHandler.isDefaultTabSelected(tabData)
          else -> false
        }
    // Collapsing only happens while scrolling down (dy > 0), when the data below the filter is not
    // set to reload, and only when the tab snippet is off its default tab. Once it does, sticky
    // headers are turned off and the refresher's callback is swapped for a
    // StickyHeaderScrollCallback, so later scroll events go through that callback until something
    // turns sticky back on.
    if (!searchViewModel.shouldReloadDataBelowFilter() && dy > 0 && shouldCollapse) {
      stickyController?.setStickyEnabled(false)
      refresher?.callback = StickyHeaderScrollCallback(this)
    }
  }

  fun showVoiceSearch() {
    val modal = VoiceListeningBottomsheet.InitModal("search")
    val bottomsheet = VoiceListeningBottomsheet.newInstance(modal)
    bottomsheet.listenerReference = WeakReference(this)
    BottomSheetUtils.show(
        WeakReference(activity), bottomsheet, BasePreferencesManager.getString("micSearch", ""))
  }

  fun refreshStickyHeader(position: Int = selectedTabIndex) {
    // Only the tab snippet at position 0 is checked against its default tab. isDefaultTabSelected
    // is called for its side effects, since its result is thrown away. Whatever the branch, the
    // list then scrolls to the position without animation.
    if (position == indexOfTabType6()) {
      if (position == 0) {
        stickyHeaderLogicHandler.isDefaultTabSelected(getTabType6Data())
      }
    } else if (position == indexOfTabType4()) {
      if (position == 0) {
        val data = universalAdapter.getItem(indexOfTabType4())
        stickyHeaderLogicHandler.isDefaultTabSelected(data as? TabSnippetDataType4)
      }
    } else if (position == indexOfTabType5() && position == 0) {
      val data = ListUtils.getOrNull(indexOfTabType5(), universalAdapter.items)
      stickyHeaderLogicHandler.isDefaultTabSelected(data as? TabSnippetType5Data)
    }
    scrollToTab(position, false)
  }

  override fun setupAutoPlay(
      type: Lifecycle.State,
      adapter: UniversalAdapter?,
      recyclerView: Container,
      view: View?,
      excludeArea: Function1<*, *>,
      minVisibilityRange: Function1<*, *>
  ) {
    animController.setupAutoPlay(type, adapter, recyclerView, view, excludeArea, minVisibilityRange)
  }

  /**
   * Spoken input goes through the same search action as the search bar, using the bar's current
   * action and tracking data.
   */
  override fun onVoiceInputReceived(input: String) {
    handleSearchAction(
        searchBarData?.actionItemData,
        searchBarData?.trackingDataList,
        input,
        searchViewModel.enableAutoCompleteFlag)
  }

  // True when the filter pills come after the given tab in the list
  override fun isFilterBelowTab(snippet: BaseTabSnippet?): Boolean {
    val pillIndex = universalAdapter.items.indexOfFirst { it is HorizontalPillRvData }
    val tabPosition =
        universalAdapter.items.indexOfFirst { it is BaseTabSnippet && it.tabId == snippet?.tabId }
    // indexOfFirst gives -1 when nothing matches. With no pill row this is always false. With
    // pills but no matching tab (tabPosition -1), any pill index of 0 or more counts as below. For
    // example, pills at 3 and the tab at 1 gives true.
    return pillIndex > tabPosition
  }

  override fun onLocationFetchFailed() {}

  /**
   * Every successful location fetch reloads the initial search data. A failed fetch does nothing.
   */
  override fun onLocationFetched(zomatoLocation: ZomatoLocation) {
    searchViewModel.getInitialData()
  }

  fun indexOfTabType4(): Int {
    return universalAdapter.items.indexOfFirst { it is TabSnippetDataType4 }
  }

  fun indexOfTabType5(): Int {
    return universalAdapter.items.indexOfFirst { it is TabSnippetType5Data }
  }

  override fun handleAddBounceBackSnippet(data: AddBounceBackSnippetActionData?) {
    bounceBackManager.handleAddBounceBackSnippet(data)
  }

  /**
   * Gives null when there is no type 6 tab, because getOrNull handles the -1 index.
   */
  fun getTabType6Data(): TabSnippetType6Data? {
    val data = ListUtils.getOrNull(indexOfTabType6(), universalAdapter.items)
    return data as? TabSnippetType6Data
  }

  override fun getBounceBackItemCount(): Int {
    return bounceBackManager.getBounceBackItemCount()
  }

  override fun requestLocation(shouldRequest: Boolean) {
    // Location requests are dropped until initialized is set, so nothing is fetched before this
    // fragment says it is ready.
    if (initialized) {
      super.requestLocation(shouldRequest)
    }
  }

  fun indexOfTabType6(): Int {
    return universalAdapter.items.indexOfFirst { it is TabSnippetType6Data }
  }

  override fun isStickyHeaderSupported(): Boolean {
    return true
  }
}
