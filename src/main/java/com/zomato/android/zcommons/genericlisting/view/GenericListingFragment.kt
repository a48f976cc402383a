/*
 * Shows a listing page loaded from a url. The fragment reads its arguments, which arguments()
 * writes, builds a GenericListingRepository with the snippet-aware gson, and gets a
 * GenericListingViewModelImpl through its factory. The view model's live data then drive the
 * title, background, overlay, list, bottom button and blockers. Each snippet renderer calls back
 * into the fragment through the interaction interfaces, and the fragment passes the snippet's
 * action, tagged with its type name, to the view model's onActionClicked. Actions the view model
 * emits run through handleBlockerAction, and nothing reaches the view model until onViewCreated
 * has set viewModel.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.handleClickAction
import com.application.zomato.bookmarks.views.actionsheets.SwitchingLiveDataObserver
import com.application.zomato.brandreferral.view.ObserverDispatcher2
import com.application.zomato.newRestaurant.view.ObserverDispatcher
import com.application.zomato.tabbed.home.HomeDispatchObserver
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerInteraction
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.FaqCardRenderer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.library.zomato.commonskit.ApiServiceProvider
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemByActionData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.repository.GenericListingRepository
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModelImpl
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34Renderer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Renderer
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2VR
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteInteraction
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipInteraction
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4SnippetRenderer
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsRenderer
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsView
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.SnippetResponseDataDeserializer
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshHelper

/**
 * The generic listing page's content: its header title, the list of the page's snippets and the
 * overlay (loading, failure with retry) over it. The page is loaded from the url in its arguments.
 */
