package com.library.zomato.ordering.menucart.views

import android.view.View
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartApplyPromoRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartOrderItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartPersonalDetailsRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartPromoAppliedRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartPromoErrorRenderer
import com.zomato.android.zcommons.baseClasses.ScreenEventsProvider
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import android.os.Handler
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSmoothScroller
import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentFailureViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemVH
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.viewModels.AudioPlayerInterface
import com.zomato.android.zcommons.viewModels.AudioRecordingInterface
import com.zomato.library.paymentskit.PaymentsClient
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.views.GoldElementListener
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.CancelTapTrackHelper
import com.library.zomato.ordering.menucart.CancelViewData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import androidx.camera.camera2.internal.SwitchObserver
import com.application.zomato.collections.v14.views.CallbackHolder
import android.widget.RadioButton
import androidx.camera.camera2.internal.compat.s
import com.application.zomato.activities.DispatchingClickListener
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ViewClickDispatcher
import com.application.zomato.zomatoMoney.ClickDispatchListener
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData

/**
 * What the cart screens (the bottom sheet CartFragment and the full page CartFullPageFragment)
 * share: their view model, views and what they show. [setupObservers] joins the view model's live
 * data to the cart's observer pieces (BaseCartFragmentDefaultImpls…, BaseCartFragmentLambda…,
 * Cart…Listener), which call back into the fragment.
 */
interface BaseCartFragment {

    fun getCartViewModel(): CartFragmentViewModel?

    fun getFragmentLifecycleOwner(): LifecycleOwner

    /** The activity the cart is shown in, while it is attached. */
    fun getHostActivity(): FragmentActivity? = (this as Fragment).activity

    /** A back press goes back a page of the cart's own back stack, if it has one; whether it did. */
    fun handleBackPress(): Boolean {
        val manager = (this as Fragment).childFragmentManager
        if (manager.backStackEntryCount == 0) return false
        manager.popBackStack()
        return true
    }

    fun getCartRecyclerView(): RecyclerView = recyclerView

    /** The cart's bottom button (the same as [cartButton]). */
    fun getCartButtonView(): NewCartButton = cartButton

    /**
     * Asks the cart again ([showLoader]: behind its loader), noting [calculateCartSource] on the cart's
     * repository as what started the calculation.
     */
    fun refreshCart(calculateCartSource: String?, showLoader: Boolean) {
        val viewModel = getCartViewModel() ?: return
        viewModel.cartRepo.calculateCartSource = calculateCartSource
        viewModel.refreshCart(showLoader, 0)
    }

    /** The cart's bottom part, which holds its button container. */
    fun getBottomContainer(): View = cartButtonContainer.parent as View

    /** The host's handler of the cart's navigation and refreshes (the menu-cart screen). */
    fun eventHandler(): MenuCartEventHandler = getHostActivity() as MenuCartEventHandler

    /** The same handler, as the pieces that navigate, call back or run a next action name it. */
    fun getCartNavigator(): MenuCartEventHandler = eventHandler()
    fun getCartCallback(): MenuCartEventHandler = eventHandler()
    fun getNextActionHandler(): MenuCartEventHandler = eventHandler()

    /** The cart's bottom button. */
    var cartButton: NewCartButton

    /** The cart list's adapter. */
    var adapter: UniversalAdapter

    /** The cart list. */
    var recyclerView: RecyclerView

    /** Scrolls the cart list to a row. */
    var smoothScroller: LinearSmoothScroller
    var cartButtonContainer: LinearLayout
    var cartConstraintLayout: ConstraintLayout
    var cartFloatingViewContainer: FrameLayout
    var closeButtonContainer: FrameLayout

    /** The close button of the cart (in [closeButtonContainer]), and the page's root view. */
    var closeZButton: ZIconFontTextView
    var cartRoot: FrameLayout

    /** The restaurant header of the cart and its parts. */
    var cartResHeaderLayout: ConstraintLayout
    var cartResButtonContainer: View
    var cartResHeaderLeftButton: ZIconFontTextView
    var cartResToggleButtonContainer: LinearLayout
    var cartResHeaderRightButtonContainer: LinearLayout
    var cartResHeaderRightIconsContainer: LinearLayout
    var cartResHeaderBgImage: ZRoundedImageView
    var cartResHeaderSeparator: ZSeparator
    var cartResHeaderTitle: ZTextView
    var cartResHeaderSubTitle: ZTextView
    var cartResHeaderButton: ZButton
    var cartResHeaderButtonSuffix: ZIconFontTextView

    /** The snippet stuck to the bottom of the cart. */
    var bottomStickySnippetContainer: View
    var bottomStickySnippetView: View
    var bottomStickySnippetVH: CartLocationVH

    /** The delivery location and scheduling rows. */
    var cartLocation: CartLocationVH
    var schedulingHeader: View
    var locationHeaderView: View
    var locationView: View
    var cartHeaderLocation: CartHeaderViewHolder
    var cartScheduling: CartHeaderViewHolder

