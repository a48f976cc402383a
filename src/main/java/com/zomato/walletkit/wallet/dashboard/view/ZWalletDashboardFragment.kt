/*
 * Shows a wallet dashboard as a list of snippets, feeding view model results into a
 * UniversalAdapter and a full-screen overlay. onViewCreated finds the views, builds the view
 * model, sets up the list and observers, and then requests the first load. Each page result
 * reaches handleResourceState, which uses its status and the view model's current request type to
 * decide whether to replace, append or trim adapter items and what the overlay shows. A single
 * NitroOverlayData instance is changed in place and pushed to the overlay in every state. Event
 * bus listeners stay registered from onAttach until onDestroy.
 */
package com.zomato.walletkit.wallet.dashboard.view

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.MultiCallbackHandler
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.SnippetViewClickListener
import com.application.zomato.feedingindia.cartPage.view.LiveDataObserverDispatcher
import com.application.zomato.pro.common.utils.ClickRouter
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.init.CommonsKitHolder
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.rv.AllTagsVisibleObserver
import com.zomato.reviewsFeed.reviewv2.views.DispatchingObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.utils.SnippetVRUtils
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.cart.WalletCartEventListener
import com.zomato.walletkit.wallet.commons.utils.ZWalletItemDecorationProvider
import com.zomato.walletkit.wallet.commons.utils.ZWalletSpacingProvider
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletApi
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardRepository
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardViewModel
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardViewModelImpl
import com.zomato.walletkit.wallet.snippets.ZWalletPillVR
import com.zomato.walletkit.wallet.utils.ZWalletLoadMoreViewHolder
import com.zomato.walletkit.wallet.utils.ZWalletRefreshEvent
import com.zomato.walletkit.wallet.utils.ZWalletSpacingConfiguration
import com.zomato.walletkit.wallet.utils.ZWalletUpdateEvent

/**
 * Holds the views, adapter and view model as nullable fields, because they exist only after
 * onViewCreated has run.
 */
class ZWalletDashboardFragment : BaseFragment() {

    /**
     * Is created only when an activity is attached during setUpRecyclerView. While it is null,
     * every adapter update in this class does nothing.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Is read from the "init_model" argument. It is null when the argument is missing or has
     * another type, and is passed to the view model factory either way.
     */
    private var initModel: ZWalletActivity.InitModel? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var toolbarArrowBack: ZIconFontTextView? = null
    private var headerTitle: ZTextView? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var headerButton: ZButton? = null
    var viewModel: ZWalletDashboardViewModel? = null
    /**
     * Is resolved once when the fragment is built, and tints the progress payload of the load-more
     * loader.
     */
    private val indigoColor = ResourceUtils.getColor(R.color.sushi_indigo_050)

    /**
     * Is one shared object that every state change edits and then passes to setItem. Fields a
     * branch does not set, such as sizeType or noContentViewData, keep their last values.
     */
    private val overlayData = NitroOverlayData().apply {
        overlayType = 2
        sizeType = 5
        progressBarType = 1
        ncvRefreshClickListener = ClickRouter(this@ZWalletDashboardFragment, 3)
    }

    /**
     * Uses the same instance to subscribe in onAttach and unsubscribe in onDestroy, so both calls
     * must refer to this field.
     */
    private val cartListener = WalletCartEventListener(this, 1)

    private val reviewListener = DispatchingObserver(this, 3)

