/*
 * Shows a wallet money-selection bottom sheet whose content is a snippet list driven by a view
 * model. The fragment subscribes to a shared event bus from onAttach to onDetach, and onCreate
 * reads the selection model from saved state or from the arguments. onViewCreated then binds the
 * views, caps the sheet height, builds the repository and view model, wires the adapter,
 * decorations and click handlers, observes each LiveData and finally requests the first page. Data
 * moves from view-model LiveData into the list, header, bottom block, overlay and progress views.
 * Taps and bus events go back to the view model as method calls.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.l_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ContextThemeUtils
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.v2.rv.ResultObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.utils.BottomSheetUtils
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.ViewAnimator2
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.walletkit.MoneySelectionCallback
import com.zomato.walletkit.money.intro.MoneyIntroSpacingConfiguration
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import com.zomato.walletkit.wallet.utils.resolveAction

class ZMoneyBottomSheet : BaseBottomSheetProviderFragment() {

    /**
     * Set in onCreate from the "init_model" entry. onViewCreated unwraps it with !! when it builds
     * the view-model factory, so it must hold a MoneySelectionBottomSheetData by then.
     */
    private var moneySelectionData: MoneySelectionBottomSheetData? = null
    var crossButtonContainer: FrameLayout? = null
    private var crossButton: ZIconFontTextView? = null
    var title: ZTextView? = null
    var subtitle: ZTextView? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    private var bottomButton: ZButtonWithLoader? = null
    private var overlay: BaseNitroOverlay<NitroOverlayData>? = null
    private var viewModel: ZMoneyBottomSheetVM? = null
    var adapter: UniversalAdapter? = null
    var bottomViewContainer: FrameLayout? = null
    private var dataContainer: View? = null
    private var refreshProgressContainer: View? = null
    private var refreshProgressBar: ProgressBar? = null

    /**
     * Set by the host. It receives the action each time onMoneySelectionSuccess emits; while it is
     * null, those emissions are dropped.
     */
    var selectionCallback: MoneySelectionCallback? = null

    /**
     * Used both as the behavior's maxHeight in onViewCreated and as the peek cap in
     * updatePeekHeight. For example, a 2000 px screen gives 1600 px for both.
     */
    val sheetHeightRatio = 0.8

    /** The sheet's bottom block and its button. */
    val bottomContainer: View? get() = bottomViewContainer
    val actionButton: ZButton? get() = bottomButton?.button

    /** The sheet opens to its whole content, at most [sheetHeightRatio] of the screen. */
    fun updatePeekHeight() {
        // Returns without change until the view exists and has a parent. That parent is the sheet
        // view that carries the BottomSheetBehavior.
        val content = view ?: return
        val sheet = content.parent as? View ?: return
        // For example, on a 2000 px screen, 1200 px of content gives a peek of 1200, while 1900 px
        // of content is capped at 1600.
        BottomSheetBehavior.from(sheet).peekHeight = minOf(content.height, (AtomicViewUtils.getScreenHeight() * sheetHeightRatio).toInt())
    }

    companion object

    /**
     * Only VISIBLE views count. INVISIBLE and GONE views both return 0, even though an INVISIBLE
     * view still takes up layout space.
     */
    fun getVisibleWidth(view: View): Int {
        return if (view.visibility == View.VISIBLE) {
            AtomicViewUtils.getViewWidth(view)
        } else {
            0
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The observer stays registered for the whole attachment, even while no view exists. Its
        // handlers call viewModel through ?., so events that arrive before onViewCreated do
        // nothing.
        EventBus.register(MoneyBottomSheetEvents.EVENT_KEY, eventObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored state is used only when it holds a model; otherwise, as after a rotation or
        // process death, the sheet rebuilds from its original arguments.
        val mArgs = savedInstanceState?.takeIf { it.containsKey("init_model") } ?: arguments
        val model = mArgs?.getSerializable("init_model")
        moneySelectionData = if (model is MoneySelectionBottomSheetData) model else null
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = View.inflate(
            ContextThemeUtils.getThemedContext(
                R.style.AppTheme,
                activity
            ),
            R.layout.layout_zmoney_bottomsheet,
            container
        )
        // Adds the base spacing as top padding only; the bottom padding is set to 0.
        AtomicViewUtils.setPaddingTopBottom(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, rootView)

        return rootView
    }

    override fun onDetach() {
        EventBus.unregister(
            MoneyBottomSheetEvents.EVENT_KEY,
            eventObserver
        )
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports "page_dismiss" with the current sheet data before the dismissal is passed on. If
        // no view model was created, the data sent is null.
        AtomicInit.providerHolder?.trackingProvider?.trackData(viewModel?.bottomSheetData?.value, "page_dismiss", null)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        crossButtonContainer = view.findViewById(R.id.cross_button_container)
        overlay = view.findViewById(R.id.overlay)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        recyclerView = view.findViewById(R.id.recycler_view)
        bottomButton = view.findViewById(R.id.bottom_button)
        bottomViewContainer = view.findViewById(R.id.bottom_view_container)
        dataContainer = view.findViewById(R.id.data_container)
        crossButton = view.findViewById(R.id.cross_button)
        refreshProgressContainer = view.findViewById(R.id.refresh_progress_container)
        refreshProgressBar = view.findViewById(R.id.refresh_progress_bar)

        // The inflated root sits inside the dialog's sheet container, and that container is the
        // view holding the BottomSheetBehavior.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.maxHeight = (AtomicViewUtils.getScreenHeight() * sheetHeightRatio).toInt()

        // A new service and repository are built each time the view is created. ViewModelProvider,
        // scoped to this fragment, returns a view model that already exists, and in that case the
        // new factory goes unused.
        val api = RetrofitHelper.createService(WalletApi::class.java, "walletkit")
        val repository = ZMoneyBottomSheetRepository(api)

        val factory =
            ZMoneyBottomSheetLandingVMImpl.Factory(moneySelectionData!!, repository, CommonsSnippetInteractionProvider(
                "walletkit",
                activity!!,
                "key_interaction_source_generic_bottomsheet"
            ))
        viewModel = ViewModelProvider(
            this, factory
        ).get(
            ZMoneyBottomSheetLandingVMImpl::class.java
        )
        // The adapter is created only when an activity is present. Everything that needs it
        // afterwards is guarded by ?. or adapter?.let.
        if (activity != null)
            adapter = UniversalAdapter(SnippetRendererUtils.getSnippetRenderers(viewModel!!, listOf(EmptySnippetVR())))

        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(context, spanLayoutConfigProvider = MoneyBottomSheetSpanLayoutConfig(this))
        recyclerView?.adapter = adapter
        ViewAnimator2.animate(
            R.anim.layout_animation_fall,
            recyclerView
        )

        // Adds two decorations in order: page-side item spacing first, then snippet spacing that
        // also reads from this fragment.
        adapter?.let { adapter ->
            recyclerView?.addItemDecoration(
                ItemSpacingDecoration(
                    MoneyIntroSpacingConfiguration(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
                        adapter
                    )
                )
            )
            recyclerView?.addItemDecoration(
                SnippetSpacingDecoration(MoneyIntroDecorationSpacingConfig(adapter, this@ZMoneyBottomSheet))
            )
        }

        BottomSheetUtils.setupCrossButton(dialog, dataContainer, crossButtonContainer, crossButton) { dismiss() }

        dataContainer?.setBackgroundColor(AtomicInit.getColor(R.color.sushi_indigo_050))

        bottomButton?.let {
            // The tracking payload is the bottom container's button data, read when the click
            // happens. The click then takes the same view-model path as the PRIMARY_ACTION bus
            // event.
            AtomicViewUtils.setOnClickListenerWithTracking(it, { viewModel?.bottomContainerLD?.value?.buttonData }) { e ->
                viewModel?.onBottomButtonClicked()
            }
        }

        // Swallows touches while the refresh overlay is shown
        refreshProgressContainer?.setOnTouchListener { v, event ->
            true
        }

        // Each non-null list replaces the adapter's data. After the list's next layout pass, a
        // runnable is posted to the fragment view with a 100 ms delay; a null list is ignored.
        viewModel?.rvItemsLD?.observe(viewLifecycleOwner, Observer { list ->
            if (list != null) {
                adapter?.setData(list)
                recyclerView?.let {
                    AtomicViewUtils.onLayout(it) {
                        this@ZMoneyBottomSheet.view?.postDelayed(
                            l_2(this@ZMoneyBottomSheet, 20),
                            100
                        )
                    }
                }
            }
        })
        viewModel?.topContainerLD?.observe(
            viewLifecycleOwner,
            ResultObserver(this, 6)
        )

        viewModel?.bottomContainerLD?.observe(viewLifecycleOwner, ObserverDispatcher(this, 24))
        viewModel?.overlayLD?.observe(viewLifecycleOwner, Observer {
            overlay?.setItem(it)
        })

        // An action is resolved only while the fragment is added and its activity is neither
        // finishing nor destroyed. Otherwise it is dropped.
        viewModel?.resolveClickActionLD?.observe(viewLifecycleOwner, Observer { data ->
            this.let {
                val activity = if (it.isAdded) it.activity else null
                if (activity != null && !activity.isFinishing && !activity.isDestroyed)
                    resolveAction(activity, data, viewModel)
            }
        })

        // A refresh shows the touch-swallowing container together with the spinner.
        viewModel?.showRefreshProgress?.observe(viewLifecycleOwner, Observer {
            if (it) {
                refreshProgressContainer?.visibility = View.VISIBLE
                refreshProgressBar?.visibility = View.VISIBLE
            } else {
                refreshProgressContainer?.visibility = View.GONE
                refreshProgressBar?.visibility = View.GONE
            }
        })

        viewModel?.onMoneySelectionSuccess?.observe(viewLifecycleOwner, Observer { action ->
            selectionCallback?.onMoneySelected(action)
        })

        viewModel?.showBottomButtonLoader?.observe(viewLifecycleOwner, Observer {
            bottomButton?.setLoadingState(it)
        })

        // Shows the same container without the spinner, which blocks touches invisibly. This
        // observer and the refresh observer write the same two views, so the latest emission wins.
        // For example, false here hides a spinner that a refresh had turned on.
        viewModel?.disableTouchOnPage?.observe(viewLifecycleOwner, Observer {
            if (it) {
                refreshProgressContainer?.visibility = View.VISIBLE
                refreshProgressBar?.visibility = View.GONE
            } else {
                refreshProgressContainer?.visibility = View.GONE
                refreshProgressBar?.visibility = View.GONE
            }
        })

        // First load, with no refresh flag and no load-more data.
        viewModel?.fetchPageData(false, null)
    }

    private val eventObserver = object : EventBus.EventObserver {
        // Bus events are routed by name to view-model calls. Names with no branch here are
        // ignored.
        override fun onEvent(name: String, params: Bundle?) {
            when (name) {
                MoneyBottomSheetEvents.PRIMARY_ACTION ->
                    viewModel?.onBottomButtonClicked()

                MoneyBottomSheetEvents.ON_REFRESH_CLICKED -> viewModel?.fetchPageData(true, null)

                MoneyBottomSheetEvents.ON_POINTS_EXHAUSTED -> {
                    // The insufficient-points toast is shown before the view model handles the
                    // exhausted state.
                    showToastSafely(
                        ResourceUtils.getString(
                            R.string.zw_insufficient_points
                        )
                    )
                    viewModel?.onPointsExhausted()
                }

                MoneyBottomSheetEvents.MONEY_TOGGLE_SWITCH_CHANGED -> {
                    // ENABLED is read as a string. Any value other than exactly "true", including
                    // a missing key or null params, clears with true. In both branches the ratio
                    // data is recalculated afterwards.
                    if (params?.getString(MoneyBottomSheetEvents.ENABLED) != "true") {
                        viewModel?.clearSplitHubRatioEntities(true)
                    } else {
                        viewModel?.clearSplitHubRatioEntities(false)
                    }
                    viewModel?.calculateRatioItemDataFromMessageData()
                }
                MoneyBottomSheetEvents.FETCH_PAGE_DATA -> {
                    // With null params, isRefresh is null and becomes false. Load-more data that
                    // is missing or of another type becomes null.
                    val isRefresh = params?.getBoolean(MoneyBottomSheetEvents.IS_REFRESH)
                    val loadMoreData = params?.getSerializable(MoneyBottomSheetEvents.LOAD_MORE_DATA) as? LoadMoreData
                    viewModel?.fetchPageData(isRefresh ?: false, loadMoreData)
                }
            }
        }
    }

}