    /** The row that tells of a failed payment. */
    var paymentFailureView: PaymentFailureViewHolder

    /** The sticky headers above the cart list. */
    var stickyHeadContainer: StickyHeadContainer
    var stickyHeaderView1: View
    var stickyHeaderView2: View
    var stickyHeaderVH1: CartLocationVH
    var stickyHeaderVH2: CartLocationVH
    var stickyCartBillItemView: View
    var stickyCartBillItemSeparator: View
    var stickyCartBillItemVH: CartBillItemVH
    var stickyHeaderSnippetType7: ZHeaderSnippetType7
    var stickyAnimatedHeader: ZAnimatedImageTextSnippetType1
    var stickyHeaderTooltip: TooltipSnippetType2

    /** The confetti played over the cart. */
    var lottieSuccessConfettiView: ZLottieAnimationView

    /** The loader and error overlay of the cart. */
    var overlayView: NitroOverlay<NitroOverlayData>

    /** The voice instructions' player and recorder. */
    var audioPlayerViewModel: AudioPlayerInterface
    var audioRecordingViewModel: AudioRecordingInterface

    /** The screen the cart is shown in. */
    var communicator: CartCommunicator

    /** The cart's gold bar. */
    var goldSnackBarView: GoldElementListener?

    /** The host's closing of the cart, if it takes it. */
    var closeCartActions: CloseCartFragmentActions?

    /** The payment kit's client of the order. */
    var paymentsClient: PaymentsClient?
    var stickyHeaderCallbacks: StickyHeadContainer.HeaderListener?

    /** Posts the cart's delayed work (cleared when the cart goes). */
    var handler: Handler?

    /** Where the cart was opened from, for tracking. */
    var sourceTracking: String?

    /** When the cart was last loaded (ms). */
    var lastUpdatedTime: Long

    /** Who hears the cart's requests to its host, if anyone. */
    fun getCartActionListener(): CartActionListener? = getHostActivity() as? CartActionListener

    /** What the audio instructions snippet observes: the longest recording and the upload address. */
    fun getAudioInstructionsProvider(): AudioInstructionsProvider = requireNotNull(getCartViewModel())
    fun getUploadUrlProvider(): UploadUrlProvider = requireNotNull(getCartViewModel())

    /** The cart list's adapter, as the pieces and the host reach it. */
    fun getRvAdapter(): UniversalAdapter

    /** The renderers of the cart list's rows. */
    fun getRenderers(): List<UniversalViewRenderer<out UniversalRvData>>

    fun getStickyHeaderListener(): StickyHeadContainer.HeaderListener?

    /** Whether this cart is on screen or kept behind the menu, while it has a view model. */
    fun getCartMode(): CartMode?

    /** The view a tooltip of the server's [id] points at, if the cart has it. */
    fun getTooltipAnchorView(id: String?): View?

    fun showGenericBottomSheet(data: GenericBottomSheetData)

    /** Makes a new payment client for the order (after the payment kit's state changed). */
    fun initPaymentsClient()

    /** Runs a server action of the cart. */
    fun resolveAction(data: ActionItemData?)

    fun showToast(message: String?)

    fun openDeeplink(actionData: DeeplinkActionData)

    fun showCustomAlertPopup(customAlertPopupData: CustomAlertPopupData)

    /** The cart's tracking map changed. */
    fun onTrackingMapUpdated(hashMap: LinkedHashMap<*, *>)

    /** Sizes the cart's [view] to the screen, once it is laid out. */
    fun fixDialogHeight(view: View)

    /** The context of the cart page (it is attached). */
    fun getFragmentContext(): Context = (this as Fragment).requireContext()