    override fun onAttach(context: Context) {
        // Subscribes on attach rather than with the view, so events can arrive when there is no
        // view. In that case the nullable view fields are still null.
        super.onAttach(context)
        EventBus.apply {
            subscribe(ZWalletRefreshEvent, cartListener)
            subscribe(ZWalletUpdateEvent, reviewListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_zwallet_dashboard, container, false)
    }

    /**
     * Removes the listeners added in onAttach. Without this the event bus would keep a reference
     * to a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.apply {
            unsubscribe(ZWalletRefreshEvent, cartListener)
            unsubscribe(ZWalletUpdateEvent, reviewListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init view
        toolbarArrowBack = view.findViewById(R.id.toolbar_arrow_back)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        headerTitle = view.findViewById(R.id.header_title)
        recyclerView = view.findViewById(R.id.recycler_view)
        overlay = view.findViewById(R.id.overlay)
        headerButton = view.findViewById(R.id.header_button)

        // Uses a safe cast, so a missing or mismatched argument produces null instead of throwing.
        initModel = arguments?.getSerializable("init_model") as? ZWalletActivity.InitModel

        // init viewModel
        val viewModelFactory = ZWalletDashboardViewModelImpl.Factory(ZWalletDashboardRepository(RetrofitHelper.createService(ZWalletApi::class.java, "walletkit")), initModel)
        // ViewModelProvider returns the existing instance for this fragment when one exists, so
        // the factory and repository here only take effect on the first creation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ZWalletDashboardViewModelImpl::class.java)

        // setup RecyclerView
        setUpRecyclerView()

        // setup swipe to refresh
        swipeRefreshLayout?.setOnRefreshListener(MultiCallbackHandler(this, 1))

        // observe events
        observeEvents()

        // Initial load, made after the UI is set up.
        viewModel?.loadData(RequestType.NORMAL, null)
    }

    /**
     * Builds the adapter before attaching it and adding decorations. Each decoration provider
     * takes the adapter, so decorations are skipped when no activity exists.
     */
    private fun setUpRecyclerView() {
        activity?.let {
            val interaction = object : SnippetInteractionProvider(it) {}
            val renderers = SnippetVRUtils.getRenderers(interaction, listOf(EmptySnippetVR()), arrayListOf(ZWalletPillVR(viewModel)))
            adapter = UniversalAdapter(renderers)
            adapter?.setListener(DashboardItemClickListener(this))
        }
        recyclerView?.apply {
            val manager: LinearLayoutManager = SpanLayoutConfigGridLayoutManager(
                    this@ZWalletDashboardFragment.context,
                    spanLayoutConfigProvider = DashboardSpanLayoutConfig(this@ZWalletDashboardFragment)
            )
            // Lets the layout manager recycle its child views when the RecyclerView is detached
            // from the window.
            manager.recycleChildrenOnDetach = true
            layoutManager = manager
            adapter = this@ZWalletDashboardFragment.adapter
            // Turns off item animations, so the clear, add and remove calls in handleResourceState
            // change items without animation.
            itemAnimator = null
        }
        adapter?.let {
            recyclerView?.addItemDecoration(ItemSpacingDecoration(ZWalletSpacingConfiguration(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), it)))
            recyclerView?.addItemDecoration(SnippetSpacingDecoration(ZWalletSpacingProvider(it, context)))
            recyclerView?.addItemDecoration(SnippetItemDecoration(ZWalletItemDecorationProvider(context, it)))
        }
    }

