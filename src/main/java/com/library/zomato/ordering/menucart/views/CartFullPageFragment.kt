/*
 * Shows a restaurant cart as a full page and routes user actions into CartFragmentViewModel, whose
 * LiveData streams drive the page back. onAttach must run first: it takes the host as
 * CartCommunicator, builds a payments client and the cart and audio view models. onActivityCreated
 * then sets the header, registers observers on the view lifecycle, sets up views, the recycler and
 * click listeners, and fetches the cart last. The keyboard-footer methods each check for an added
 * CartActionBottomSheet in the activity and, if found, act on that sheet's adapter and footer
 * instead of this page's, sharing the keyboardActionTaken flag and keyboardSnippetId on the view
 * model.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.camera.view.MultiScreenObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.view.DispatchObserver
import com.application.zomato.feedingindia.cartPage.view.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.DispatchClickListener
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.GoldActionHelper
import com.library.zomato.ordering.menucart.gold.views.GoldElementListener
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.CartInitDataProvider
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.SavingsDataItem
import com.library.zomato.ordering.menucart.rv.renderers.SavingSnippetAnimationStartPayload
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentFailureViewHolder
import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartBillItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.newpromos.repo.CartPromoSingletonPaymentModel
import com.library.zomato.ordering.utils.GlobalMinuteTimer
import com.library.zomato.ordering.utils.OrderingConfig
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.apiservice.CommonsApiService
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetEventListener
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetActionListener
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.viewModels.AudioPlayerInterface
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingInterface
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.commons.common.EventObserver
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.StringHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.observers.LocationSnappingDelegate
import com.zomato.library.paymentskit.PaymentsClient
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.snippets.KeyboardFooterView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemInteraction
import com.zomato.ui.lib.snippets.ZIconWithTextView
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

/**
 * Most fields below are BaseCartFragment overrides; the lateinit views have to be assigned before
 * their first read, which for closeButtonContainer is right after inflateCartView in onCreateView,
 * or the read throws.
 */