class GenericListingFragment : Fragment(), TimerSnippetType2.Interaction, CancelOrderTimerInteraction,
    ToggleVoteInteraction, TooltipInteraction, TransactionTabsView.TransactionTabInteraction {

    companion object {
        /**
         * The argument keys are shared by arguments() and onViewCreated. Changing a key on only
         * one side makes that argument read back as null.
         */
        private const val URL = "url"
        private const val POST_PARAMS = "post_params"
        private const val HEADER_DATA = "header_data"
        private const val POST_BODY = "post_body"
        private const val BG_COLOR = "bg_color"
        private const val CATEGORY = "category"
        private const val IS_V18 = "is_v18"

        /** The data class of each snippet type that a listing page shows (see [renderers]). */
        val snippetTypes: Map<String, Class<*>> = mapOf(
            "timer_snippet_type_2" to TimerSnippetDataType2::class.java,
            "cancel_order_timer" to CancelOrderTimerData::class.java,
            "qd_faq_card" to FaqCardData::class.java,
            "toggle_vote_snippet" to ToggleVoteSnippetData::class.java,
            "tooltip_type_4_snippet" to TooltipDataType4::class.java,
            "transaction_tabs" to TransactionTabsData::class.java,
            "order_history_snippet_type_2" to OrderHistorySnippetType2Data::class.java,
            "v3_image_text_snippet_type34" to V3ImageTextSnippetType34Data::class.java,
        )

        /** Reads a listing page: each snippet's data as the class of its snippet type, each action's as the class of its type (the app's shared mapping). */
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(SnippetResponseData::class.java, SnippetResponseDataDeserializer(snippetTypes))
            .registerTypeAdapter(ActionItemData::class.java, ApiServiceProvider.actionDeserializer)
            .create()

        /** The arguments of the page that [url] loads (see GenericListingActivity.launch). */
        fun arguments(
            url: String?, postParams: String?, headerData: HeaderData?, postBody: String?,
            bgColor: ColorData?, category: String?, isV18: Boolean?
        ) = Bundle().apply {
            // A null url is stored as is; the repository later turns it into an empty string when
            // it posts.
            putString(URL, url)
            putString(POST_PARAMS, postParams)
            // HeaderData and ColorData travel as Serializable, and each reader casts with as?, so
            // a missing or differently typed value reads as null.
            putSerializable(HEADER_DATA, headerData)
            putString(POST_BODY, postBody)
            putSerializable(BG_COLOR, bgColor)
            putString(CATEGORY, category)
            // The key is written only for a non-null isV18, so a bundle made without it has no
            // such entry at all.
            isV18?.let { putBoolean(IS_V18, it) }
        }
    }

    /**
     * This stays null until onViewCreated, so every interaction callback uses ?. and does nothing
     * when it fires earlier.
     */
    var viewModel: GenericListingViewModel? = null

    /** What runs the page's actions: its view model. */
    val genericListingLogic: GenericListingViewModel?
        get() = viewModel
    /**
     * The adapter is set in onViewCreated and fed by combinedLiveData.
     */
    var adapter: UniversalAdapter? = null
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null

    /** The colour the page's shown overlay takes: the page's background colour that it was opened with. */
    val overlayBgColor: ColorData?
        get() = arguments?.getSerializable(BG_COLOR) as? ColorData
    var recyclerView: RecyclerView? = null
    var pullToRefreshHelper: PullToRefreshHelper? = null

    /** The page's button under the list (shown with the page's button data). */
    var actionButton: ZButton? = null

    /** The module that opened the page ("Zomato", "walletkit" …). */
    val source: String?
        get() = arguments?.getString(CATEGORY)

    /** The renderer of each snippet type in [snippetTypes]. */
    private fun renderers(): List<UniversalViewRenderer<out UniversalRvData>> = listOf(
        TimerSnippetType2VR(this, ZLifecycleObserver().also { it.attachTo(viewLifecycleOwner.lifecycle) }),
        CancelOrderTimerRenderer(this),
        FaqCardRenderer(),
        ToggleVoteSnippetRenderer(this),
        TooltipType4SnippetRenderer(this),
        TransactionTabsRenderer(this),
        OrderHistorySnippetType2Renderer(null),
        ZV3ImageTextSnippetType34Renderer(null),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_generic_listing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A new repository is built on every view creation. The factory uses it only when the
        // provider has no view model stored for this fragment yet; an existing view model keeps
        // its own repository.
        val repository = GenericListingRepository(args.getString(URL), args.getString(POST_PARAMS), args.getString(POST_BODY), gson)
        // The header from the arguments is the factory's starting header; the view model can
        // replace it once a page brings its own.
        val viewModel = ViewModelProvider(this, GenericListingViewModelImpl.Factory(repository, args.getSerializable(HEADER_DATA) as? HeaderData))
            .get(GenericListingViewModelImpl::class.java)
        this.viewModel = viewModel
        (args.getSerializable(BG_COLOR) as? ColorData)?.hex?.let { view.setBackgroundColor(Color.parseColor(it)) }

        // renderers() attaches its lifecycle observer to viewLifecycleOwner, so the adapter must
        // be built here after the view exists, not in onCreate.
        val adapter = UniversalAdapter(renderers())
        this.adapter = adapter
        view.requireViewById<RecyclerView>(R.id.generic_listing_rv).let {
            recyclerView = it
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            // Each snippet keeps the spacing that the page's mapping gave it.
            it.addItemDecoration(ItemSpacingDecoration(object : ItemSpacingDecoration.SpacingProvider {
                // This is asked per position. Items that are not a SpacingConfigurationHolder give
                // null spacing.
                override fun getSpacingConfiguration(itemPosition: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
                    (adapter.getItem(itemPosition) as? SpacingConfigurationHolder)?.spacingConfiguration
            }))
        }
        // requireViewById throws if the layout lacks the view. The action button uses
        // findViewById, so it may be null.
        val overlay = view.requireViewById<BaseNitroOverlay<NitroOverlayData>>(R.id.generic_listing_overlay)
        nitroOverlay = overlay
        actionButton = view.findViewById(R.id.generic_listing_action_button)
        val title = view.requireViewById<TextView>(R.id.generic_listing_title)

        // The opening action's header, until a page brings its own.
        viewModel.headerLiveData.observe(viewLifecycleOwner) { header -> header?.title?.text?.let { title.text = it } }
        viewModel.bgColorLiveData?.observe(viewLifecycleOwner) { color -> color?.hex?.let { view.setBackgroundColor(Color.parseColor(it)) } }
        viewModel.nitroOverlayLiveData.observe(viewLifecycleOwner, SwitchingLiveDataObserver(this, 22))
        // Of each pair from combinedLiveData only the second value, the row list, reaches the
        // adapter.
        viewModel.combinedLiveData.observe(viewLifecycleOwner) { (_, list) -> adapter.setData(list) }
        viewModel.openPageEvent.observe(viewLifecycleOwner, HomeDispatchObserver(this, 20))
        viewModel.bottomButtonLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 22))
        // These observers receive this fragment along with a number, and act on it when their live
        // data change.
        viewModel.blockerItemsLiveData.observe(viewLifecycleOwner, ObserverDispatcher2(this, 17))
        // The snippets' other actions (a vote, the cancel timer's button …) run as order tracking runs its own.
        viewModel.actionLiveData.observe(viewLifecycleOwner) { handleBlockerAction(it, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null) }
        // The page is fetched on first creation, or when the view model holds no rows yet. A
        // recreated view whose surviving view model already has rows shows them without a new
        // call.
        if (savedInstanceState == null || viewModel.rvLiveData.value == null) viewModel.fetchData()
    }

    /** A finished timer's action goes to the page's view model. */
    override fun onTimerSnippetType2Finished(finishAction: ActionItemData?) {
        // The second argument is the snippet's type name, the same string as its key in
        // snippetTypes, so the view model knows where the action came from.
        viewModel?.onActionClicked(finishAction, "timer_snippet_type_2")
    }

    override fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData) {
        // A button with no click action, or no button, passes null to the view model.
        viewModel?.onActionClicked(data.button?.clickAction, "cancel_order_timer")
    }

    /** The cancel window has closed: the page is loaded again to show the order as it now stands. */
    override fun onCancelOrderTimerEnd(data: CancelOrderTimerData) {
        // refresh loads the page again rather than running any action of the snippet.
        viewModel?.refresh()
    }

    override fun onCancelOrderTimerSnippetClicked(data: ActionItemData) {
        // A tap on the snippet itself carries its action directly, unlike the button path above.
        viewModel?.onActionClicked(data, "cancel_order_timer")
    }

    override fun onLeftButtonClicked(data: ToggleVoteSnippetData?) {
        // The button data depends on the snippet's state. Only the string "final" selects the
        // final button; any other state, null included, uses the initial one. Example: state
        // "final" gives leftFinalButton, and state "pending" gives leftInitialButton.
        val leftButton = if (data?.state == "final") data?.leftFinalButton else data?.leftInitialButton
        viewModel?.onActionClicked(leftButton?.clickAction, "toggle_vote_snippet")
    }

    override fun onRightButtonClicked(data: ToggleVoteSnippetData?) {
        // The right button has a single data field and no state switch.
        viewModel?.onActionClicked(data?.rightButton?.clickAction, "toggle_vote_snippet")
    }

    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        // This callback receives actions from tooltip type 4 snippets, so they are tagged with
        // that type name.
        viewModel?.onActionClicked(actionItemData, "tooltip_type_4_snippet")
    }

    override fun onTransactionTabSelected(category: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {
        // The selected tab's own click action is passed on. The empty-state data is not used here.
        viewModel?.onActionClicked(category.clickAction, "transaction_tabs")
    }

    /**
     * Runs the page's [action] (a blocker's, what the page asks before it is used, or a snippet's):
     * the app's resolver first, what it leaves in the [flowType] flow; [callback] hears its server call.
     */
    fun handleBlockerAction(action: ActionItemData?, flowType: FLOW_TYPE, callback: ActionCallback?) {
        // The action needs a live activity. When the fragment is detached, or its activity is
        // finishing or destroyed, the action is dropped.
        val activity = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        // A null action runs nothing. The app's click handler is tried first, and only when it
        // returns false does the resolver run the action in the given flow.
        if (action != null && !handleClickAction(activity, action, callback, null, null)) {
            resolveActionItemByActionData(action, activity, callback, flowType = flowType)
        }
    }
}
