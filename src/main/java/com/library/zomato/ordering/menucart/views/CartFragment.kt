/*
 * Hosts the cart as a bottom-sheet dialog fragment and wires its views to a CartFragmentViewModel.
 * onAttach takes the CartCommunicator from the host and reads CartInitDataProvider; if that data
 * is present, it builds a payments client, the cart view model and the audio player and recorder
 * view models, and shares the client with the promo payment singleton. onCreateView inflates and
 * styles the sheet, and onActivityCreated registers the observers before it calls onViewsReady.
 * The observers place the order and close the activity, play duplicate-view animations once per
 * key and scroll the list. Action callbacks either pass ActionItemData to the view model or show
 * bottom sheets, snippet dialogs and popups, and onDestroy and onDestroyView release the cart,
 * timer and handler.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.feedingindia.cartPage.view.MultiTypeObserver
import com.application.zomato.language.sideProfile.ViewClickDispatcher
import com.application.zomato.qrScanner.view.ClickActionRouter
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.GoldActionHelper
import com.library.zomato.ordering.menucart.gold.views.GoldElementListener
import com.library.zomato.ordering.menucart.repo.CartInitDataProvider
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentFailureViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.newpromos.repo.CartPromoSingletonPaymentModel
import com.library.zomato.ordering.utils.GlobalMinuteTimer
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.apiservice.CommonsApiService
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetActionListener
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioPlayerInterface
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingInterface
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.paymentskit.PaymentsClient
import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ButtonStyleUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

/**
 * Apart from cartFloatingViewContainer, this class assigns none of its lateinit view overrides.
 * Reading one before it is set throws UninitializedPropertyAccessException, so the view code here
 * has to run only after inflateCartView.
 */