class CartFullPageFragment : BaseFragment(), BaseCartFragment, GenericSnippetActionListener,
    GenericBottomSheetEventListener, ActionItemInteraction {

    override lateinit var cartResHeaderButtonSuffix: ZIconFontTextView

    override lateinit var cartResHeaderLeftButton: ZIconFontTextView

    override lateinit var cartResButtonContainer: View

    override lateinit var cartResHeaderRightButtonContainer: LinearLayout

    override lateinit var cartResHeaderRightIconsContainer: LinearLayout

    override lateinit var cartResToggleButtonContainer: LinearLayout

    override lateinit var cartResHeaderSeparator: ZSeparator

    override lateinit var cartResHeaderBgImage: ZRoundedImageView

    override lateinit var smoothScroller: LinearSmoothScroller

    override lateinit var cartFloatingViewContainer: FrameLayout

    /**
     * Holds the snippet dialog shown by handleGoldAction; it stays null until then, so the dismiss
     * calls in handleSnippetAction do nothing before a dialog has been shown.
     */
    var snippetDialogFragment: GenericSnippetDialogFragment? = null

    override lateinit var stickyHeadContainer: StickyHeadContainer

    override lateinit var lottieSuccessConfettiView: ZLottieAnimationView

    override var goldSnackBarView: GoldElementListener? = null

    override lateinit var cartConstraintLayout: ConstraintLayout

    /**
     * Set in onAttach only when the host activity implements CloseCartFragmentActions; otherwise
     * it stays null.
     */
    override var closeCartActions: CloseCartFragmentActions? = null

    override lateinit var closeButtonContainer: FrameLayout

    /**
     * Assigned in onAttach through a ViewModelProvider scoped to this fragment, and only after a
     * CartInitDataProvider is found there.
     */
    override lateinit var audioPlayerViewModel: AudioPlayerInterface

    override lateinit var audioRecordingViewModel: AudioRecordingInterface

    /**
     * Assigned in onAttach, which throws unless the host context is a CartCommunicator; onDestroy
     * and onDetach call into it, as does the cart-updated observer registration.
     */
    override lateinit var communicator: CartCommunicator

    override lateinit var cartLocation: CartLocationVH

    /**
     * Built in onAttach and again in initPaymentsClient; each time the same instance is also
     * handed to the view model, its repo and the promo payment singleton, so those three stay in
     * step.
     */
    override var paymentsClient: PaymentsClient? = null

    override lateinit var bottomStickySnippetVH: CartLocationVH

    override var stickyHeaderCallbacks: StickyHeadContainer.HeaderListener? = null

    override lateinit var stickyHeaderVH1: CartLocationVH

    override var pageHeader: ZHeaderSnippetType7? = null

    override lateinit var stickyHeaderVH2: CartLocationVH

    /**
     * Any pending callbacks are dropped and the reference cleared in onDestroy.
     */
    override var handler: Handler? = null

    override var sourceTracking: String? = null

    override var lastUpdatedTime: Long = 0

    override lateinit var stickyCartBillItemVH: CartBillItemVH

    /**
     * Replaced each time addLocationSnappingObserver runs; the old delegate is removed from the
     * lifecycle first, so at most one from this class is registered at a time.
     */
    var locationSnappingDelegate: LocationSnappingDelegate? = null

    override lateinit var cartHeaderLocation: CartHeaderViewHolder

    override lateinit var cartScheduling: CartHeaderViewHolder

    override lateinit var overlayView: NitroOverlay<NitroOverlayData>

    var currentPosition: Int = 0

    var stickyPosition: Int = 0

    /**
     * Created in onAttach; it stays null if no CartInitDataProvider is found, so every use goes
     * through a safe call and quietly does nothing in that case.
     */
    @JvmField var cartViewModel: CartFragmentViewModel? = null

    override lateinit var adapter: UniversalAdapter

    override lateinit var recyclerView: RecyclerView

    override lateinit var cartButton: NewCartButton

    override lateinit var cartButtonContainer: LinearLayout

    override lateinit var schedulingHeader: View

    override lateinit var locationHeaderView: View

    override lateinit var paymentFailureView: PaymentFailureViewHolder

    override lateinit var locationView: View

    override lateinit var bottomStickySnippetView: View

    override lateinit var bottomStickySnippetContainer: View

    override lateinit var stickyHeaderView1: View

    override lateinit var stickyHeaderView2: View

    override lateinit var stickyCartBillItemView: View

    override lateinit var stickyCartBillItemSeparator: View

    override lateinit var stickyHeaderSnippetType7: ZHeaderSnippetType7

    override lateinit var stickyAnimatedHeader: ZAnimatedImageTextSnippetType1

    override lateinit var stickyHeaderTooltip: TooltipSnippetType2

    override lateinit var cartRoot: FrameLayout

    override lateinit var closeZButton: ZIconFontTextView

    override lateinit var cartResHeaderLayout: ConstraintLayout

    override lateinit var cartResHeaderTitle: ZTextView

    override lateinit var cartResHeaderSubTitle: ZTextView

    override lateinit var cartResHeaderButton: ZButton

    lateinit var cartResHeaderRightIcon: ZIconFontTextView

    /**
     * Plays the duplicate-view animations that arrive on duplicateViewAnimationLD in
     * setupObservers.
     */
    val animator = DuplicateViewAnimatorImpl()

    // Non-positive values fall back to the default of 150
    var animationDuration: Int = 150
        set(value) {
            field = if (value <= 0) 150 else value
        }

    val primaryEventsObserver: Observer<Any?> = ObserverDispatcher(this, 10)

    val secondaryEventsObserver: Observer<Any?> = DispatchObserver(this, 12)

    /**
     * Attached to this page's own footer only, in onKeyboardVisibilityChanged; the bottom-sheet
     * path does not use it. Each button sets keyboardActionTaken before the keyboard hides, so the
     * keyboard-hidden branch of onKeyboardVisibilityChanged does not send a second CANCEL for the
     * same edit.
     */
    val keyboardViewInteraction = object : KeyboardFooterView.KeyboardViewInteraction {
        override fun onLeftButtonClicked(data: ButtonData?) {
            cartViewModel?.keyboardActionTaken = true
            KeyboardHelper.hideKeyboard(activity)
            // A button that carries its own click action is handled like any snippet action, and
            // the tips snippet is then left untouched.
            val clickAction = data?.clickAction
            if (clickAction != null) {
                handleSnippetAction(clickAction)
            } else {
                // With no click action the left button counts as cancel: the keyboard snippet gets
                // a CANCEL footer payload, then a tips update with only its second flag set, the
                // same pair the page path of onKeyboardFooterAction sends.
                MenuCartUIHelper.updateItemWithPayload(adapter, cartViewModel?.keyboardSnippetId,
                    KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL))
                MenuCartUIHelper.updateItemWithPayload(adapter, cartViewModel?.keyboardSnippetId,
                    TipsSnippetViewRendererType3.UpdatePayload(null, true))
            }
        }

        override fun onRightButtonClicked(data: ButtonData?) {
            cartViewModel?.keyboardActionTaken = true
            KeyboardHelper.hideKeyboard(activity)
            val clickAction = data?.clickAction
            if (clickAction != null) {
                handleSnippetAction(clickAction)
            } else {
                // With no click action the right button counts as save: a SAVE footer payload,
                // then a tips update with only its first flag set.
                MenuCartUIHelper.updateItemWithPayload(adapter, cartViewModel?.keyboardSnippetId,
                    KeyboardFooterPayload(KeyboardFooterPayload.Action.SAVE))
                MenuCartUIHelper.updateItemWithPayload(adapter, cartViewModel?.keyboardSnippetId,
                    TipsSnippetViewRendererType3.UpdatePayload(true, null))
            }
        }
    }

    /**
     * Built on first access and needs an attached context, since requireContext throws otherwise.
     * Its fixed id is what onKeyboardVisibilityChanged looks up in cartRoot to tell whether the
     * footer was already added, so it is never added twice.
     */
    val keyboardFooterView: KeyboardFooterView by lazy {
        KeyboardFooterView(requireContext()).apply { id = R.id.footer_container }
    }

    override fun getCartViewModel() = cartViewModel

    override fun getStickyHeaderListener() = stickyHeaderCallbacks

    override fun getRvAdapter() = adapter

    override fun getRenderers() = getViewRenderers()

    /**
     * Standard Fragment behaviour: viewLifecycleOwner throws when read while the fragment has no
     * view, so callers may use this only between onCreateView and onDestroyView.
     */
    override fun getFragmentLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    fun provideStatusBarHeight(): Int = ViewUtils.getStatusBarHeight()

    /**
     * A "place_order" action replays the current cart button data through onCartButtonClicked, as
     * if the cart button were tapped; if no button data has arrived yet, nothing happens. A null
     * action is ignored.
     */
    override fun onActionClicked(data: ActionItemData?) {
        if (data?.actionType == "place_order") {
            cartViewModel?.cartButtonDataLD?.value?.let { value ->
                cartViewModel?.onCartButtonClicked(value.nextActionType, value)
            }
        } else if (data != null) {
            cartViewModel?.handleActionItem(data, null)
        }
    }

    override fun showToast(message: String?) {
        // Null, empty and whitespace-only messages show nothing.
        if (!message.isNullOrBlank()) {
            Toast.makeText(getSafeContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun openDeeplink(actionData: DeeplinkActionData) {
        val context = getSafeContext()
        // With no context available the deeplink is dropped silently.
        if (context != null) {
            Utils.openDeeplink(context, actionData.url, null)
        }
    }

    /**
     * Each guard returns early when the fragment is not added or its activity is finishing or
     * destroyed. Past them, the accessed footer is safe to create lazily, since it needs a
     * context.
     */
    fun setKeyboardFooterButtonDisabled(disable: Boolean) {
        if (!isAdded) return
        val fragmentActivity = activity ?: return
        if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) return
        // The sheet is looked up in the activity's fragment manager, not the child one, and only
        // counts while it is added; when it does, its footer's second button is toggled instead of
        // this page's.
        val sheet = fragmentActivity.supportFragmentManager.findFragmentByTag("CartActionBottomSheet")
            ?.takeIf { it.isAdded } as? CartActionBottomSheet
        if (sheet != null) {
            sheet.keyboardFooterView.button2.isEnabled = !disable
        } else {
            keyboardFooterView.button2.isEnabled = !disable
        }
    }

    override fun getCartMode(): CartMode? = cartViewModel?.cartRepo?.cartMode

    /**
     * "dismiss", "remove_pro" and "dismiss_page" close the snippet dialog first; "remove_pro" then
     * clears the gold plan by passing null. Any other non-null action goes to the view model.
     */
    override fun handleSnippetAction(data: ActionItemData?) {
        when (data?.actionType) {
            "dismiss" -> snippetDialogFragment?.dismiss()
            "remove_pro" -> {
                snippetDialogFragment?.dismiss()
                cartViewModel?.updateGoldPlan(null)
            }
            "dismiss_page" -> {
                snippetDialogFragment?.dismiss()
                // The nested action is read from actionData and handled by the same method. If
                // actionData is not an ActionItemData the cast gives null, the recursive call
                // falls to the else branch with null data, and nothing more happens.
                handleSnippetAction(data.actionData as? ActionItemData)
            }
            else -> if (data != null) {
                cartViewModel?.handleActionItem(data, null)
            }
        }
    }

    override fun onTrackingMapUpdated(hashMap: LinkedHashMap<*, *>) {
    }

    override fun showGenericBottomSheet(data: GenericBottomSheetData) {
        // Returns early unless the fragment is added and its activity is neither finishing nor
        // destroyed.
        if (!isAdded) return
        val fragmentActivity = activity ?: return
        if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) return
        val existing = childFragmentManager.findFragmentByTag("GenericBottomSheetV2")
        // An existing sheet under the same tag is dismissed and replaced rather than stacking a
        // second one, so the new data is shown.
        (existing as? BaseBottomSheetProviderFragment)?.dismissAllowingStateLoss()
        // The sheet lives in the child fragment manager under the same tag that was checked above,
        // so a later call finds and replaces it.
        val bottomSheet: DialogFragment = GenericBottomSheetV2.newInstance(data)
        // DialogFragment.show only commits a transaction to run later, so setting the listener on
        // the next line still happens before the sheet is created.
        bottomSheet.show(childFragmentManager, "GenericBottomSheetV2")
        (bottomSheet as? GenericBottomSheetV2)?.setGenericBottomSheetEventListener(this)
    }

    /**
     * Builds one tappable view per right button and appends it to the container; existing children
     * are not removed first.
     */
    fun setCartResHeaderRightButtons(data: CartResHeader) {
        data.rightButtons?.forEach { buttonData ->
            val offerSnippetData = cartViewModel?.let { viewModel ->
                val buttonType = buttonData.buttonType
                // For each button, the offer snippet item whose offerCategory equals the button's
                // buttonType is picked from the current cart data. It stays null when there is no
                // view model, no cart data yet or no matching item, and is handed to the click
                // listener either way.
                viewModel.cartRepo.cartDataLD.value?.promoCodeOfferSnippetData?.items
                    ?.firstOrNull { it.offerCategory == buttonType }
            }
            val iconWithTextView = ZIconWithTextView(cartResHeaderRightButtonContainer.context)
            iconWithTextView.setTextData(
                ZTextData.create(34, TextData(buttonData.text, buttonData.color),
                    defaultTextColor = R.color.sushi_blue_500)
            )
            // The prefix icon takes its own color when it has one, otherwise the button's text
            // color.
            iconWithTextView.setPrefixIcon(buttonData.prefixIcon, buttonData.prefixIcon?.color ?: buttonData.color,
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15))
            // A button with neither background nor border gets no inset. If either is set, macro
            // spacing pads all four sides so the text clears the rounded outline.
            if (buttonData.bgColor == null && buttonData.borderColor == null) {
                iconWithTextView.setPadding(0, 0, 0, 0)
            } else {
                val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                iconWithTextView.setPadding(padding, padding, padding, padding)
            }
            // Missing colors, or a missing context, fall back to transparent, so a rounded
            // background is always applied; for a button with neither color it is invisible.
            val bgColor = context?.getColorFromData(buttonData.bgColor)
                ?: ResourceUtils.getColor(R.color.color_transparent)
            val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius)
            val borderColor = context?.getColorFromData(buttonData.borderColor)
                ?: ResourceUtils.getColor(R.color.color_transparent)
            ViewUtils.setRoundedRectBackground(cornerRadius, bgColor, borderColor, iconWithTextView)
            // The click listener gets the matching offer item, possibly null, together with this
            // fragment and the button data.
            iconWithTextView.setOnClickListener(RightButtonClickListener(offerSnippetData, this, buttonData, 0))
            iconWithTextView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            cartResHeaderRightButtonContainer.addView(iconWithTextView)
        }
    }

    fun resetOverlayElevation() {
        overlayView.translationZ = 0.0f
    }

    /**
     * Adds one padded icon view per right icon. The container is shown only when it has children
     * after this pass, including any left from earlier calls.
     */
    fun setCartResHeaderRightIcons(data: CartResHeader) {
        val dimensionPixelOffset = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        data.rightIcons?.forEach { iconData ->
            val iconView = ZIconFontTextView(cartResHeaderRightIconsContainer.context)
            iconView.setIconData(iconData)
            // The text size is passed in raw pixels because getDimensionPixelSize has already
            // converted the dimension.
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconView.resources.getDimensionPixelSize(R.dimen.dimen_16).toFloat())
            iconView.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset)
            iconView.setOnClickListener(DispatchClickListener(4, this, iconData))
            cartResHeaderRightIconsContainer.addView(iconView)
        }
        cartResHeaderRightIconsContainer.visibility =
            if (cartResHeaderRightIconsContainer.childCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the header content and sets elevations. Worked cases: visible gives header 0 and
     * overlay 0; hidden with headerType 1 gives header 6 and overlay 6; hidden with any other
     * headerType gives header 6 and overlay 2.
     */
    fun setCartResHeaderVisibility(headerType: Int, isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        cartResHeaderTitle.visibility = visibility
        if (!isVisible) {
            cartResHeaderButton.visibility = View.GONE
            cartResHeaderButtonSuffix.visibility = View.GONE
        } else {
            // When shown, the button and suffix are made visible only if they have text; with
            // empty text their visibility is left as it was rather than forced to GONE.
            if (!TextUtils.isEmpty(cartResHeaderButton.text)) {
                cartResHeaderButton.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(cartResHeaderButtonSuffix.text)) {
                cartResHeaderButtonSuffix.visibility = View.VISIBLE
            }
        }
        cartResHeaderRightButtonContainer.visibility = visibility
        // The icons container never shows while empty, even when the header is made visible.
        cartResHeaderRightIconsContainer.visibility =
            if (cartResHeaderRightIconsContainer.childCount > 0) visibility else View.GONE
        cartResHeaderLayout.elevation = if (isVisible) 0.0f else 6.0f
        overlayView.elevation = when {
            isVisible -> 0.0f
            headerType != 1 -> 2.0f
            else -> 6.0f
        }
    }

    override fun getTooltipAnchorView(id: String?): View? {
        // The match ignores case, so "CART_CHECKOUT_BUTTON_PAYMENT_VIEW" also anchors to the cart
        // button's data container. Any other id, or null, gives no anchor.
        return if (id.equals("cart_checkout_button_payment_view", ignoreCase = true)) {
            cartButton.findViewById(R.id.container_data)
        } else {
            null
        }
    }

    override fun onBottomSheetStateChanged(isVisible: Boolean, data: GenericBottomSheetData?) {}

    /**
     * Rebuilds the payments client from the CartInitDataProvider's country id and service type,
     * with no city fallback as onAttach has, and gives it to the view model, its repo and the
     * promo singleton. Returns without change when no provider is found.
     */
    override fun initPaymentsClient() {
        val dataProvider = get(CartInitDataProvider::class.java) ?: return
        val client = createPaymentsClient(requireContext(), dataProvider.countryId.toString(),
            dataProvider.serviceType)
        paymentsClient = client
        cartViewModel?.let { viewModel ->
            viewModel.paymentsClient = client
            viewModel.cartRepo.paymentsClient = client
        }
        CartPromoSingletonPaymentModel.getInstance()?.let { model ->
            model.paymentsClient = paymentsClient
            model.paymentInstrument = dataProvider.paymentDataProvider.paymentInstrument
            // Clearing pendingPaymentData means the singleton does not keep pending payment data
            // tied to the previous client.
            model.pendingPaymentData = null
        }
    }

    override fun fixDialogHeight(view: View) {
        // Deferred with View.post, so the work runs on a later main-thread pass rather than during
        // this call.
        view.post(androidx.activity.h_2(this, 13))
    }

    fun setupGoldSnackBar(view: View?) {
        // Without a view or a goldSnackBarContainer in it, goldSnackBarView stays as it was.
        val goldSnackBarContainer = view?.findViewById<View>(R.id.goldSnackBarContainer) ?: return
        goldSnackBarView = GoldElementListener(goldSnackBarContainer, cartViewModel)
    }

    /**
     * Applies a keyboard footer save or cancel to whichever cart is on screen: the added
     * CartActionBottomSheet if there is one, otherwise this page. Setting keyboardActionTaken
     * first stops the later keyboard-hidden callback from sending another CANCEL.
     */
    fun onKeyboardFooterAction(isSaved: Boolean) {
        if (!isAdded) return
        val fragmentActivity = activity ?: return
        if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) return
        val sheet = fragmentActivity.supportFragmentManager.findFragmentByTag("CartActionBottomSheet")
            ?.takeIf { it.isAdded } as? CartActionBottomSheet
        if (sheet != null) {
            sheet.cartViewModel?.keyboardActionTaken = true
            KeyboardHelper.hideKeyboardFromView(sheet.activity, sheet.view)
            if (isSaved) {
                // On the sheet both tips flags are always set (true/false for save, false/true for
                // cancel), while the page path below leaves the other flag null.
                MenuCartUIHelper.updateItemWithPayload(sheet.adapter, sheet.cartViewModel?.keyboardSnippetId,
                    KeyboardFooterPayload(KeyboardFooterPayload.Action.SAVE))
                MenuCartUIHelper.updateItemWithPayload(sheet.adapter, sheet.cartViewModel?.keyboardSnippetId,
                    TipsSnippetViewRendererType3.UpdatePayload(true, false))
            } else {
                MenuCartUIHelper.updateItemWithPayload(sheet.adapter, sheet.cartViewModel?.keyboardSnippetId,
                    KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL))
                MenuCartUIHelper.updateItemWithPayload(sheet.adapter, sheet.cartViewModel?.keyboardSnippetId,
                    TipsSnippetViewRendererType3.UpdatePayload(false, true))
            }
        } else {
            cartViewModel?.keyboardActionTaken = true
            KeyboardHelper.hideKeyboard(activity)
            if (isSaved) {
                MenuCartUIHelper.updateItemWithPayload(adapter, cartViewModel?.keyboardSnippetId,
                    KeyboardFooterPayload(KeyboardFooterPayload.Action.SAVE))
                MenuCartUIHelper.updateItemWithPayload(adapter, cartViewModel?.keyboardSnippetId,
                    TipsSnippetViewRendererType3.UpdatePayload(true, null))
            } else {
                MenuCartUIHelper.updateItemWithPayload(adapter, cartViewModel?.keyboardSnippetId,
                    KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL))
                MenuCartUIHelper.updateItemWithPayload(adapter, cartViewModel?.keyboardSnippetId,
                    TipsSnippetViewRendererType3.UpdatePayload(null, true))
            }
        }
    }

    /**
     * All observers here are bound to viewLifecycleOwner, so they stop at onDestroyView, and this
     * must run while the view exists; onActivityCreated calls it before fetchCart, so the first
     * result is observed.
     */
    override fun setupObservers() {
        super.setupObservers()
        communicator.getCartUpdatedEvent()?.observe(viewLifecycleOwner, MultiScreenObserver(this, 15))
        cartViewModel?.makeOrderResponseLD?.observe(viewLifecycleOwner,
            EventObserver { response: MakeOnlineOrderResponse ->
                val context = context
                if (context != null) {
                    BasePreferencesManager.putBoolean("is_from_cart_make_order", true)
                    cartViewModel?.onOrderPlaced(response.orderSuccessData)
                    ZUtil.handleOrderSuccess(context, response, arguments?.getString("source_tracking"))
                }
                // With the multi-cart aerobar only this restaurant's cart is removed; otherwise
                // the cart for this identifier is cleared. The restaurant step needs a non-null
                // initModel, while clearCart runs even when the identifier is null.
                if (AeroBarHelper.isMultiCartAeroBarEnabled()) {
                    cartViewModel?.initModel?.let { model ->
                        ZUtilKT.removeCartForRes(model.resId, cartViewModel?.initModel?.cartIdentifier)
                    }
                } else {
                    ZUtilKT.clearCart(cartViewModel?.initModel?.cartIdentifier)
                }
                activity?.finish()
            })
        cartViewModel?.cartActionEvent?.observe(viewLifecycleOwner, FragmentEventObserver(this, 0))
        cartViewModel?.cartStateLD?.observe(viewLifecycleOwner, CartStateObserver(this, 1))
        cartViewModel?.cartUpdateLD?.observe(viewLifecycleOwner, DispatchingObserver(this, 11))
        cartViewModel?.duplicateViewAnimationLD?.observe(viewLifecycleOwner) { pair ->
            val animatorData = pair.second
            // Emissions without animator data are ignored.
            if (animatorData != null) {
                val key = pair.first
                // An entry set to false means the animation for this key was already played
                if (animatorData.shouldShowAnimation == true && cartViewModel?.shouldAnimateMap?.get(key) != false) {
                    animator.startAnimation(animatorData)
                    // A null key is never stored, so an animation with a null key plays on every
                    // emission that asks for it. Worked case: key "a" plays once, is stored as
                    // false, and a repeat for "a" is skipped.
                    if (key != null) {
                        cartViewModel?.shouldAnimateMap?.put(key, false)
                    }
                }
            }
        }
        cartViewModel?.scrollToItemLD?.observe(viewLifecycleOwner) { data ->
            scrollToItem(data)
        }
        addLocationSnappingObserver()
    }

    /**
     * requireActivity throws when the fragment is not attached. The new delegate is added to the
     * fragment's own lifecycle, not the view's, each time locationSnappingLD emits;
     * LifecycleRegistry ignores an observer that is already registered, so repeat emissions do not
     * add it twice.
     */
    private fun addLocationSnappingObserver() {
        val fragmentActivity = requireActivity()
        locationSnappingDelegate?.let { lifecycle.removeObserver(it) }
        locationSnappingDelegate = LocationSnappingDelegate.newInstance(fragmentActivity,
            LocationSnappingDelegate.LocationSnappingSource.CART, OrderingConfig.gpsSnappingConfig?.cartConfig)
        cartViewModel?.locationSnappingLD?.observe(viewLifecycleOwner) {
            locationSnappingDelegate?.let { delegate -> lifecycle.addObserver(delegate) }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // Each call adds one more scroll listener on top of the shared setup.
        recyclerView.addOnScrollListener(CartRecyclerViewListener(this))
    }

    override fun handleGoldAction(action: GoldActionWithTrackingData) {
        val actionData = action.data?.actionItemData?.actionData
        // Dialog data opens a snippet dialog in the child fragment manager; if one with this tag
        // is still there, nothing new is shown. Every other gold action goes to GoldActionHelper.
        if (actionData is GenericDialogData) {
            // The checks return early unless the fragment is added and its activity is neither
            // finishing nor destroyed.
            if (!isAdded) return
            val fragmentActivity = activity ?: return
            if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) return
            if (childFragmentManager.findFragmentByTag("CartFullPageFragment") == null) {
                if (androidx.compose.foundation.text.selection.c_2.e == null) {
                    throw UninitializedPropertyAccessException(
                        "lateinit property communicator has not been initialized")
                }
                val dialogFragment = GenericSnippetDialogFragment.newInstance(actionData, "Zomato")
                snippetDialogFragment = dialogFragment
                dialogFragment.show(childFragmentManager, "CartFullPageFragment")
            }
        } else {
            GoldActionHelper.handleAction(context, cartViewModel, action)
        }
    }

    override fun showCustomAlertPopup(customAlertPopupData: CustomAlertPopupData) {
        // Shows nothing without a context, with a missing or finishing activity, or while the
        // fragment is not visible.
        val context = context ?: return
        val fragmentActivity = activity
        if (fragmentActivity == null || fragmentActivity.isFinishing || !isVisible) return
        if (androidx.compose.foundation.text.selection.c_2.e == null) {
            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
        }
        // The confetti view is passed only when the view model asks for confetti; otherwise the
        // popup gets null for it.
        BaseAlertPopupUtils.showPopup("Zomato", WeakReference(activity), customAlertPopupData,
            if (cartViewModel?.shouldShowConfetti() == true) lottieSuccessConfettiView else null,
            object : BaseAlertPopupUtils.PopupCallback {
                override fun onPopupDismissed() {
                    // After the popup closes, the first savings item marked to animate gets the
                    // animation-start payload. The payload goes only when that item is found past
                    // position 0; a missing item gives -1 and nothing is sent.
                    val index = adapter.items.indexOfFirst {
                        it is SavingsDataItem && it.shouldAnimate == true
                    }
                    if (index > 0) {
                        adapter.notifyItemChanged(index, SavingSnippetAnimationStartPayload())
                    }
                }

                override fun onPositiveAction() {}

                override fun onNegativeAction() {}
            })
        // The repo is told the popup was shown right after showPopup is called, whether or not it
        // has been dismissed yet.
        cartViewModel?.cartRepo?.onOfferUnlockPopupShown(customAlertPopupData)
    }

    /**
     * Shows or hides a keyboard footer and keeps the keyboard snippet in view, on the
     * CartActionBottomSheet if one is added, otherwise on this page. keyboardActionTaken is reset
     * to false on show; on hide, if it is still not true, no footer button was pressed and the
     * edit is treated as a cancel.
     */
    fun onKeyboardVisibilityChanged(keyboardHeight: Int, isVisible: Boolean) {
        if (!isAdded) return
        val fragmentActivity = activity ?: return
        if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) return
        val sheet = fragmentActivity.supportFragmentManager.findFragmentByTag("CartActionBottomSheet")
            ?.takeIf { it.isAdded } as? CartActionBottomSheet
        if (sheet != null) {
            // If the sheet exists but its activity is missing, finishing or destroyed, nothing is
            // done and the return below still skips the page path.
            val sheetActivity = if (sheet.isAdded) sheet.activity else null
            if (sheetActivity != null && !sheetActivity.isFinishing && !sheetActivity.isDestroyed) {
                if (isVisible) {
                    // The footer is searched for by id under the sheet's cart_root first, so
                    // repeated show events add it only once.
                    val footerView = sheet.view?.findViewById<FrameLayout>(R.id.cart_root)
                        ?.findViewById<View>(sheet.keyboardFooterView.id)
                    if (footerView == null) {
                        sheet.view?.findViewById<FrameLayout>(R.id.cart_root)?.addView(sheet.keyboardFooterView)
                        sheet.keyboardFooterView.setLayoutGravity(Gravity.BOTTOM)
                    }
                    sheet.keyboardFooterView.visibility = View.VISIBLE
                    sheet.keyboardFooterView.setData(MenuCartUIHelper.getKeyboardFooterData())
                    // The sheet makes room for the keyboard with a spacer row rather than a
                    // margin. Any old spacer is removed before a new one is appended, so there is
                    // one spacer and its height tracks the keyboard. Worked case: 800 px gives one
                    // 800 px row; a later 850 px event replaces it with an 850 px row.
                    val oldSpaceIndex = sheet.adapter.items.indexOfFirst {
                        it is EmptySnippetData && it.id == CartActionBottomSheet.KEYBOARD_SPACE_ID
                    }
                    if (oldSpaceIndex >= 0) {
                        sheet.adapter.removeItem(oldSpaceIndex)
                    }
                    HelperAdapter.appendItem(sheet.adapter,
                        EmptySnippetData(bgColor = ColorData("indigo", "050"), height = keyboardHeight,
                            id = CartActionBottomSheet.KEYBOARD_SPACE_ID))
                    val index = sheet.adapter.items.indexOfFirst {
                        it is IdentificationDataProvider &&
                            it.identificationData?.id == sheet.cartViewModel?.keyboardSnippetId
                    }
                    // On the sheet the scroll targets the row just above the keyboard snippet; the
                    // page path below targets the snippet itself. Either way it runs only when the
                    // snippet is found past position 0.
                    if (index > 0) {
                        sheet.smoothScroller.targetPosition = index - 1
                        sheet.recyclerView.layoutManager?.startSmoothScroll(sheet.smoothScroller)
                    }
                    sheet.cartViewModel?.keyboardActionTaken = false
                } else {
                    sheet.keyboardFooterView.visibility = View.GONE
                    if (sheet.cartViewModel?.keyboardActionTaken != true) {
                        MenuCartUIHelper.updateItemWithPayload(sheet.adapter, sheet.cartViewModel?.keyboardSnippetId,
                            KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL))
                        MenuCartUIHelper.updateItemWithPayload(sheet.adapter, sheet.cartViewModel?.keyboardSnippetId,
                            TipsSnippetViewRendererType3.UpdatePayload(false, true))
                    }
                    // The spacer is removed on hide, so the sheet's list returns to its normal
                    // length.
                    val spaceIndex = sheet.adapter.items.indexOfFirst {
                        it is EmptySnippetData && it.id == CartActionBottomSheet.KEYBOARD_SPACE_ID
                    }
                    if (spaceIndex >= 0) {
                        sheet.adapter.removeItem(spaceIndex)
                    }
                }
            }
            return
        }
        // On this page the footer is lifted by a bottom margin equal to the keyboard height
        // instead of a spacer row.
        if (isVisible) {
            keyboardFooterView.setKeyboardViewInteraction(keyboardViewInteraction)
            if (cartRoot.findViewById<View>(keyboardFooterView.id) == null) {
                cartRoot.addView(keyboardFooterView)
                keyboardFooterView.setLayoutGravity(Gravity.BOTTOM)
            }
            keyboardFooterView.setMargins(marginBottom = keyboardHeight)
            keyboardFooterView.visibility = View.VISIBLE
            keyboardFooterView.setData(MenuCartUIHelper.getKeyboardFooterData())
            val index = adapter.items.indexOfFirst {
                it is IdentificationDataProvider && it.identificationData?.id == cartViewModel?.keyboardSnippetId
            }
            if (index > 0) {
                smoothScroller.targetPosition = index
                recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
            cartViewModel?.keyboardActionTaken = false
            return
        }
        // Hiding leaves the footer attached but GONE, so the next show only updates its margin and
        // data.
        keyboardFooterView.visibility = View.GONE
        if (cartViewModel?.keyboardActionTaken != true) {
            MenuCartUIHelper.updateItemWithPayload(adapter, cartViewModel?.keyboardSnippetId,
                KeyboardFooterPayload(KeyboardFooterPayload.Action.CANCEL))
            MenuCartUIHelper.updateItemWithPayload(adapter, cartViewModel?.keyboardSnippetId,
                TipsSnippetViewRendererType3.UpdatePayload(null, true))
        }
    }

    /**
     * Runs the setup steps in a fixed order: the header from the restaurant name in default
     * colors, the gold snackbar, then observers before views and the recycler, with fetchCart last
     * so its result reaches registered observers. With no view model the header is set from null.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        var header: CartResHeader? = null
        cartViewModel?.let { viewModel ->
            val restaurant = viewModel.initModel?.restaurant
            val name = StringHelper.nonNull(restaurant?.name)
            val title = TextData(name, ColorData("grey", "900"), TextSizeData("semibold", "400"))
            header = CartResHeader(title, null, null, null, null, null, ColorData("white", "100"))
        }
        setResHeaderData(header)
        setupGoldSnackBar(view)
        setupObservers()
        setupViews()
        setupRecyclerView()
        setupClickListeners()
        cartViewModel?.fetchCart()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that is not a CartCommunicator fails at once, so later lifecycle
        // calls can rely on communicator being set.
        if (context !is CartCommunicator) {
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
        communicator = context
        if (activity is CloseCartFragmentActions) {
            closeCartActions = activity as CloseCartFragmentActions
        }
        // Without a CartInitDataProvider this returns before the payments client and any view
        // model are created.
        val dataProvider = get(CartInitDataProvider::class.java) ?: return
        // A missing cart_mode argument, or one that is not a CartMode, falls back to FOREGROUND.
        val cartMode = arguments?.getSerializable("cart_mode") as? CartMode ?: CartMode.FOREGROUND
        // A null or zero country id in the provider falls back to the current city's; for example
        // 0 uses the city's country id.
        val countryId = if (dataProvider.countryId != null && dataProvider.countryId != 0) {
            dataProvider.countryId
        } else {
            LocationKit.getCurrentCity()?.countryId
        }
        paymentsClient = createPaymentsClient(context, countryId.toString(), dataProvider.serviceType)
        val client = paymentsClient!!
        // ViewModelProvider calls the factory only when no view model exists yet for this
        // fragment. A view model kept across recreation keeps the client it was first built with,
        // even though a new client is made here.
        cartViewModel = ViewModelProvider(this, CartFragmentViewModel.Factory(cartMode, client, dataProvider, get(CartRepoImpl::class.java)))
            .get(CartFragmentViewModel::class.java)
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
        // externalCacheDir is null when external storage is not available, and the null path is
        // then passed to the factory as is.
        val cachePath = context.externalCacheDir?.absolutePath
        val apiService = RetrofitHelper.createService(CommonsApiService::class.java, "Zomato")
        audioRecordingViewModel = ViewModelProvider(this, AudioRecordingViewModel.Factory(cachePath, apiService))
            .get(AudioRecordingViewModel::class.java)
        if (cartViewModel != null) {
            arguments?.getBoolean("expanded", true)
        }
        CartPromoSingletonPaymentModel.getInstance()?.let { model ->
            model.paymentsClient = paymentsClient
            model.paymentInstrument = dataProvider.paymentDataProvider.paymentInstrument
            model.pendingPaymentData = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflateCartView(container)
        // This page hides the close-button container right after inflation.
        closeButtonContainer.visibility = View.GONE
        return view
    }

    override fun onDestroy() {
        communicator.onCartDestroyed()
        // The process-wide minute timer is stopped here: its listeners are cleared, its queued
        // callbacks are removed and the shared instance is set to null.
        GlobalMinuteTimer.instance?.let { timer ->
            timer.listeners?.clear()
            GlobalMinuteTimer.instance?.handler?.removeCallbacksAndMessages(null)
            GlobalMinuteTimer.instance = null
        }
        // The handler's pending callbacks are dropped before it is released, so none run after the
        // fragment is destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        locationSnappingDelegate?.let { lifecycle.removeObserver(it) }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseCartViews()
    }

    override fun onDetach() {
        super.onDetach()
        communicator.onCartDetached()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout has no cart_floating_view_container.
        cartFloatingViewContainer = view.requireViewById<FrameLayout>(R.id.cart_floating_view_container)
        // The inner linear layout of cartRoot, if present, is pinned to the top; window insets go
        // to CartWindowInsetsListener.
        cartRoot.findViewById<LinearLayout>(R.id.cart_root_ll)?.gravity = Gravity.TOP
        ViewCompat.setOnApplyWindowInsetsListener(view, CartWindowInsetsListener(this))
    }

    override fun resolveAction(data: ActionItemData?) {
        cartViewModel?.handleActionItem(data, null)
    }

    /**
     * Only the top margin of cartRoot changes.
     */
    fun setCartRootTopMargin(margin: Int) {
        cartRoot.setMargins(marginTop = margin)
    }

    /** The page's root view, while it has one. */
    fun getContainerView(): View? = view

    /** The cart changed outside this page (its host's cart-updated event): the cart loads again. */
    fun onEventReceived() {
        cartViewModel?.fetchCart()
    }

    companion object
}