    /**
     * Inflates the cart page's views into [container] and keeps them (the cart's views and rows'
     * holders); the page's own setup follows.
     */
    fun inflateCartView(container: ViewGroup?): View {
        val view = LayoutInflater.from(getFragmentContext()).inflate(R.layout.fragment_cart_page, container, false)
        recyclerView = view.requireViewById<RecyclerView>(R.id.cart_recycler_view)
        cartButtonContainer = view.requireViewById<LinearLayout>(R.id.cart_button_container)
        cartButton = view.requireViewById<NewCartButton>(R.id.cart_button)
        cartConstraintLayout = view.requireViewById<ConstraintLayout>(R.id.cart_constraint_layout)
        closeButtonContainer = view.requireViewById<FrameLayout>(R.id.close_button_container)
        closeZButton = view.requireViewById<ZIconFontTextView>(R.id.cart_close_button)
        cartRoot = view.requireViewById<FrameLayout>(R.id.cart_root)
        cartResHeaderLayout = view.requireViewById<ConstraintLayout>(R.id.cart_res_header_layout)
        cartResButtonContainer = view.requireViewById<View>(R.id.cart_res_button_container)
        cartResHeaderLeftButton = view.requireViewById<ZIconFontTextView>(R.id.cart_res_header_left_button)
        cartResToggleButtonContainer = view.requireViewById<LinearLayout>(R.id.cart_res_toggle_button_container)
        cartResHeaderRightButtonContainer = view.requireViewById<LinearLayout>(R.id.cart_res_header_right_button_container)
        cartResHeaderRightIconsContainer = view.requireViewById<LinearLayout>(R.id.cart_res_header_right_icons_container)
        cartResHeaderBgImage = view.requireViewById<ZRoundedImageView>(R.id.cart_res_header_bg_image)
        cartResHeaderSeparator = view.requireViewById<ZSeparator>(R.id.cart_res_header_separator)
        cartResHeaderTitle = view.requireViewById<ZTextView>(R.id.cart_res_header_title)
        cartResHeaderSubTitle = view.requireViewById<ZTextView>(R.id.cart_res_header_subtitle)
        cartResHeaderButton = view.requireViewById<ZButton>(R.id.cart_res_header_button)
        cartResHeaderButtonSuffix = view.requireViewById<ZIconFontTextView>(R.id.cart_res_header_button_suffix)
        bottomStickySnippetContainer = view.requireViewById<View>(R.id.bottom_sticky_snippet_container)
        bottomStickySnippetView = view.requireViewById<View>(R.id.bottom_sticky_snippet_view)
        schedulingHeader = view.requireViewById<View>(R.id.scheduling_header)
        locationHeaderView = view.requireViewById<View>(R.id.location_header_view)
        locationView = view.requireViewById<View>(R.id.location_view)
        stickyHeadContainer = view.requireViewById<StickyHeadContainer>(R.id.sticky_head_container)
        stickyHeaderView1 = view.requireViewById<View>(R.id.sticky_header_view_1)
        stickyHeaderView2 = view.requireViewById<View>(R.id.sticky_header_view_2)
        stickyCartBillItemView = view.requireViewById<View>(R.id.sticky_cart_bill_item_view)
        stickyCartBillItemSeparator = view.requireViewById<View>(R.id.sticky_cart_bill_item_separator)
        stickyHeaderSnippetType7 = view.requireViewById<ZHeaderSnippetType7>(R.id.sticky_header_snippet_type7)
        stickyAnimatedHeader = view.requireViewById<ZAnimatedImageTextSnippetType1>(R.id.sticky_animated_header)
        stickyHeaderTooltip = view.requireViewById<TooltipSnippetType2>(R.id.sticky_header_tooltip)
        lottieSuccessConfettiView = view.requireViewById<ZLottieAnimationView>(R.id.lottie_success_confetti_view)
        overlayView = view.requireViewById<NitroOverlay<NitroOverlayData>>(R.id.cart_overlay)
        cartFloatingViewContainer = view.requireViewById<FrameLayout>(R.id.cart_floating_view_container)
        bottomStickySnippetVH = CartLocationVH(view.requireViewById<ZCheckBox>(R.id.bottom_sticky_checkbox), null)
        cartLocation = CartLocationVH(view.requireViewById<ZCheckBox>(R.id.location_checkbox), null)
        stickyHeaderVH1 = CartLocationVH(view.requireViewById<ZCheckBox>(R.id.sticky_header_1_checkbox), null)
        stickyHeaderVH2 = CartLocationVH(view.requireViewById<ZCheckBox>(R.id.sticky_header_2_checkbox), null)
        cartHeaderLocation = CartHeaderViewHolder(locationHeaderView)
        cartScheduling = CartHeaderViewHolder(schedulingHeader)
        paymentFailureView = PaymentFailureViewHolder(view.requireViewById<View>(R.id.cart_payment_failure))
        stickyCartBillItemVH = CartBillItemVH(stickyCartBillItemView)
        smoothScroller = object : LinearSmoothScroller(view.context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        handler = Handler(Looper.getMainLooper())
        return view
    }

    /** The renderers of the cart's rows: its items, the personal details, the applied promo, the promo error and the apply-promo row. */
    fun getViewRenderers(): List<UniversalViewRenderer<out UniversalRvData>> {
        val viewModel = getCartViewModel() ?: return emptyList()
        return listOf(
            CartOrderItemRenderer(viewModel),
            CartPersonalDetailsRenderer(viewModel),
            CartPromoAppliedRenderer(viewModel),
            CartPromoErrorRenderer(viewModel),
            CartApplyPromoRenderer(viewModel),
        )
    }

    /** Sets up the cart list: its adapter of [getRenderers], a vertical layout. */
    fun setupRecyclerView() {
        adapter = UniversalAdapter(getRenderers())
        recyclerView.layoutManager = LinearLayoutManager(getFragmentContext())
        recyclerView.adapter = adapter
    }

    /** Shows the cart list and lets the overlay show the cart's loading and errors. */
    fun setupViews() {
        recyclerView.visibility = View.VISIBLE
        setupObserverForOverlay()
    }

    /** The header's left icon goes back, the cart marked hidden (DispatchingClickListener case 11); the cart button goes to the step it names. */
    fun setupClickListeners() {
        cartResHeaderLeftButton.setOnClickListener(DispatchingClickListener(this, 11))
        cartButton.setOnClickListener {
            val viewModel = getCartViewModel() ?: return@setOnClickListener
            viewModel.cartButtonDataLD.value?.let { data -> viewModel.onCartButtonClicked(data.nextActionType, data) }
        }
    }

    /** The overlay shows what the view model says (loading, an error, nothing); a change of its type lays the cart out again. */
    fun setupObserverForOverlay() {
        val overlayTypePiece = BaseCartFragmentDefaultImpls44(this)
        getCartViewModel()?.overlayLD?.observe(getFragmentLifecycleOwner()) {
            overlayTypePiece(it.overlayType)
            overlayView.setItem(it)
        }
    }

    /** The cart's container under its list: its button container. */
    fun getCartContainer(): View = cartButtonContainer

    /** While an overlay of [type] shows ([isHide] false) the cart's button container hides; it shows again with the overlay hidden. */
    fun updateOverlay(type: Int, isHide: Boolean) {
        cartButtonContainer.visibility = if (isHide) View.VISIBLE else View.GONE
    }

    /** The page's root view, its top container (the restaurant header) and the location snippet stuck to its bottom. */
    fun getFragmentRootView(): View = cartRoot
    fun getTopContainer(): View = cartResHeaderLayout
    fun getLocationSnippetContainer(): View = bottomStickySnippetContainer
    fun getLocationSnippetView(): CartLocationVH = bottomStickySnippetVH

    /** The view model's generic bottom sheets show over the cart. */
    fun setupObserverForBottomSheetAction() {
        getCartViewModel()?.genericBottomSheetLD?.observe(getFragmentLifecycleOwner(), CallbackHolder(this, 7))
    }

    /** Sets up the cart list and its bottom button, which follow the view model's cart. */
    fun setupCartObservers() {
        setupRecyclerView()
        setupClickListeners()
    }

    /** The payment kit's client for the order, made in [context] for the country [countryId] and the [serviceType]. */
    fun createPaymentsClient(context: Context, countryId: String?, serviceType: String?): PaymentsClient =
        PaymentsClient(countryId, serviceType)

    /** Scrolls the cart list to the row [data], when the list has it. */
    fun scrollToItem(data: UniversalRvData?) {
        val index = getRvAdapter().items.indexOf(data ?: return)
        if (index < 0) return
        smoothScroller.targetPosition = index
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /** The cart list's adapter. */
    fun getCartAdapter(): UniversalAdapter = getRvAdapter()

    /** Redraws the row of [data]'s cart line in [adapter] (the row showing the same line). */
    fun updateCartOrderItem(adapter: UniversalAdapter, data: CartOrderUpdateItemData) {
        val row = data.getCartOrderItemData()
        val index = adapter.items.indexOfFirst { it === row || (row.orderItem?.uuid != null && (it as? CartOrderItemData)?.orderItem?.uuid == row.orderItem?.uuid) }
        if (index >= 0) adapter.updateItem(index, row)
    }

    /** Scrolls the cart list to the row whose id [action] names (the action is then consumed). */
    fun scrollToItem(action: ScrollToItemActionData) {
        val row = getRvAdapter().items.firstOrNull { (it as? IdentifiableData)?.id == action.id } ?: return
        scrollToItem(row)
        action.actionConsumed = true
    }

    /** The end times of the cart's timed offers follow the offers the cart has shown; offers that ended go. */
    fun syncTimedOffers() {
        val helper = getCartViewModel()?.sharedRepo?.timedOfferHelper ?: return
        helper.timedOfferDataMap.forEach { (id, offer) -> offer.endTime?.let { helper.offerEndTimeMap[id] = it } }
        val now = System.currentTimeMillis()
        helper.offerEndTimeMap.entries.removeAll { it.value <= now }
    }

    /** A second of the cart's timed offer went by: its timer rows are drawn again. */
    fun onTimedOfferTick() {
        getRvAdapter().items.forEachIndexed { index, row ->
            if (row is TimerSnippetDataType3) getRvAdapter().notifyItemChanged(index)
        }
    }

    /** Lets go of the cart's views when the page's view goes: the list lets go of its rows. */
    fun releaseCartViews() {
        recyclerView.adapter = null
        handler?.removeCallbacksAndMessages(null)
    }

    /** The cart is now on screen ([CartMode.FOREGROUND], which loads it) or kept behind the menu. */
    fun updateCartMode(mode: CartMode) {
        getCartViewModel()?.setCartMode(mode)
    }

    /** Shows the cart's rows again: the rows in [data] when it holds them, else the view model's; unchanged rows are redrawn only when [force]. */
    fun updateCartState(force: Boolean = false, data: Any? = null) {
        val items = (data as? List<*>)?.filterIsInstance<UniversalRvData>() ?: getCartViewModel()?.cartItemsLD?.value ?: return
        if (force || items != getRvAdapter().items) getRvAdapter().replaceData(items)
    }

    /** The cart list's rows. */
    fun getRvItems(): List<UniversalRvData> = getRvAdapter().items

    /** Takes the promo error rows out of the cart list. */
    fun clearErrors() {
        val adapter = getCartRecyclerView().adapter as? UniversalAdapter ?: return
        val rows = adapter.items.filterNot { it is CartPromoErrorData }
        if (rows.size != adapter.items.size) adapter.setData(rows)
    }

    /** The adapter position of the first row on screen. */
    fun currentPosition(): Int =
        (getCartRecyclerView().layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

    /** Scrolls the cart list to its top, smoothly when [fromPosition] is near it. */
    fun scrollToTop(fromPosition: Int) {
        if (fromPosition > SMOOTH_SCROLL_LIMIT) getCartRecyclerView().scrollToPosition(0)
        else getCartRecyclerView().smoothScrollToPosition(0)
    }

    /** Keeps the special instruction of [result] with the order. */
    fun saveSpecialInstructions(result: SpecialInstructionResult) {
        SpecialInstructionListener(this).invoke(result)
    }

    /** A message event of [type]: [first] is its title, [second] its message, shown in a dialog. */
    fun handleTripleEvent(type: Int, first: String, second: String) = showMessageDialog(first, second)

    /** A message event of [type]: [value] is shown as a toast. */
    fun handlePairEvent(type: Int, value: String) = showToast(value)

    /** Shows a dialog of [title] and [message] with an OK button, while the page has its activity. */
    fun showMessageDialog(title: CharSequence?, message: CharSequence?) {
        val activity = getHostActivity() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    /** Shows [dialogData]'s dialog; its positive button goes on to the step it names. */
    fun showCartDialog(dialogData: CartDialogData) {
        val activity = getHostActivity() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle(dialogData.title)
            .setMessage(dialogData.message)
            .setCancelable(dialogData.isCancellable)
            .setPositiveButton(dialogData.positiveButtonText) { _, _ ->
                getCartViewModel()?.nextActionLD?.value = CartNextActionData(dialogData.nextActionType, null)
            }
            .setNegativeButton(dialogData.negativeButtonText, null)
            .show()
    }

    /** Shows the order's cancel dialog of [data]: its cancel button (the tap tracked with [source]) drops the order being placed. */
    fun showCancelDialog(data: CancelDialogData, source: String, trackHelper: CancelTapTrackHelper?) =
        showOrderCancelDialog(data.title?.text, data.message?.text, data.cancelButtonText?.text, source, trackHelper)

    fun showCancelDialogV2(data: OrderPlacePopupData, source: String, trackHelper: CancelTapTrackHelper?) =
        showOrderCancelDialog(data.title?.text, data.subtitle?.text, data.cancelButtonText?.text, source, trackHelper)

    fun showOrderCancelDialog(title: CharSequence?, message: CharSequence?, cancelText: CharSequence?, source: String, trackHelper: CancelTapTrackHelper?) {
        val activity = getHostActivity() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setNegativeButton(cancelText ?: activity.getString(android.R.string.cancel)) { _, _ ->
                trackHelper?.trackCancelTap(source)
                getCartViewModel()?.onOrderCancelled()
            }.show()
    }

    fun showBillItemPopup(popupData: CartBillItemPopupData) = showMessageDialog(popupData.title?.text, popupData.message?.text)

    fun showCustomCartPopup(popupData: CustomCartPopupData) = showMessageDialog(popupData.title?.text, popupData.message?.text)

    fun showPaymentMethodNotApplicableDialog(dialogData: CartPaymentMethodNotApplicableDialogData) =
        showMessageDialog(dialogData.title?.text, dialogData.message?.text)

    /** The cart was cleared: the cart closes. */
    fun onClearCartSuccess() = eventHandler().closeScreen()

    fun handleDeeplinkAction(actionData: DeeplinkActionData) = openDeeplink(actionData)

    /** The cart's floating action button is on: its container shows. */
    fun onCAFobEnabled() {
        cartFloatingViewContainer.visibility = View.VISIBLE
    }

    /** The cart's header rows: the primary one shows [data]. */
    fun updateCartHeaderData(data: CartHeaderData?) =
        bindCartHeader(getPrimaryCartHeaderView(), data, getPrimaryCartHeaderContainer())

    /** Shows the delivery location [data] (hidden without one). */
    fun setLocationData(data: CartLocationData?) {
        locationView.visibility = if (data == null) View.GONE else View.VISIBLE
        cartLocation.setData(data)
    }

    /**
     * Shows the restaurant header [header] (hidden without one): its title and subtitle, its left
     * icon, its bottom button (ClickDispatchListener case 3 runs the button's action) and its toggle.
     */
    fun setResHeaderData(header: CartResHeader?) {
        cartResHeaderLayout.visibility = if (header == null) View.GONE else View.VISIBLE
        header ?: return
        AtomicViewUtils.setTextData(cartResHeaderTitle, ZTextData.create(34, header.title))
        AtomicViewUtils.setTextData(cartResHeaderSubTitle, ZTextData.create(13, header.subtitle))
        AtomicViewUtils.setIconData(cartResHeaderLeftButton, header.leftIcon)
        cartResHeaderLeftButton.visibility = if (header.leftIcon == null) View.GONE else View.VISIBLE
        cartResHeaderButton.setButtonData(header.bottomButton)
        cartResHeaderButton.visibility = if (header.bottomButton == null) View.GONE else View.VISIBLE
        cartResHeaderButton.setOnClickListener(ClickDispatchListener(3, this, header))
        bindToggleButton(header.toggleButton)
    }

    /**
     * Shows the header's toggle [toggle] (hidden without options): a radio per option, the applied one
     * checked; a tap switches to the option not applied (ViewClickDispatcher case 6).
     */
    fun bindToggleButton(toggle: BottomStickySnippetData.FilterRadioSnippetData?) {
        val items = toggle?.items.orEmpty()
        cartResToggleButtonContainer.removeAllViews()
        cartResToggleButtonContainer.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        items.forEach { item ->
            cartResToggleButtonContainer.addView(RadioButton(getFragmentContext()).apply { isChecked = item.isApplied; isClickable = false })
        }
        cartResToggleButtonContainer.setOnClickListener(ViewClickDispatcher(6, this, toggle))
    }

    fun handleGoldAction(data: GoldActionWithTrackingData)

    /** [success] tells whether the payment went through; [failureData] is what the payment kit reports of a failure: the failure row shows after a failure. */
    fun onPaymentResult(success: Boolean, failureData: CartPaymentFailureData?) {
        paymentFailureView.itemView.visibility = if (success) View.GONE else View.VISIBLE
        if (!success) paymentFailureView.bind(failureData) { getCartViewModel()?.retryPayment() }
    }

    /** The gold card row of the cart: added at the end of the list, or taken out when [data] is null. */
    fun showGoldCard(data: GoldCardRVData?) {
        val rows = getRvAdapter().items.filterNot { it is GoldCardRVData }
        getRvAdapter().setData(if (data == null) rows else rows + data)
    }

    /** Who hears about the cart's gold element, if anyone. */
    fun getGoldElementListener(): GoldElementListener? = goldSnackBarView

    /** Shows the tooltip [data] (its title and subtitle) as a toast. */
    fun showTooltip(data: TooltipActionData) =
        showToast(listOfNotNull(data.titleData?.text, data.subtitleData?.text).joinToString("\n"))

    /** The animated header above the cart's rows, while shown. */
    fun getAnimatedHeaderView(): View? = stickyAnimatedHeader

    /** The animated header shows while there is [data]. */
    fun bindAnimatedHeader(data: AnimatedImageTextSnippetDataType1?, view: View?) {
        view?.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    /** The page header of the cart, while shown. */
    var pageHeader: ZHeaderSnippetType7?

    /** The page header shows while there is [data]. */
    fun bindPageHeader(view: View?, data: HeaderSnippetDataType7?) {
        view?.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    /** The tooltip snippet of the cart, while shown. */
    fun getTooltipView(): View? = stickyHeaderTooltip

    /** The tooltip snippet shows while there is [data]. */
    fun bindTooltip(view: View?, data: TooltipSnippetType2Data?) {
        view?.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    /** The primary header row is the delivery location's, the secondary one the scheduling's. */
    fun getPrimaryCartHeaderView(): CartHeaderViewHolder? = cartHeaderLocation
    fun getPrimaryCartHeaderContainer(): View? = locationHeaderView
    fun getSecondaryCartHeaderView(): CartHeaderViewHolder? = cartScheduling
    fun getSecondaryCartHeaderContainer(): View? = schedulingHeader

    /** Shows [data] in the header row [view] (its container hidden without data); a tap runs its action. */
    fun bindCartHeader(view: CartHeaderViewHolder?, data: CartHeaderData?, container: View?) {
        container?.visibility = if (data == null) View.GONE else View.VISIBLE
        view?.itemView?.setOnClickListener { view.onClickAction(data?.clickAction) }
    }

    /** Joins the view model's live data to the cart's observer pieces. */
    fun setupObservers() {
        val owner = getFragmentLifecycleOwner()
        val viewModel = getCartViewModel() ?: return
        viewModel.scrollToTopLD.observe(owner, BaseCartFragmentDefaultImpls42(this).let { piece -> Observer { piece(it) } })
        viewModel.rvVisibilityLD.observe(owner, BaseCartFragmentDefaultImpls43(this).let { piece -> Observer { piece(it) } })
        viewModel.specialInstructionsLD.observe(owner, BaseCartFragmentDefaultImpls46(this).let { piece -> Observer { piece(it) } })
        viewModel.backPressEvent.observe(owner, BaseCartFragmentDefaultImpls49(this).let { piece -> Observer { piece(it) } })
        viewModel.tripleEvent.observe(owner, BaseCartFragmentDefaultImpls53(this).let { piece -> Observer { piece(it) } })
        viewModel.pairEvent.observe(owner, BaseCartFragmentDefaultImpls54(this).let { piece -> Observer { piece(it) } })
        viewModel.cartDialogLD.observe(owner, BaseCartFragmentDefaultImpls58(this).let { piece -> Observer { piece(it) } })
        viewModel.startActivityForResultLD.observe(owner, BaseCartFragmentDefaultImpls66(this).let { piece -> Observer { piece(it) } })
        viewModel.clearCartSuccessEvent.observe(owner, BaseCartFragmentLambda76(this).let { piece -> Observer { piece(it) } })
        viewModel.deeplinkActionLD.observe(owner, BaseCartFragmentLambda84(this).let { piece -> Observer { piece(it) } })
        viewModel.caFobEnabledLD.observe(owner, BaseCartFragmentLambda89(this).let { piece -> Observer { piece(it) } })
        viewModel.customCartPopupLD.observe(owner, BaseCartFragmentDefaultImpls64(this).let { piece -> Observer { piece(it) } })
        viewModel.paymentMethodNotApplicableLD.observe(owner, BaseCartFragmentDefaultImpls65(this).let { piece -> Observer { piece(it) } })
        viewModel.billItemPopupLD.observe(owner, CancellationListener(this).let { piece -> Observer { piece(it) } })
        viewModel.cartHeaderLiveData.observe(owner, CartHeaderDataListener(this).let { piece -> Observer { piece(it) } })
        viewModel.cartPrimaryHeaderLD.observe(owner, CartHeaderTypeListener(this).let { piece -> Observer { piece(it) } })
        viewModel.cartSecondaryHeaderLD.observe(owner, CartHeaderListener(this).let { piece -> Observer { piece(it) } })
        viewModel.hostBackPressLD.observe(owner, BackPressListener(this).let { piece -> Observer { piece(it) } })
        viewModel.dismissCancelDialogLD.observe(owner, BaseCartFragmentLambda83(this).let { piece -> Observer { piece(it) } })
        viewModel.cartLocationLD.observe(owner, LocationDataListener(this).let { piece -> Observer { piece(it) } })
        viewModel.cartResHeaderLiveData.observe(owner, ResHeaderListener(this).let { piece -> Observer { piece(it) } })
        viewModel.toggleButtonLiveData.observe(owner) { bindToggleButton(it) }
        viewModel.goldActionLD.observe(owner, BaseCartFragmentDefaultImpls57(this).let { piece -> Observer { piece(it) } })
        viewModel.paymentResultLD.observe(owner, BaseCartFragmentDefaultImpls60(this).let { piece -> Observer { piece(it) } })
        viewModel.goldCardLD.observe(owner, BaseCartFragmentDefaultImpls47(this).let { piece -> Observer { piece(it) } })
        viewModel.tooltipLD.observe(owner, BaseCartFragmentDefaultImpls70(this).let { piece -> Observer { piece(it) } })
        viewModel.animatedHeaderLD.observe(owner, AnimatedHeaderListener(this).let { piece -> Observer { piece(it) } })
        viewModel.pageHeaderLD.observe(owner, PageHeaderListener(this).let { piece -> Observer { piece(it) } })
        viewModel.tooltipSnippetLD.observe(owner, TooltipListener(this).let { piece -> Observer { piece(it) } })
        viewModel.goldElementLD.observe(owner, BaseCartFragmentDefaultImpls71(this).let { piece -> Observer { piece(it) } })
        viewModel.refreshCartEvent.observe(owner, BaseCartFragmentDefaultImpls48(this).let { piece -> Observer { piece(it) } })
        viewModel.closeScreenEvent.observe(owner, BaseCartFragmentDefaultImpls50(this).let { piece -> Observer { piece(it) } })
        viewModel.openUriLD.observe(owner, BaseCartFragmentDefaultImpls51(this).let { piece -> Observer { piece(it) } })
        viewModel.locationSearchLD.observe(owner, BaseCartFragmentDefaultImpls7(this).let { piece -> Observer { piece(it) } })
        viewModel.goldPlanPageLD.observe(owner, BaseCartFragmentDefaultImpls59(this).let { piece -> Observer { piece(it) } })
        viewModel.newUserLocationLD.observe(owner, BaseCartFragmentLambda8(this).let { piece -> Observer { piece(it) } })
        viewModel.oosRecommendationLD.observe(owner, BaseCartFragmentLambda85(this).let { piece -> Observer { piece(it) } })
        viewModel.specialInstructionsV2LD.observe(owner, BaseCartFragmentLambda88(this).let { piece -> Observer { piece(it) } })
        viewModel.cartButtonVisibilityLD.observe(owner, BaseCartFragmentDefaultImpls40(this).let { piece -> Observer { piece(it) } })
        viewModel.popPremiumCheckoutLD.observe(owner, BaseCartFragmentLambda80(this).let { piece -> Observer { piece(it) } })
        viewModel.refreshMenuEvent.observe(owner) { eventHandler().refreshMenu() }
        viewModel.hostActionLD.observe(owner) { eventHandler().handleAction(it) }
        viewModel.cartItemsLD.observe(owner) { getRvAdapter().setData(it) }
        viewModel.cartButtonDataLD.observe(owner) { cartButton.setTitle(it?.title?.text) }
        viewModel.cartModeEvent.observe(owner, SwitchObserver(viewModel, 12))
        viewModel.cartRefreshStateLD.observe(owner, BaseCartFragmentDefaultImpls45(this).let { piece -> Observer { piece(it) } })
        viewModel.rowActionLD.observe(owner, BaseCartFragmentDefaultImpls52(this).let { piece -> Observer { piece(it) } })
        viewModel.cartEventLD.observe(owner, BaseCartFragmentDefaultImpls61(this).let { piece -> Observer { piece(it) } })
        viewModel.resolveActionLD.observe(owner, BaseCartFragmentDefaultImpls67(this).let { piece -> Observer { piece(it) } })
        viewModel.snippetActionLD.observe(owner, BaseCartFragmentDefaultImpls69(this).let { piece -> Observer { piece(it) } })
        viewModel.globalStateLD.observe(owner, BaseCartFragmentLambda74(this).let { piece -> Observer { piece(it) } })
        viewModel.noCvvFlowLD.observe(owner, BaseCartFragmentLambda77(this).let { piece -> Observer { piece(it) } })
        viewModel.loaderCompletionEvent.observe(owner, BaseCartFragmentLambda78(this).let { piece -> Observer { piece(it) } })
        viewModel.premiumCheckoutLD.observe(owner, BaseCartFragmentLambda79(this).let { piece -> Observer { piece(it) } })
        viewModel.premiumCheckoutStateLD.observe(owner, BaseCartFragmentLambda81(this).let { piece -> Observer { piece(it) } })
        viewModel.premiumCheckoutPaidLD.observe(owner, BaseCartFragmentLambda82(this).let { piece -> Observer { piece(it) } })
        viewModel.cancelDialogLD.observe(owner, BaseCartFragmentDefaultImpls55(this).let { piece -> Observer { piece(it) } })
        viewModel.cancelDialogV2LD.observe(owner, BaseCartFragmentDefaultImpls56(this).let { piece -> Observer { piece(it) } })
        viewModel.cartCalculationEvent.observe(owner, BaseCartFragmentDefaultImpls62(this).let { piece -> Observer { piece(it) } })
        viewModel.cartCalculationStatusLD.observe(owner, BaseCartFragmentDefaultImpls63(this).let { piece -> Observer { piece(it) } })
        viewModel.nextActionLD.observe(owner, NextActionListener(this).let { piece -> Observer { piece(it) } })
        (getHostActivity() as? ScreenEventsProvider)?.getActivityResultEvent()?.observe(owner) { event ->
            event.getContentIfNotHandled()?.let { viewModel.onActivityResult(it) }
        }
        viewModel.updateCartLiveData.observe(owner) { data ->
            getCartRecyclerView().post { BaseCartFragmentDefaultImpls4(this, data)(getCartRecyclerView()) }
            // The cart's tour shows by its row once the rows are drawn (s case 1).
            data.tourData?.let { tour -> getCartRecyclerView().post(s(this, 1, tour, getHostActivity()?.window)) }
        }
        viewModel.cartOrderUpdateLD.observe(owner, CartOrderUpdateListener(this).let { piece -> Observer { piece(it) } })
        viewModel.locationChangedEvent.observe(owner, BaseCartFragmentLambda73(this).let { piece -> Observer { location -> location?.let(piece) } })
        viewModel.itemInstructionsLD.observe(owner, BaseCartFragmentDefaultImpls41(this).let { piece -> Observer { piece(it) } })
        viewModel.bottomStickyLocationLD.observe(owner, BaseCartFragmentLambda75(this).let { piece -> Observer { piece(it) } })
    }

    companion object {
        /** Beyond this many rows the list jumps to the top instead of scrolling through them. */
        const val SMOOTH_SCROLL_LIMIT = 20
    }
}