class CartFragment : BaseBottomSheetProviderFragment(), BaseCartFragment, GenericSnippetActionListener,
    GenericBottomSheetInteraction {

    override lateinit var cartResHeaderLayout: ConstraintLayout
    override lateinit var cartResButtonContainer: View
    override lateinit var cartResHeaderLeftButton: ZIconFontTextView
    override lateinit var cartResToggleButtonContainer: LinearLayout
    override lateinit var cartResHeaderRightButtonContainer: LinearLayout
    override lateinit var cartResHeaderRightIconsContainer: LinearLayout
    override lateinit var cartResHeaderBgImage: ZRoundedImageView
    override lateinit var cartResHeaderSeparator: ZSeparator
    override lateinit var cartFloatingViewContainer: FrameLayout
    override lateinit var bottomStickySnippetContainer: View
    override lateinit var cartLocation: CartLocationVH
    override lateinit var schedulingHeader: View
    override lateinit var locationHeaderView: View
    override lateinit var locationView: View
    /**
     * The duplicateViewAnimationLD observer drives this animator, one per fragment.
     */
    val duplicateViewAnimator: DuplicateViewAnimatorImpl = DuplicateViewAnimatorImpl()
    override lateinit var recyclerView: RecyclerView
    override lateinit var smoothScroller: LinearSmoothScroller
    override lateinit var paymentFailureView: PaymentFailureViewHolder
    override lateinit var stickyHeadContainer: StickyHeadContainer
    /**
     * Holds the most recent dialog that handleGoldAction opened, so that handleSnippetAction can
     * dismiss it. It stays null until such a dialog has been shown.
     */
    var genericSnippetDialog: GenericSnippetDialogFragment? = null
    override lateinit var cartConstraintLayout: ConstraintLayout
    override lateinit var lottieSuccessConfettiView: ZLottieAnimationView
    override lateinit var bottomStickySnippetView: View
    override var goldSnackBarView: GoldElementListener? = null
    override lateinit var closeButtonContainer: FrameLayout
    override lateinit var closeZButton: ZIconFontTextView
    override lateinit var cartRoot: FrameLayout
    override lateinit var audioPlayerViewModel: AudioPlayerInterface
    override lateinit var audioRecordingViewModel: AudioRecordingInterface
    override lateinit var communicator: CartCommunicator
    override var closeCartActions: CloseCartFragmentActions? = null
    override var paymentsClient: PaymentsClient? = null

    // Non-positive heights fall back to the default of 150.
    var defaultHeight: Int = 150
        set(value) {
            // For example, setting 0 or -5 stores 150, and setting 300 stores 300.
            field = if (value <= 0) 150 else value
        }

    override lateinit var stickyHeaderView1: View
    override lateinit var stickyHeaderView2: View
    override lateinit var stickyCartBillItemView: View
    override lateinit var stickyCartBillItemSeparator: View
    override lateinit var stickyHeaderSnippetType7: ZHeaderSnippetType7
    override lateinit var stickyAnimatedHeader: ZAnimatedImageTextSnippetType1
    override lateinit var stickyHeaderTooltip: TooltipSnippetType2
    override lateinit var stickyHeaderVH1: CartLocationVH
    override lateinit var stickyCartBillItemVH: CartBillItemVH
    override lateinit var cartResHeaderTitle: ZTextView
    override lateinit var cartResHeaderSubTitle: ZTextView
    override lateinit var cartResHeaderButton: ZButton
    override lateinit var cartResHeaderButtonSuffix: ZIconFontTextView
    override lateinit var stickyHeaderVH2: CartLocationVH
    override var stickyHeaderCallbacks: StickyHeadContainer.HeaderListener? = null
    override var handler: Handler? = null

    override var pageHeader: ZHeaderSnippetType7? = null
    override var sourceTracking: String? = null
    override var lastUpdatedTime: Long = 0

    override lateinit var cartHeaderLocation: CartHeaderViewHolder
    override lateinit var cartScheduling: CartHeaderViewHolder
    override lateinit var bottomStickySnippetVH: CartLocationVH
    override lateinit var overlayView: NitroOverlay<NitroOverlayData>
    /**
     * getMaxDialogHeight uses this ratio to cap the sheet at a fraction of the screen height.
     */
    val screenHeightRatio: Double = 0.9
    var scrollOffset: Int = 0
    var cartItemCount: Int = 0

    /**
     * This stays null when onAttach finds no CartInitDataProvider. Every use goes through a
     * null-safe call, so without that data the observers and action handlers do nothing.
     */
    private var viewModel: CartFragmentViewModel? = null
    /**
     * These observers are made once with the fragment, so the getters below always return the same
     * instances.
     */
    private val eventLiveData: Observer<Any?> = MultiTypeObserver(this, 16)
    private val actionLiveData: Observer<Any?> = ObserverDispatcher3(this, 12)

    fun getViewModel(): CartFragmentViewModel? {
        return viewModel
    }

    override fun getCartViewModel(): CartFragmentViewModel? {
        return getViewModel()
    }

    fun getEventLiveData(): Observer<Any?> {
        return eventLiveData
    }

    fun getActionLiveData(): Observer<Any?> {
        return actionLiveData
    }

    override lateinit var adapter: UniversalAdapter

    override lateinit var cartButtonContainer: LinearLayout

    override lateinit var cartButton: NewCartButton

    override fun getRvAdapter(): UniversalAdapter = adapter

    override fun getRenderers(): List<UniversalViewRenderer<out UniversalRvData>> =
        getViewRenderers()

    override fun getStickyHeaderListener(): StickyHeadContainer.HeaderListener? = stickyHeaderCallbacks

    /**
     * Returns null when the view model or its repository has no cart mode to give.
     */
    override fun getCartMode(): CartMode? = getViewModel()?.cartRepo?.cartMode

    /**
     * This is the view's lifecycle, so calling it when no view exists throws
     * IllegalStateException.
     */
    override fun getFragmentLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    fun getFragmentActivity(): FragmentActivity = requireActivity()

    override fun getFragmentContext(): Context = requireContext()

    fun getMaxDialogHeight(): Int = (ViewUtils.getScreenHeight() * screenHeightRatio).toInt()

    /**
     * The host context must implement CartCommunicator, or attaching throws. The rest of the setup
     * runs only when CartInitDataProvider data is available.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        communicator = context as? CartCommunicator
            ?: throw Exception("CoreFeaturesInteractionListener not attached")
        // A host that doesn't implement CloseCartFragmentActions leaves closeCartActions null.
        if (activity is CloseCartFragmentActions) {
            closeCartActions = activity as CloseCartFragmentActions
        }

        val configData = get(CartInitDataProvider::class.java)
        configData?.let {
            // When the argument is missing or is not a CartMode, the mode falls back to
            // FOREGROUND.
            val cartMode = arguments?.getSerializable("cart_mode") as? CartMode ?: CartMode.FOREGROUND

            // The country id is passed to the client as a string, together with the service type.
            paymentsClient = createPaymentsClient(
                context,
                it.countryId.toString(),
                it.serviceType
            )

            val factory = CartFragmentViewModel.Factory(cartMode, paymentsClient!!, configData, get(CartRepoImpl::class.java))
            // The provider is scoped to this fragment, so an existing view model is returned
            // unchanged and the factory is used only when the view model is first created.
            viewModel = ViewModelProvider(this, factory).get(CartFragmentViewModel::class.java)

            audioPlayerViewModel =
                ViewModelProvider(this).get(AudioPlayerViewModel::class.java)

            // The cache path given to the recorder is null when the external cache dir is
            // unavailable.
            audioRecordingViewModel = ViewModelProvider(
                this,
                AudioRecordingViewModel.Factory(
                    context.externalCacheDir?.absolutePath,
                    RetrofitHelper.createService(CommonsApiService::class.java, "Zomato")
                )
            ).get(AudioRecordingViewModel::class.java)

            if (viewModel != null) {
                arguments?.getBoolean("expanded", true)
            }

            // The promo singleton gets the same client and instrument as the cart, and any pending
            // payment data it held from before is cleared.
            CartPromoSingletonPaymentModel.getInstance()?.let { model ->
                model.paymentsClient = paymentsClient
                model.paymentInstrument = configData.paymentDataProvider.paymentInstrument
                model.pendingPaymentData = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Puts the dialog on a transparent background style before its view is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundBottomSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The close button and layout fields are read right after this call, so the inflation has
        // to come first.
        val view = inflateCartView(container)

        closeButtonContainer.visibility = View.VISIBLE
        closeButtonContainer.setOnClickListener(ClickActionRouter(this, 12))
        AtomicViewUtils.applyBackgroundColor(closeZButton, ResourceUtils.getColor(R.color.sushi_black), null, null)
        closeZButton.setOnClickListener(ViewClickDispatcher(this, 13))
        ButtonStyleUtils.applyDefaultStyle(closeZButton)

        // Clipping the layout to the outline from CartOutlineProvider trims child views to that
        // shape.
        cartConstraintLayout.outlineProvider = CartOutlineProvider()
        cartConstraintLayout.clipToOutline = true

        cartFloatingViewContainer = view.requireViewById<FrameLayout>(R.id.cart_floating_view_container)
        // This replaces the dialog window's default background with the cart sheet colour; the
        // call does nothing when no dialog exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(R.color.cart_bottom_sheet_background)))

        val horizontalPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        AtomicViewUtils.setViewPadding(horizontalPadding, 0, view)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The order matters: views and observers are set up first and onViewsReady comes last, so
        // that anything the view model emits from it already has an observer.
        setupDialogViews(view)
        setupObservers()

        setupObserverForBottomSheetAction()
        setupObserverForOverlay()
        setupCartObservers()
        getViewModel()?.onViewsReady()
    }

    fun setupDialogViews(view: View?) {
        view?.findViewById<View>(R.id.goldSnackBarContainer)?.let {
            // The gold snack bar listener is created only when the layout has its container, and
            // it keeps a view model that may be null.
            goldSnackBarView = GoldElementListener(it, getViewModel())
        }
    }

    override fun setupObservers() {
        // The interface's default observers are registered first, and those specific to this
        // fragment are added after them.
        super<BaseCartFragment>.setupObservers()
        communicator.getCartUpdatedEvent()?.observe(viewLifecycleOwner, DispatchingObserver(this, 10))

        // When an order is placed, the order is marked in preferences, reported to the view model
        // and passed to the success handler. Then the cart is cleared and the host activity is
        // finished.
        viewModel?.makeOrderResponseLD?.observe(viewLifecycleOwner, EventObserver<MakeOnlineOrderResponse> { response ->
            val context = context
            // These three steps need a context and are skipped once the fragment is detached, but
            // the cart cleanup and finish below still run.
            if (context != null) {
                BasePreferencesManager.putBoolean("is_from_cart_make_order", true)
                viewModel?.onOrderPlaced(response.orderSuccessData)
                ZUtil.handleOrderSuccess(context, response, arguments?.getString("source_tracking"))
            }
            // With multi-cart enabled, only this restaurant's cart is removed, and only if
            // initModel exists. Otherwise the cart with this identifier is cleared.
            if (AeroBarHelper.isMultiCartAeroBarEnabled()) {
                viewModel?.initModel?.let { initModel ->
                    ZUtilKT.removeCartForRes(initModel.resId, viewModel?.initModel?.cartIdentifier)
                }
            } else {
                ZUtilKT.clearCart(viewModel?.initModel?.cartIdentifier)
            }
            activity?.finish()
        })

        viewModel?.cartActionEvent?.observe(viewLifecycleOwner, ActionSheetObserver(this, 12))
        viewModel?.cartUpdateLD?.observe(viewLifecycleOwner, ObserverDispatcher2(this, 11))

        // A pair with no animator data is ignored. The first element is the key used to remember
        // that an animation has already played.
        viewModel?.duplicateViewAnimationLD?.observe(viewLifecycleOwner) { pair ->
            val animatorData = pair.second ?: return@observe
            val key = pair.first
            if (animatorData.shouldShowAnimation == true) {
                // Animation is skipped once it has been marked as played for this key.
                val alreadyPlayed = viewModel?.shouldAnimateMap?.get(key) == false
                // For example, for a key that is not yet in the map, get returns null, which is
                // not false, so the animation plays and false is stored. A second emission with
                // that key is then skipped. A null key is never stored, so it plays every time.
                if (!alreadyPlayed) {
                    duplicateViewAnimator.startAnimation(animatorData)
                    if (key != null) {
                        viewModel?.shouldAnimateMap?.put(key, false)
                    }
                }
            }
        }

        viewModel?.scrollToItemLD?.observe(viewLifecycleOwner) { data ->
            scrollToItem(data)
        }
    }

    /**
     * A place_order action reuses the current cart button data to press the cart button. Nothing
     * happens if that data is null. Every other non-null action goes to the view model.
     */
    override fun onBottomSheetAction(data: ActionItemData?) {
        if (data?.actionType == "place_order") {
            viewModel?.cartButtonDataLD?.value?.let { buttonData ->
                viewModel?.onCartButtonClicked(buttonData.nextActionType, buttonData)
            }
        } else if (data != null) {
            viewModel?.handleActionItem(data, null)
        }
    }

    override fun handleSnippetAction(data: ActionItemData?) {
        // Only these three action types are handled here. Any other type falls through to the view
        // model below.
        when (data?.actionType) {
            "dismiss" -> {
                genericSnippetDialog?.dismiss()
                return
            }
            "remove_pro" -> {
                genericSnippetDialog?.dismiss()
                viewModel?.updateGoldPlan(null)
                return
            }
            "dismiss_page" -> {
                genericSnippetDialog?.dismiss()
                // dismiss_page closes the dialog and then handles the nested action data. If that
                // data is not an ActionItemData, the recursive call receives null and does
                // nothing.
                handleSnippetAction(data?.actionData as? ActionItemData)
                return
            }
        }
        if (data != null) {
            viewModel?.handleActionItem(data, null)
        }
    }

    override fun resolveAction(data: ActionItemData?) {
        getViewModel()?.handleActionItem(data, null)
    }

    /**
     * Null or blank messages show no toast.
     */
    override fun showToast(message: String?) {
        if (!message.isNullOrBlank()) {
            Toast.makeText(getFragmentContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun openDeeplink(actionData: DeeplinkActionData) {
        Utils.openDeeplink(getFragmentContext(), actionData.url, null)
    }

    override fun showGenericBottomSheet(data: GenericBottomSheetData) {
        // Returns when the fragment is not added or has no activity. The tag check keeps a second
        // sheet from opening while one is still showing.
        val activity = (if (isAdded) this else null)?.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed &&
            childFragmentManager.findFragmentByTag("GenericBottomSheetV2") == null
        ) {
            val sheet: BaseGenericBottomSheet = GenericBottomSheetV2.newInstance(data)
            sheet.show(childFragmentManager, "GenericBottomSheetV2")
        }
    }

    /**
     * Dialog-type gold actions open a snippet dialog, which is remembered in genericSnippetDialog.
     * Every other gold action goes to GoldActionHelper with the view model.
     */
    override fun handleGoldAction(action: GoldActionWithTrackingData) {
        val actionData = action.data?.actionItemData?.actionData
        if (actionData is GenericDialogData) {
            val activity = (if (isAdded) this else null)?.activity ?: return
            // The dialog is tagged "CartFragment", and finding that tag blocks a second dialog
            // until the first one is gone.
            if (!activity.isFinishing && !activity.isDestroyed &&
                childFragmentManager.findFragmentByTag("CartFragment") == null
            ) {
                // The shared communicator has to be set up before the dialog is created.
                if (androidx.compose.foundation.text.selection.c_2.e == null) {
                    throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                }
                GenericSnippetDialogFragment.newInstance(actionData, "Zomato")
                    .also { genericSnippetDialog = it }
                    .show(childFragmentManager, "CartFragment")
            }
        } else {
            GoldActionHelper.handleAction(context, viewModel, action)
        }
    }

    /**
     * The popup is shown only while the fragment has a context, its activity is not finishing and
     * the fragment is visible.
     */
    override fun showCustomAlertPopup(customAlertPopupData: CustomAlertPopupData) {
        if (context == null) return
        val activity = activity
        if (activity != null && !activity.isFinishing && isVisible) {
            // The shared communicator has to be set up before the popup is shown.
            if (androidx.compose.foundation.text.selection.c_2.e == null) {
                throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
            }
            BaseAlertPopupUtils.showPopup(
                "Zomato",
                WeakReference(getActivity()),
                customAlertPopupData,
                if (viewModel?.shouldShowConfetti() == true) lottieSuccessConfettiView else null,
                null
            )
            // The repository is told about the popup only after it has been shown.
            viewModel?.cartRepo?.onOfferUnlockPopupShown(customAlertPopupData)
        }
    }

    /**
     * Builds a new payments client and hands that one instance to this fragment, the view model,
     * its repository and the promo singleton. Returns without doing anything when no
     * CartInitDataProvider data is available.
     */
    override fun initPaymentsClient() {
        val configData = get(CartInitDataProvider::class.java) ?: return
        val client = createPaymentsClient(
            requireContext(),
            configData.countryId.toString(),
            configData.serviceType
        )
        paymentsClient = client
        viewModel?.let {
            it.paymentsClient = client
            it.cartRepo.paymentsClient = client
        }
        CartPromoSingletonPaymentModel.getInstance()?.let { model ->
            model.paymentsClient = paymentsClient
            model.paymentInstrument = configData.paymentDataProvider.paymentInstrument
            model.pendingPaymentData = null
        }
    }

    /**
     * Raises the overlay's Z translation so that it draws above views with lower elevation.
     */
    fun raiseOverlayElevation() {
        overlayView.translationZ = ResourceUtils.getDimension(R.dimen.sushi_spacing_loose)
    }

    override fun getTooltipAnchorView(id: String?): View? {
        // The id match ignores case. A null or different id returns null.
        return if (id.equals("cart_checkout_button_payment_view", true)) {
            cartButton.findViewById(R.id.container_data)
        } else {
            null
        }
    }

    /**
     * The callbacks from here down to onGenericBottomSheetDismissed have empty bodies in this
     * fragment.
     */
    override fun onTrackingMapUpdated(hashMap: LinkedHashMap<*, *>) {}

    fun showResHeader(data: CartResHeader) {}

    fun updateResHeader(data: CartResHeader) {}

    fun onItemVisibilityChanged(position: Int, visible: Boolean) {}

    override fun onBottomSheetVisibilityChanged(visible: Boolean) {}

    override fun onBottomSheetLoading(loading: Boolean) {}

    override fun onGenericBottomSheetDismissed(dismissedByUser: Boolean, data: GenericBottomSheetData?) {}

    /**
     * Notifies the communicator, stops the shared minute timer and drops the handler before the
     * base class is destroyed.
     */
    override fun onDestroy() {
        communicator.onCartDestroyed()
        GlobalMinuteTimer.stopTimer()
        // Passing null removes every pending callback and message on this handler.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cart's view references are released after the base class has torn down the view.
        releaseCartViews()
    }

    /** The cart changed elsewhere: its rows are drawn again. */
    fun notifyCartChanged() {
        // Before the adapter is assigned there are no rows to redraw, and the check avoids the
        // exception that reading it would throw.
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    companion object {}

    /**
     * Shows the tab's floating view in [container]: a button whose tap runs its click action;
     * without data (or with data of another kind) the container is emptied and hidden.
     */
    fun setupTabFloatingView(container: FrameLayout?, data: TabFloatingViewData?) {
        container ?: return
        // The container is emptied first, so calling this again replaces the earlier button
        // instead of adding a second one.
        container.removeAllViews()
        val buttonData = data?.floatingViewData as? ButtonData
        if (buttonData == null) {
            container.visibility = View.GONE
            return
        }
        val button = ZButton(container.context)
        button.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        button.setButtonData(buttonData, R.dimen.dimen_0)
        // The click resolves the button's click action with this fragment as the handler.
        button.setOnClickListener { ActionItemResolver.resolve(buttonData.clickAction, context, this) }
        container.addView(button)
        container.visibility = View.VISIBLE
    }

    /** The sheet's root view (null before its view is made). */
    fun getContainer(): View? = view

    override fun fixDialogHeight(view: View) {
        // The height work is queued with View.post, so it runs on the UI thread after the current
        // layout pass rather than at once.
        view.post(androidx.camera.core.impl.m0(6, this, view))
    }
}