    /**
     * Binds every observer to viewLifecycleOwner, so observers end with the view and a recreated
     * view does not add a second set.
     */
    private fun observeEvents() {
        // header observer
        viewModel?.headerLD?.observe(viewLifecycleOwner, Observer {
            it?.let {
                toolbarArrowBack?.apply {
                    // Shows the back arrow only when showBackArrow is exactly true; a null value
                    // hides it.
                    visibility = if (it.showBackArrow == true) View.VISIBLE else View.GONE
                    setOnClickListener { activity?.finish() }
                }
                headerTitle?.setData(it.title)
                headerButton?.apply {
                    // The button's visibility follows whether buttonData is present. The click
                    // listener and data are set only when it is non-null, so a hidden button keeps
                    // its earlier listener.
                    visibility = if (it.buttonData != null) View.VISIBLE else View.GONE
                    val buttonData = it.buttonData
                    buttonData?.let {
                        setData(buttonData.buttonData)
                        setOnClickListener(SnippetViewClickListener(9, this@ZWalletDashboardFragment, buttonData.buttonData))
                    }
                }
            }
        })

        // overlay observer
        viewModel?.overlayLD?.observe(viewLifecycleOwner, Observer {
            overlay?.setItem(it)
        })

        // page observer
        viewModel?.getPageDataLD()?.observe(viewLifecycleOwner) {
            handleResourceState(it)
        }

        // Observes the refresh LiveData with an AllTagsVisibleObserver built from this fragment.
        viewModel?.getRefreshLD()?.observe(viewLifecycleOwner, AllTagsVisibleObserver(this, 7))

        viewModel?.actionItemDataLD?.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 23))
    }

    /**
     * Reads the request type from the view model when the result is handled, not from the
     * resource. The branch chosen therefore depends on the request the view model last recorded.
     */
    fun handleResourceState(res: Resource<*>?) {
        when (res?.status) {
            Resource.Status.SUCCESS -> {
                // A successful resource must carry non-null data in the form of a list of
                // UniversalRvData.
                val dataList = res?.data!! as List<UniversalRvData>
                overlay?.apply {
                    overlayData.overlayType = 0
                    setItem(overlayData)
                }
                adapter?.also {
                    // Marks load-more as finished on every success, before the new items are
                    // applied.
                    it.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                }
                val requestType = viewModel?.getRequestType()
                when (requestType) {
                    RequestType.PULL_TO_REFRESH -> {
                        swipeRefreshLayout?.setRefreshing(false)
                        adapter?.setData(dataList)
                    }
                    RequestType.LOAD_MORE -> adapter?.let {
                        it.addData(dataList)
                    }
                    RequestType.NORMAL, RequestType.INITIAL, RequestType.TAB_REFRESH -> {
                        adapter?.setData(dataList)
                    }
                    // For filters, the first load-more row is removed. Then only the item at the
                    // first index remains, and the new data is appended after it.
                    RequestType.FILTERS -> {
                        adapter?.items?.let { items ->
                            val index = items.indexOfFirst { it is UniversalLoadMoreRenderer.LoadMoreRendererData }
                            adapter?.removeItem(index)
                        }
                        insertLoadMoreItem(0)
                        adapter?.let {
                            it.addData(dataList)
                        }
                    }
                    else -> {
                        // Nothing to handle in this scenario.
                    }
                }
                recyclerView?.let {
                    // Re-enables load-more through a layout callback on the list rather than at
                    // once, after the new items have been set.
                    AtomicViewUtils.runOnLayout(it) {
                        viewModel?.setLoadMoreEnabled(true)
                    }
                }
            }
            Resource.Status.LOADING -> {
                // Stops pagination while any request is in flight. Success and full-page error
                // turn it back on.
                viewModel?.setLoadMoreEnabled(false)
                val requestType = viewModel?.getRequestType()
                val progressHolder = indigoColor
                // Maps the request type to a code and branches on that code. A type not listed
                // maps to -1 and does nothing.
                val requestTypes = when (requestType) {
                    RequestType.PULL_TO_REFRESH -> 1
                    RequestType.LOAD_MORE -> 2
                    RequestType.NORMAL -> 3
                    RequestType.INITIAL -> 4
                    RequestType.TAB_REFRESH -> 5
                    RequestType.FILTERS -> 6
                    else -> -1
                }
                when (requestTypes) {
                    1 -> {
                        overlay?.apply {
                            // Sets the overlay type to 0 for pull-to-refresh, the same value the
                            // success path sets.
                            overlayData.overlayType = 0
                            setItem(overlayData)
                        }
                    }
                    2 -> adapter?.also {
                        it.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED, ZWalletLoadMoreViewHolder.PayloadLoadingView.PROGRESS(progressHolder))
                    }
                    3, 4, 5 -> {
                        // Clears the list for a full reload and resets the overlay to the same
                        // type and size the shared data started with.
                        adapter?.clearData()
                        overlay?.apply {
                            overlayData.overlayType = 2
                            overlayData.sizeType = 5
                            setItem(overlayData)
                        }
                    }
                    6 -> {
                        adapter?.also {
                            // Appends a loader row that is already in the STARTED state. Then
                            // insertLoadMoreItem(1) trims the items between the first index and
                            // that new last row.
                            it.addItem(UniversalLoadMoreRenderer.LoadMoreRendererData(UniversalAdapter.LoadMoreRequestState.STARTED, ZWalletLoadMoreViewHolder.PayloadLoadingView.PROGRESS(progressHolder)))
                        }
                        insertLoadMoreItem(1)
                    }
                    else -> {
                    }
                }
            }
            Resource.Status.ERROR -> {
                val dataAuth = res?.message
                val requestType = viewModel?.getRequestType()
                when (requestType) {
                    // Every request type that replaces the whole page shows the error overlay. A
                    // failed page append only marks the load-more row as failed.
                    RequestType.PULL_TO_REFRESH, RequestType.NORMAL, RequestType.INITIAL, RequestType.TAB_REFRESH, RequestType.FILTERS -> {
                        swipeRefreshLayout?.setRefreshing(false)
                        overlay?.apply {
                            overlayData.overlayType = 1
                            val noContentViewData = NoContentViewData()
                            val connectivityManager = CommonsKitHolder.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val activeNetwork = connectivityManager.activeNetworkInfo
                            val isConnected = activeNetwork != null && activeNetwork.isConnected
                            // Chooses the no-content type from connectivity: 1 when the active
                            // network reports connected, 0 when there is no active network or it
                            // is not connected.
                            noContentViewData.type = if (isConnected) 1 else 0
                            overlayData.apply {
                                this.noContentViewData = noContentViewData
                            }
                            setItem(overlayData)
                        }
                        // Re-enables load-more after a full-page error so a later request can page
                        // again.
                        viewModel?.setLoadMoreEnabled(true)
                    }
                    RequestType.LOAD_MORE -> adapter?.let {
                        // Passes the resource's error message to the load-more row.
                        it.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR, message = dataAuth)
                    }
                    else -> {
                        // Nothing to handle in this scenario.
                    }
                }
            }
            else -> {
                // Nothing to handle in this scenario.
            }
        }
    }

    // Removes the items after the first index, leaving the last [pos] items in place.
    private fun insertLoadMoreItem(pos: Int) {
        // Does nothing when the adapter is null or getFirstIndexAndSize returns no first index.
        adapter?.also { currentAdapter ->
            val firstIndexAndSize = ZWalletUtil.getFirstIndexAndSize(currentAdapter)
            firstIndexAndSize.first?.let { firstIndex ->
                val start = firstIndex + 1
                // Example: with 8 items, firstIndex 2 and pos 1, start is 3 and count is 4. Items
                // 3 to 6 are removed and item 7 stays. With pos 0, count is 5 and only items 0 to
                // 2 remain.
                val count = currentAdapter.itemCount - firstIndex - 1 - pos

                // A negative count happens when fewer than pos items follow the first index, and
                // then nothing is removed.
                if (count >= 0) {
                    currentAdapter.removeItems(start, count)
                }
            }
        }
    }

    companion object
}
