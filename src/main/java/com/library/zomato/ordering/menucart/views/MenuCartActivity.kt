/*
 * Hosts a restaurant menu and its cart on one screen. onCreate reads or builds a
 * MenuCartInitModel, then posted tasks add a MenuFragment to the menu container and observe the
 * view model. The cart is a second fragment that an ObjectAnimator slides over the menu. The init
 * model's cart config mode picks the cart's fragment class, container, tag, slide axis and
 * animation length, so those helpers must keep agreeing. Most callbacks forward to
 * MenuCartNavigatorImpl, which reaches back through a weak reference, or to the view model, which
 * stays null until assigned and is reached only through safe calls.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Property
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.DispatchingClickListener
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboEventTable
import com.library.zomato.ordering.action.OpenCartActionData
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CustomisationConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.MenuCartExecutionHelper
import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator
import com.library.zomato.ordering.menucart.communicator.MenuStoriesCommunicator
import com.library.zomato.ordering.menucart.communicator.MenuStoriesCommunicatorImpl
import com.library.zomato.ordering.menucart.communicator.SmartMenuCommunicator
import com.library.zomato.ordering.menucart.communicator.SmartMenuCommunicatorImpl
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.gold.GoldPlanCommunicator
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartHelperViewModel
import com.library.zomato.ordering.menucart.helpers.MenuCartNavigatorImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartDataSource
import com.library.zomato.ordering.menucart.repo.MenuCartDataSourceImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuDataRepository
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuListViewModel
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.utils.CartForegroundEvent
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.library.zomato.ordering.utils.LocationDataHandler
import com.library.zomato.ordering.utils.MenuFabProvider
import com.library.zomato.ordering.utils.PendingActivityResultEvent
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.ClearCartBottomSheet
import androidx.activity.l_2
import androidx.camera.camera2.internal.ActionDispatchRunnable
import androidx.camera.camera2.internal.ActionRunnable3
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.views.ClearCartBottomSheetData
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.ScreenEvent
import com.zomato.android.zcommons.baseClasses.ScreenEventsProvider
import com.zomato.android.zcommons.baseinterface.CommonActionsHandler
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zcommons.utils.ActionSheetHandler
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.HandlerUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.SpecialInstructionsCommunicator
import com.zomato.crystal.data.SpecialInstructionsV2Data
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicUiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

open class MenuCartActivity :
    BottomSheetHelperActivity(),
    MenuFragment.Communicator,
    MenuCartCommunicator,
    CartCommunicator,
    MenuCartActionHandler,
    CartOosRecommendationFragment.Communicator,
    MenuFabProvider,
    MenuCartUiCallbacks,
    SpecialInstructionsCommunicator,
    BaseMenuCustomizationFragment.Communicator,
    ChangeCustomizationFragment.Communicator,
    CommonActionsHandler,
    ActionSheetHandler,
    GoldPlanCommunicator,
    ScreenEventsProvider,
    LocationDataHandler,
    DineSuborderCartFragment.Communicator,
    OfferItemSelectionSheetFragment.Communicator,
    MenuSearchFragment.Communicator,
    ChooseSidesFragment.Communicator,
    AddOnRecommendationFragment.Communicator,
    MenuStoriesItemFragment.Communicator,
    GoldFullPageFragment.Communicator,
    MenuCartEventHandler {

    /**
     * Holds the last sheet shown by showGenericBottomSheet weakly, so this field does not keep a
     * dismissed sheet reachable. dismissAllSheets dismisses the sheet through it, and nothing
     * happens once the sheet has been collected.
     */
    var genericBottomSheetReference: WeakReference<BaseBottomSheetProviderFragment>? = null
    /**
     * Set by loginWithAction and run once by userHasLoggedIn, which then clears it. A second
     * loginWithAction before the login completes replaces the first action, so only the latest one
     * runs.
     */
    var onPostLoginAction: ((Context) -> Unit)? = null
    /**
     * Read when the cart's hide animation ends: true switches the cart fragment to
     * CartMode.BACKGROUND and keeps it, while false removes it from the fragment manager.
     */
    var retainCartInBackground: Boolean = false
    /**
     * Bottom-sheet cart container, looked up on first use by getCartContainer. onCartDestroyed
     * touches it only when it has already been looked up.
     */
    private var cartContainer: FrameLayout? = null
    /**
     * Full-page cart container, filled lazily by getCartContainer when the cart is not in
     * bottom-sheet mode.
     */
    var cartFullPageContainer: FrameLayout? = null
    /**
     * View behind the cart. animateCartIn shows it, the end of the hide animation hides it, and
     * getCartBackgroundView caches it.
     */
    private var cartBackgroundView: View? = null
    /**
     * Filled from R.id.menu_container by addMenuFragment the first time it is needed.
     */
    var menuContainer: FrameLayout? = null
    /**
     * Null until assigned. Every use in this class goes through a safe call, so callbacks that
     * arrive earlier do nothing and getters return null.
     */
    var viewModel: MenuCartViewModel? = null
    /**
     * Taken from the "init_model" extra in onCreate, or built by createInitModel in the first
     * posted task when that extra is missing. The cart helpers read it on every call instead of
     * caching its mode.
     */
    var initModel: MenuCartInitModel? = null
    /**
     * Fired with a null value by userHasLoggedIn and handed out by getLoginEvent, so observers
     * learn of a login without any payload.
     */
    val userLoggedInEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Created on first use. It is told through onCartClosed when the cart leaves the screen, but
     * only while it reports itself active.
     */
    private val smartMenuCommunicator: SmartMenuCommunicator? by lazy { SmartMenuCommunicatorImpl(this) }
    /**
     * Created on first use; openStory, pauseStories, resumeStories and closeMenuStories all go
     * through this one instance.
     */
    val menuStoriesCommunicator: MenuStoriesCommunicator by lazy { MenuStoriesCommunicatorImpl(this) }
    /**
     * Main-thread handler. onActivityResult removes everything queued on it before posting a
     * reload, which also drops a back-press task still pending from onBackPressed.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Starts false in onCreate and is updated by the keyboard listener set in onStart. The three
     * keyboard getters return this same object, so every observer sees one value.
     */
    val keyboardVisibility: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The navigator opens pages and sheets for this activity through the weak reference set here;
     * onDestroy clears it.
     */
    val navigator: MenuCartNavigatorImpl = MenuCartNavigatorImpl().also {
        it.activityReference = WeakReference(this)
    }
    /**
     * Posted by setSpecialInstructions with postValue, so that call may come from any thread;
     * observers still receive the value on the main thread.
     */
    val specialInstructionResult: MutableLiveData<EventWrapper<SpecialInstructionResult>> = MutableLiveData()

    // The cart fragments' host (BaseCartFragment.eventHandler): its events and navigation.
    override val closeScreenEvent: MutableLiveData<DataWrapper<ScreenEvent>> = MutableLiveData()
    override val errorEvent: LiveData<DataWrapper<Any>> = MutableLiveData()
    override val pageLoadEvent: LiveData<DataWrapper<Any>> = MutableLiveData()
    override val emptyStateEvent: LiveData<DataWrapper<Any>> = MutableLiveData()
    override val actionItemLiveData: LiveData<DataWrapper<ActionItemData>> = MutableLiveData()
    override val instructionsList: LiveData<DataWrapper<List<InstructionData>>> = MutableLiveData()
    override val instructionsMap: LiveData<DataWrapper<HashMap<String, InstructionData>>> = MutableLiveData()
    override val refreshMenu: SingleLiveEvent<Void> = SingleLiveEvent()
    override val resourceStatusLiveData: LiveData<DataWrapper<Resource.Status>> = MutableLiveData()
    override val specialInstructionData: MutableLiveData<DataWrapper<SpecialInstructionResult>> = MutableLiveData()

    /**
     * A listener that is not an OrderScheduleSelectorFragment.SelectionListener turns into null
     * through the as? cast, so the selector then opens without a callback.
     */
    final override fun openOrderScheduleSelector(
        initModel: OrderScheduleSelectorFragment.InitModel,
        listener: OrderScheduleSelectorFragment.Listener?
    ) = navigator.openOrderScheduleSelector(initModel, listener as? OrderScheduleSelectorFragment.SelectionListener)

    final override fun openLocationSearch(config: LocationSearchActivityStarterConfig) = openLocationSearchWithConfig(config)

    /**
     * A non-null ActionData is wrapped in an ActionItemData with a null first argument. A null one
     * becomes null, which resolveAction ignores.
     */
    final override fun handleAction(actionData: ActionData?) = resolveAction(actionData?.let { ActionItemData(null, it) })

    /** Closes the cart over the menu, or the screen when the cart is the page. */
    final override fun closeScreen() {
        // hideCartFragment returns false when no cart fragment is found or its container is not
        // visible, and only in that case does the activity finish.
        if (!hideCartFragment()) finish()
    }

    final override fun showOosRecommendation(data: CartOosRecommendationData) = showCartOosRecommendation(data)

    final override fun showSpecialInstructions(data: SpecialInstructionsV2Data?) = openSpecialInstructionsV2(data)

    final override fun refreshCart() = onCartRefreshRequested()

    final override fun clearCart() {}

    final override fun handleNextAction(data: CartNextActionData) = handleCartNextAction(data)

    final override fun resetState() {}

    final override fun setCartSummaryVisible(isVisible: Boolean, showCartSummary: Int?) {}

    override fun onSearchBarVisibilityChanged(isVisible: Boolean) {}

    final override fun getMenuStoriesFragment(): MenuStoriesFragment? {
        return findMenuStoriesFragment()
    }

    final override fun openPageFromBundle(bundle: Bundle) {
        navigator.openPage(bundle)
    }

    override fun onButtonClicked(buttonData: ButtonData?) {}

    /**
     * Distance that puts the cart fully off screen on its slide axis. The bottom-sheet cart uses
     * the screen height and moves along Y; the full-page cart uses the screen width and moves
     * along X. On a 1080 by 2340 screen, the bottom-sheet cart slides between 2340 and 0 and the
     * full-page cart between 1080 and 0.
     */
    fun getCartHiddenTranslation(): Float {
        val model = initModel
        return (if (MenuCartUIHelper.isBottomSheetCart(model?.getCartConfigMode())) ViewUtils.getScreenHeight() else ViewUtils.getScreenWidth()).toFloat()
    }

    override fun onMenuLoaded() {}

    final override fun showMenuCustomization(customizationHelperData: CustomizationHelperData) {
        openMenuCustomization(customizationHelperData)
    }

    /**
     * Must pair with getCartHiddenTranslation: the height goes with TRANSLATION_Y and the width
     * with TRANSLATION_X, so the cart leaves through the bottom or through the side.
     */
    fun getCartTranslationProperty(): Property<View, Float> {
        val model = initModel
        return if (MenuCartUIHelper.isBottomSheetCart(model?.getCartConfigMode())) View.TRANSLATION_Y else View.TRANSLATION_X
    }

    override fun onActionItemClicked(actionItemData: ActionItemData?) {}

    /**
     * Returns whether the navigator removed an overlay. onBackPressed stops its chain on true, and
     * dismissAllSheets calls this as one of its clearing steps.
     */
    final override fun closeMenuOverlay(): Boolean {
        val closed = navigator.removeOverlayFragment()
        // Only after a removal does the menu button get the R.string.next message and a reset
        // visibility state. With no menu fragment, the overlay is still closed but the button is
        // left alone.
        if (closed) {
            val fragment = findMenuFragment()
            if (fragment != null) {
                val button = fragment.getMenuButton()
                val message = fragment.resources.getString(R.string.next)
                button.setNextMessage(message)
                fragment.getMenuButton().setVisibilityState(4, 0)
            }
        }
        return closed
    }

    final override fun onInstructionsUpdated(instructionsMap: HashMap<String, InstructionData>) {
        viewModel?.onInstructionsUpdated(instructionsMap)
    }

    /**
     * The callback handed to the navigator reloads the page through the view model with a null
     * argument, so nothing reloads while the view model is null.
     */
    final override fun openForResult(requestCode: Int) {
        navigator.openForResult({ viewModel?.reloadPage(null) }, requestCode)
    }

    final override fun getKeyboardStateLiveData(): MutableLiveData<Boolean> {
        return keyboardVisibility
    }

    /**
     * Builds a cart-type edit request from the bundle keys "item_id", "position", "uuid",
     * "edit_partially", "source", "menu_name", "customisation_config" and
     * "selected_customisation_selection". A null bundle or a missing item id opens nothing. A
     * missing "position" reads as 0 through Bundle.getInt, and a null bundle also gives 0 through
     * the fallback; "edit_partially" likewise falls back to false. Serializable values of another
     * type become null through as?.
     */
    fun openEditCustomisation(bundle: Bundle?, openedFrom: MenuCustomisationOpenedFrom) {
        val itemId = bundle?.getString("item_id")
        val position = bundle?.getInt("position")
        val uuid = bundle?.getString("uuid")
        val editPartially = bundle?.getBoolean("edit_partially") ?: false
        val source = bundle?.getString("source")
        val menuName = bundle?.getString("menu_name")
        val customisationConfig = bundle?.getSerializable("customisation_config") as? CustomisationConfig
        val previousOrderItem = bundle?.getSerializable("selected_customisation_selection") as? PreviousOrderItem
        if (itemId != null) {
            val data = CustomizationHelperData(
                itemId = itemId,
                menuName = menuName,
                position = position ?: 0,
                editPartially = editPartially,
                uuid = uuid,
                customizationType = CustomizationType.Cart,
                customisationConfig = customisationConfig,
                openedFrom = openedFrom,
                source = source,
                previousOrderItem = previousOrderItem
            )
            navigator.openEditCustomization(data)
        }
    }

    /** Opens the customisation sheet of the item in [bundle] ("item_id", "position", "uuid", "source"); without an item id nothing opens. */
    fun showCustomize(bundle: Bundle, openedFrom: MenuCustomisationOpenedFrom) {
        val itemId = bundle.getString("item_id") ?: return
        // Bundle.getInt yields 0 when "position" is missing, so an item without a position opens
        // at position 0.
        openCustomizationSheet(CustomizationHelperData(itemId = itemId, position = bundle.getInt("position"), uuid = bundle.getString("uuid"), openedFrom = openedFrom, source = bundle.getString("source")))
    }

    final override fun getDismissEvent(): LiveData<EventWrapper<Any>>? {
        return viewModel?.getDismissEvent()
    }

    override fun onCartCleared() {}

    /**
     * Reads the bundle like openEditCustomisation, plus "category_id", but marks the request
     * AddAction.ADD_NEW and sends it to navigator.openMenuRepeat; no previous selection is read.
     * Without an item id nothing opens.
     */
    fun openMenuRepeatCustomisation(bundle: Bundle?, openedFrom: MenuCustomisationOpenedFrom) {
        val itemId = bundle?.getString("item_id")
        val position = bundle?.getInt("position")
        val uuid = bundle?.getString("uuid")
        val categoryId = bundle?.getString("category_id")
        val source = bundle?.getString("source")
        val menuName = bundle?.getString("menu_name")
        val customisationConfig = bundle?.getSerializable("customisation_config") as? CustomisationConfig
        if (itemId != null) {
            val data = CustomizationHelperData(
                itemId = itemId,
                categoryId = categoryId,
                menuName = menuName,
                position = position ?: 0,
                addAction = AddAction.ADD_NEW,
                uuid = uuid,
                customisationConfig = customisationConfig,
                openedFrom = openedFrom,
                source = source
            )
            navigator.openMenuRepeat(data)
        }
    }

    final override fun openDetailCustomization(customizationHelperData: CustomizationHelperData) {
        navigator.openDetailCustomization(customizationHelperData)
        // Each customisation opened through the navigator is followed by a UI-interaction call on
        // the menu fragment naming the screen that opened. Without a menu fragment, only the
        // navigator call happens.
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_DETAIL_CUSTOMIZATION_FRAGMENT)
    }

    final override fun openOrderScheduleSelector(
        model: OrderScheduleSelectorFragment.InitModel,
        listener: OrderScheduleSelectorFragment.SelectionListener?
    ) {
        navigator.openOrderScheduleSelector(model, listener)
    }

    /**
     * Runs as one of the tasks posted in onCreate. With a null view model nothing is observed and
     * nothing retries, so every event below depends on the view model existing by then. Observers
     * are tied to this activity's lifecycle and stop with it.
     */
    open fun observeViewModel() {
        viewModel?.getGoldPlanResultEvent()?.observe(this) { result -> onGoldPlanResult(result) }
        viewModel?.getResolveActionEvent()?.observe(this) { actionItemData -> resolveAction(actionItemData) }
        viewModel?.getOosRecommendationEvent()?.observe(this) { data -> showCartOosRecommendation(data) }
        viewModel?.getGenericBottomSheetEvent()?.observe(this) { data -> showGenericBottomSheet(data) }
        viewModel?.getCustomizationEvent()?.observe(this) { data -> openMenuCustomization(data) }
        viewModel?.getCartNextActionEvent()?.observe(this) { data -> handleCartNextAction(data) }
        // The open-cart event goes to an ObserverRouter rather than a lambda, so that class
        // decides what the event does.
        viewModel?.getOpenCartEvent()?.observe(this, ObserverRouter(this, 14))
    }

    /** The menu's cart button (or [openCartAt]): the cart opens through the view model's open-cart event. */
    override fun onCartButtonClicked(isExpanded: Boolean, position: Int?) {
        // The position argument is not used here; openCartAt calls this with isExpanded true.
        viewModel?.openCart(isExpanded)
    }

    /**
     * Container and background become visible before the animator starts, so the slide from the
     * hidden offset to 0 is seen. Bottom-sheet carts take 300 ms and full-page carts 250 ms, the
     * same lengths hideCartFragment uses. The listener passed in does the fragment work:
     * CartAnimationCallback, for one, calls showCartFragment when the slide starts.
     */
    fun animateCartIn(listener: Animator.AnimatorListener?) {
        getCartContainer().visibility = View.VISIBLE
        getCartBackgroundView().visibility = View.VISIBLE
        // Taps on the background view go to a DispatchingClickListener built with this activity.
        getCartBackgroundView().setOnClickListener(DispatchingClickListener(this, 12))
        val animator = ObjectAnimator.ofFloat(getCartContainer(), getCartTranslationProperty(), getCartHiddenTranslation(), 0f)
        val model = initModel
        animator.duration = if (MenuCartUIHelper.isBottomSheetCart(model?.getCartConfigMode())) 300L else 250L
        animator.addListener(listener)
        animator.start()
    }

    /** The offer item sheet's pick was confirmed: the cart shows it. */
    override fun onProceedClicked() {
        // Refreshes through the repository directly, not through the view model's refreshCart as
        // onCartRefreshRequested does.
        viewModel?.getRepository()?.refreshCart()
    }

    final override fun openOfferItemSelectionSheet(data: ActionData?) {
        // No sheet is shown on a finishing or destroyed activity.
        if (isFinishing || isDestroyed) {
            return
        }
        var model: OfferItemSelectionSheetModel? = null
        val itemSelectSheetConfigs = viewModel?.getRepository()?.menuInfo?.itemSelectSheetConfigs
        if (itemSelectSheetConfigs != null) {
            // Every config is checked and the loop does not break, so when several configs share
            // the requested template id the last one wins. For example, configs with ids A, B, A
            // and a request for A use the third. Data that is not an OfferItemSelectionSheetData
            // matches nothing, and configs without a template id are skipped.
            for (config in itemSelectSheetConfigs) {
                val templateId = config.templateId
                val sheetData = data as? OfferItemSelectionSheetData
                if (templateId != null && templateId == sheetData?.sheetTemplateId) {
                    model = OfferItemSelectionSheetModel(config.templateId, config.itemCardType, config.states, sheetData?.source)
                }
            }
        }
        // Without a matching config, no sheet is shown.
        if (model != null) {
            val fragment = OfferItemSelectionSheetFragment()
            val bundle = Bundle()
            bundle.putSerializable("item_data", model)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "OfferItemSelectionSheetFragment")
        }
    }

    /**
     * Replaces whatever is in the menu container with a new MenuFragment under the tag
     * "MenuFragment", the tag findMenuFragment looks for. The layout holding R.id.menu_container
     * must be set first; if the view is missing, the !! below throws.
     */
    open fun addMenuFragment() {
        val fragment = MenuFragment()
        if (menuContainer == null) {
            menuContainer = findViewById(R.id.menu_container)
        }
        val container: View = menuContainer!!
        ActivityUtils.replaceFragment(fragment, container.id, supportFragmentManager, "MenuFragment")
    }

    override fun setCartButtonEnabled(enabled: Boolean) {}

    override fun openSearch(query: String?, source: String?, openMode: String, animate: Boolean) {}

    final override fun showMessage(textData: TextData) {
    }

    /** The menu page goes away with the activity. */
    override fun closeMenu() = finish()

    /** The menu loads again. */
    override fun onRefreshMenu() {
        viewModel?.reloadPage(null)
    }

    override fun handleButtonData(data: ButtonData?) {
        // The button's click action is resolved with this activity as the action handler; a null
        // button passes a null action.
        ActionItemResolver.resolve(data?.clickAction, this)
    }

    /** The colours set by [updateSearchColorConfig] for the menu's search sheet. */
    var searchColorConfig: SearchBottomSheetColorConfig? = null
        private set

    override fun updateSearchColorConfig(config: SearchBottomSheetColorConfig?, source: String?) {
        // The source argument is not kept.
        searchColorConfig = config
    }

    /** Shows the cart (in front, expanded when [data] says "expanded") as the cart's slide-in animation starts. */
    class CartAnimationCallback(private val activity: MenuCartActivity, private val data: HashMap<String, Any?>?) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // Animation callbacks can arrive after the activity has started finishing; the
            // fragment is then not added.
            if (activity.isFinishing || activity.isDestroyed) return
            // Only a Boolean true under "expanded" opens the cart expanded. A missing key, null
            // data or any other value gives false.
            activity.showCartFragment(CartMode.FOREGROUND, data?.get("expanded") == true)
        }
    }

    final override fun openPromoDetails(promoModel: PromoDetailsFragment.InitModel) {
        navigator.openPromoDetails(promoModel)
    }

    override fun onMenuScrolled() {}

    final override fun openDiningMenuCustomization(customizationHelperData: CustomizationHelperData) {
        navigator.openDiningMenuCustomization(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_DINING_MENU_CUSTOMIZATION_FRAGMENT)
    }

    override fun getMenuHeaderView(): View? {
        return null
    }

    /**
     * Does the same reload as onRefreshMenu.
     */
    final override fun refreshMenu() {
        viewModel?.reloadPage(null)
    }

    final override fun openSpecialInstructionsV2(data: SpecialInstructionsV2Data?) {
        navigator.openSpecialInstructionsV2(data)
    }

    final override fun getInstructionResultLiveData(): MutableLiveData<EventWrapper<SpecialInstructionResult>> {
        return specialInstructionResult
    }

    final override fun closeMenuStories() {
        menuStoriesCommunicator.closeStories()
    }

    override fun openMenuCombos(data: MenuCombosData?) {}

    override fun onSearchClosed() {}

    final override fun getInstructionsListEvent(): LiveData<EventWrapper<List<InstructionData>>>? {
        return viewModel?.getInstructionsListEvent()
    }

    /**
     * The menu view model hears onCartHidden as soon as the hide animation starts, not after it
     * ends. If no cart is showing, it is not called.
     */
    final override fun hideCartIfVisible() {
        if (hideCartFragment()) {
            findMenuFragment()?.get(MenuFragmentViewModel::class.java)?.onCartHidden()
        }
    }

    override fun setFabVisibility(visible: Boolean) {}

    override fun onMenuRendered() {}

    /** The cart page went: its container and the dimmed background behind it hide. */
    override fun onCartDestroyed() {
        cartContainer?.visibility = View.GONE
        cartBackgroundView?.visibility = View.GONE
    }

    /** The cart page left the screen: an active smart menu is told that the cart closed. */
    override fun onCartDetached() {
        if (smartMenuCommunicator?.isActive() == true) {
            smartMenuCommunicator?.onCartClosed()
        }
    }

    final override fun getCartUpdatedEvent(): LiveData<EventWrapper<Any>>? {
        return viewModel?.getCartUpdatedEvent()
    }

    final override fun setSpecialInstructions(specialInstructions: String) {
        specialInstructionResult.postValue(EventWrapper(SpecialInstructionResult(specialInstructions)))
    }

    override fun onSnippetActionClicked(actionItemData: ActionItemData?) {}

    final override fun openEditCustomization(customizationHelperData: CustomizationHelperData) {
        navigator.openEditCustomization(customizationHelperData)
    }

    override fun setStickyHeaderVisibility(visible: Boolean) {}

    /**
     * Looks up the fragment tagged "NoCvvFragment". When it is present, the no_cvv_flow_container
     * is hidden and the fragment removed. commitAllowingStateLoss lets the removal go through even
     * after the state has been saved, and the true result makes onBackPressed stop at this layer.
     */
    final override fun removeNoCvvFragment(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("NoCvvFragment")
        if (fragment != null) {
            val view: View? = findViewById<FrameLayout>(R.id.no_cvv_flow_container)
            view?.visibility = View.GONE
            val transaction = androidx.fragment.app.a_2(supportFragmentManager)
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
            return true
        }
        return false
    }

    final override fun pauseStories() {
        menuStoriesCommunicator.pauseStories()
    }

    final override fun openEdvCustomization(customizationHelperData: CustomizationHelperData) {
        navigator.openEdvCustomization(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_EDV_CUSTOMIZATION_FRAGMENT)
    }

    /**
     * Uses the same no_cvv_flow_container as removeNoCvvFragment, so removing either fragment
     * hides the container both share.
     */
    final override fun removePremiumCheckoutFragment(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment")
        if (fragment != null) {
            val view: View? = findViewById<FrameLayout>(R.id.no_cvv_flow_container)
            view?.visibility = View.GONE
            val transaction = androidx.fragment.app.a_2(supportFragmentManager)
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
            return true
        }
        return false
    }

    override fun onCartExpandedChanged(expanded: Boolean) {}

    /**
     * forceLogin is not read. The login opens with UserLoggedInAction.CUSTOM, and the stored
     * action runs later in userHasLoggedIn.
     */
    final override fun loginWithAction(onPostLogin: (Context) -> Unit, forceLogin: Boolean?) {
        onPostLoginAction = onPostLogin
        navigator.openLogin(UserLoggedInAction.CUSTOM)
    }

    override fun getBottomContainerView(): View? {
        return null
    }

    /**
     * With no menu fragment, the result is null. Otherwise a bt_menu_shadow inside the bottom bar
     * returned through the object read below is preferred, and the menu fragment's own binding
     * supplies btMenuShadow when that lookup yields nothing.
     */
    final override fun getMenuShadowView(): View? {
        val fragment = findMenuFragment()
        var view: View? = null
        if (fragment != null) {
            val communicator = androidx.compose.foundation.text.n.i
            if (communicator != null) {
                val bottomBar = communicator.getBottomBarView(fragment.activity)
                if (bottomBar != null) {
                    view = bottomBar.findViewById(R.id.bt_menu_shadow)
                }
            }
            if (view == null) {
                view = fragment.getBinding().bottomContainer.btMenuShadow
            }
        }
        return view
    }

    /**
     * Steps run in this order: AR is set to resumeAr, an open smart-menu FAB popup is dismissed
     * and the menu button collapses. Next the dialog fragment is removed, story playback is
     * scheduled and the sheet fragment is removed. Last, the view model is told, with refreshMenu,
     * and AR rendering stops.
     */
    final override fun closeAllOverlays(refreshMenu: Boolean, resumeAr: Boolean) {
        findSmartMenuFragment()?.setArEnabled(resumeAr)
        val smartMenuFragment = findSmartMenuFragment()
        if (smartMenuFragment != null && smartMenuFragment.getMenuFab().isOpen()) {
            smartMenuFragment.getMenuFab().popup?.dismiss(null)
        }
        findMenuFragment()?.getMenuButton()?.collapse()
        navigator.removeDialogFragment()
        val storiesFragment = findMenuStoriesFragment()
        if (storiesFragment != null) {
            // Playback resumes 100 ms later on the stories fragment's own handler, after the
            // removals that follow have been issued.
            storiesFragment.handler.postDelayed({ storiesFragment.resumePlayback() }, 100L)
        }
        navigator.removeSheetFragment()
        viewModel?.onOverlaysClosed(refreshMenu)
        findSmartMenuFragment()?.arViewHelper?.stopRendering()
    }

    final override fun openLocationSearch() {
        // The config is null while the view model is missing; the navigator receives it as it is.
        val config = viewModel?.getLocationSearchConfig()
        navigator.openLocationSearch(config)
    }

    final override fun getLoginEvent(): SingleLiveEvent<Void> {
        return userLoggedInEvent
    }

    final override fun onCartRefreshRequested() {
        viewModel?.refreshCart()
    }

    final override fun onRetry() {
        viewModel?.onRetry()
    }

    final override fun getActivityResultEvent(): MutableLiveData<EventWrapper<ActivityResultData>>? {
        return viewModel?.getActivityResultEvent()
    }

    final override fun openPageFromViewModel() {
        val bundle = viewModel?.getPageBundle()
        navigator.openPageWithBundle(bundle)
    }

    final override fun openRestaurantInfo(position: Int) {
        // The restaurant is null while the view model or repository is missing; the position is
        // passed through unchanged.
        val restaurant = viewModel?.getRepository()?.restaurant
        navigator.openRestaurantDetails(restaurant, position)
    }

    final override fun isChooseSidesFragmentAdded(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("ChooseSidesFragment")
        // A fragment found by tag but not added, or already removed from the activity, counts as
        // absent.
        return fragment != null && fragment.isAdded
    }

    override fun getSmartMenuFragment(): SmartMenuFragment? {
        return findSmartMenuFragment()
    }

    final override fun openCustomizationSheet(customizationHelperData: CustomizationHelperData) {
        navigator.openCustomizationSheet(customizationHelperData)
    }

    final override fun onSpecialInstructionsSaved(specialInstructions: String, itemId: String?, instructionsMap: HashMap<*, *>) {
    }

    final override fun openLocationSearchWithConfig(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig) {
        navigator.openLocationSearch(locationSearchActivityStarterConfig)
    }

    final override fun isCartFlowDisabled(): Boolean {
        return false
    }

    /**
     * Clears every sheet-like layer: the navigator's dialog and sheet, the menu overlay (which
     * also resets the menu button), the clear-cart sheet, the out-of-stock sheet and the generic
     * sheet. Each removal uses commitAllowingStateLoss, so it runs even after state is saved. The
     * tags match the ones used in onStatusChanged and showCartOosRecommendation.
     */
    final override fun dismissAllSheets() {
        if (isFinishing || isDestroyed) {
            return
        }
        navigator.removeDialogFragment()
        navigator.removeSheetFragment()
        closeMenuOverlay()
        val clearCartSheet = supportFragmentManager.findFragmentByTag("ClearCartBottomSheet")
        if (clearCartSheet != null) {
            val transaction = androidx.fragment.app.a_2(supportFragmentManager)
            transaction.remove(clearCartSheet)
            transaction.commitAllowingStateLoss()
        }
        if (!isFinishing && !isDestroyed) {
            val oosFragment = supportFragmentManager.findFragmentByTag("CartOosRecommendationFragment")
            if (oosFragment != null) {
                val transaction = androidx.fragment.app.a_2(supportFragmentManager)
                transaction.remove(oosFragment)
                transaction.commitAllowingStateLoss()
            }
        }
        // Nothing is dismissed when no generic sheet was shown or when it has been collected.
        genericBottomSheetReference?.get()?.dismiss()
    }

    override fun getMenuFragment(): MenuFragment? {
        return findMenuFragment()
    }

    override fun getSearchBarView(): View? {
        return null
    }

    final override fun getMenuRootLayout(): ConstraintLayout? {
        return findMenuFragment()?.getRootLayout()
    }

    final override fun openCartAt(position: Int?) {
        // Opens the cart expanded; onCartButtonClicked does not use the position.
        onCartButtonClicked(true, position)
    }

    final override fun showMenuCustomizationSheet(customizationHelperData: CustomizationHelperData) {
        // Shown directly as a dialog under its own tag rather than through the navigator; the menu
        // fragment is told afterwards.
        MenuCustomizationFragment.newInstance(customizationHelperData)
            .show(supportFragmentManager, "MenuCustomizationFragment")
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_MENU_CUSTOMIZATION_FRAGMENT)
    }

    final override fun openStory(position: Int) {
        menuStoriesCommunicator.openStory(position)
    }

    override fun getMenuFab(): MenuFab? {
        return null
    }

    /**
     * Lookup by class for fragments and helpers. isAssignableFrom is true when clazz is the listed
     * type or one of its supertypes, so the first matching branch wins. For example,
     * get(Any::class.java) returns the view model, since Object is a supertype of
     * MenuCartViewModel. LocationDataHandler yields null even though this activity implements it.
     * MenuCartDataSource yields a new MenuCartDataSourceImpl on each call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? {
        val result: Any? = when {
            clazz.isAssignableFrom(MenuCartViewModel::class.java) -> viewModel
            clazz.isAssignableFrom(LocationDataHandler::class.java) -> null
            clazz.isAssignableFrom(CoroutineScope::class.java) -> viewModel?.getCoroutineScope()
            clazz.isAssignableFrom(MenuCartRepository::class.java) -> viewModel?.getRepository()
            clazz.isAssignableFrom(CartRepository::class.java) -> {
                // An open out-of-stock recommendation sheet provides its own repository
                val fragment = supportFragmentManager.findFragmentByTag("CartOosRecommendationFragment") as? CartOosRecommendationFragment
                fragment?.viewModel?.repository ?: viewModel?.getCartRepository()
            }
            // The menu fragment answers these from its own lookup; without a menu fragment they
            // are null.
            clazz.isAssignableFrom(MenuListViewModel::class.java) -> findMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(MenuFragmentViewModel::class.java) -> findMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(MenuCartHelperViewModel::class.java) -> findMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(MenuCartDataSource::class.java) -> MenuCartDataSourceImpl()
            clazz.isAssignableFrom(MenuDataRepository::class.java) -> findMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(MenuCartInitModel::class.java) -> initModel
            clazz.isAssignableFrom(CartRepoImpl::class.java) -> viewModel?.cartRepo
            else -> null
        }
        return result as T?
    }

    final override fun getData(): List<UniversalRvData> {
        // Finds the cart under the current cart tag. If it is absent or not a BaseCartFragment,
        // the list is empty.
        val fragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? BaseCartFragment
        return fragment?.getRvItems() ?: emptyList()
    }

    final override fun openMenuRepeatCustomization(customizationHelperData: CustomizationHelperData) {
        navigator.openMenuRepeatCustomization(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_MENU_REPEAT_CUSTOMIZATION_FRAGMENT)
    }

    override fun isSearchInProgress(): Boolean {
        return false
    }

    override fun onCreatePage() {
        // Views that are later found by id, such as the menu, cart and cart background containers,
        // come from the layout set here.
        setContentView(R.layout.activity_menu_cart)
    }

    /**
     * For FOREGROUND, CartForegroundEvent is published before anything else. With no fragment
     * under the current cart tag, it creates CartFragment in bottom-sheet mode or
     * CartFullPageFragment otherwise, each given "cart_mode", "expanded" and "source_tracking". An
     * existing cart fragment only has its mode updated, so expanded is ignored in that case.
     */
    fun showCartFragment(mode: CartMode, expanded: Boolean) {
        if (mode == CartMode.FOREGROUND) {
            EventManager.publish(Event(CartForegroundEvent))
        }
        val existingFragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag())
        if (existingFragment == null) {
            val model = initModel
            val fragment: Fragment
            if (MenuCartUIHelper.isBottomSheetCart(model?.getCartConfigMode())) {
                // Bundle.getString with a default returns "restaurant_context" when the key is
                // absent or null; missing extras give "".
                val source = intent?.extras?.getString("key_interaction_source", "restaurant_context") ?: ""
                fragment = CartFragment()
                val bundle = Bundle()
                bundle.putSerializable("cart_mode", mode)
                bundle.putBoolean("expanded", expanded)
                bundle.putString("source_tracking", source)
                fragment.arguments = bundle
            } else {
                val source = intent?.extras?.getString("key_interaction_source", "restaurant_context") ?: ""
                fragment = CartFullPageFragment()
                val bundle = Bundle()
                bundle.putSerializable("cart_mode", mode)
                bundle.putBoolean("expanded", expanded)
                bundle.putString("source_tracking", source)
                fragment.arguments = bundle
            }
            // Added rather than replaced, so the menu fragment stays underneath. The tag is the
            // one getCartFragmentTag returns, which later lookups use.
            ActivityUtils.addFragment(fragment, getCartContainer().id, supportFragmentManager, getCartFragmentTag())
        } else {
            (existingFragment as? BaseCartFragment)?.updateCartMode(mode)
        }
    }

    override fun isSmartMenuVisible(): Boolean {
        return findSmartMenuFragment() != null
    }

    final override fun openNewUserLocation(newUserLocationInitConfig: NewUserLocationInitConfig) {
        navigator.openNewUserLocation(newUserLocationInitConfig)
    }

    final override fun getInstructionsMapEvent(): LiveData<EventWrapper<HashMap<String, InstructionData>>>? {
        return viewModel?.getInstructionsMapEvent()
    }

    final override fun isMenuSearchFragmentAdded(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag("MenuSearchFragment")
        return fragment != null && fragment.isAdded
    }

    final override fun showCartOosRecommendation(cartOosRecommendationData: CartOosRecommendationData) {
        // Skipped on a finishing or destroyed activity. The tag "CartOosRecommendationFragment" is
        // the one get() and dismissAllSheets search for.
        if (!isFinishing && !isDestroyed) {
            val fragment = CartOosRecommendationFragment()
            val bundle = Bundle()
            bundle.putSerializable("CartOosRecommendationData", cartOosRecommendationData)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "CartOosRecommendationFragment")
        }
    }

    override fun getTabsLayout(): ZTabsLayout? {
        return null
    }

    final override fun resumeStories() {
        menuStoriesCommunicator.resumeStories()
    }

    /**
     * Looked up once and cached; the !! throws if the layout has no cart_bg_container.
     */
    fun getCartBackgroundView(): View {
        if (cartBackgroundView == null) {
            cartBackgroundView = findViewById(R.id.cart_bg_container)
        }
        return cartBackgroundView!!
    }

    /**
     * Returns false without animating when no cart fragment is found under the current tag or its
     * container is not visible. Otherwise it starts the slide from 0 to the hidden offset and
     * returns true at once; hiding the views and removing or backgrounding the fragment wait for
     * the animation's end. Callers therefore read true as "hiding has begun".
     */
    fun hideCartFragment(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) ?: return false
        if (getCartContainer().visibility != View.VISIBLE) {
            return false
        }
        val animator = ObjectAnimator.ofFloat(getCartContainer(), getCartTranslationProperty(), 0f, getCartHiddenTranslation())
        val model = initModel
        animator.duration = if (MenuCartUIHelper.isBottomSheetCart(model?.getCartConfigMode())) 300L else 250L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled slide
            // still hides the views and releases the cart.
            override fun onAnimationEnd(animation: Animator) {
                getCartContainer().visibility = View.GONE
                getCartBackgroundView().visibility = View.GONE
                if (retainCartInBackground) {
                    (fragment as? BaseCartFragment)?.updateCartMode(CartMode.BACKGROUND)
                } else {
                    val transaction = androidx.fragment.app.a_2(supportFragmentManager)
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                }
                val currentModel = initModel
                // BottomSheetBehavior.from needs the container's layout params to carry a
                // BottomSheetBehavior; this branch is reached only in bottom-sheet mode.
                if (MenuCartUIHelper.isBottomSheetCart(currentModel?.getCartConfigMode())) {
                    val behavior: BottomSheetBehavior<*>? = BottomSheetBehavior.from(getCartContainer())
                    // A hidden bottom sheet is brought back to its collapsed state
                    if (behavior != null && behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                // Same notification as onCartDetached, so an active smart menu hears that the cart
                // closed whether the fragment was removed or kept in the background.
                if (smartMenuCommunicator?.isActive() == true) {
                    smartMenuCommunicator?.onCartClosed()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.duration = if (MenuCartUIHelper.isBottomSheetCart(model?.getCartConfigMode())) 300L else 250L
        animator.start()
        return true
    }

    override fun onSheetDismissed() {}

    /**
     * Takes the first freebie left after filtering, or null. The repository is told about that
     * item even when it is null, and its add count is reset before anything is added; the item is
     * added only when it exists. An empty list therefore sets null, resets the count and adds
     * nothing.
     */
    final override fun addFreebieItem() {
        val item = viewModel?.getRepository()?.freebieItemsPostFilters?.firstOrNull()
        viewModel?.getRepository()?.setShouldAddFreebieItem(item)
        viewModel?.getRepository()?.resetFreebieAddCount()
        if (item != null) {
            viewModel?.getRepository()?.addItem(item)
        }
    }

    override fun onCustomisationHeaderClicked(data: MenuCustomisationHeaderData?) {}

    open fun findMenuFragment(): MenuFragment? {
        // Null when no fragment has the tag "MenuFragment" or when the tagged fragment is of
        // another class.
        return supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment
    }

    /**
     * Without a view model, the result is parked. A loading event is sent,
     * PendingActivityResultEvent is published, and GlobalStateHandler keeps the request code,
     * result code and data for later delivery. A finishing activity with no view model skips the
     * parking and falls through to the null-safe calls below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (viewModel == null && !isFinishing) {
            // The result is kept until the view model is ready to consume it
            val builder = JumboEventTable.builder()
            builder.eventName = "jumbo_infinite_loading_appeared"
            Jumbo.sendEvent(builder.build())
            EventManager.publish(Event(PendingActivityResultEvent, true))
            GlobalStateHandler.hasPendingResult = true
            GlobalStateHandler.pendingResult = ActivityResultData(requestCode, resultCode, data)
            return
        }
        viewModel?.onActivityResult(ActivityResultData(requestCode, resultCode, data))
        // Clearing the handler first debounces reloads: two results 400 ms apart leave a single
        // reload, which runs 1000 ms after the second.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ viewModel?.reloadPage(null) }, 1000L)
    }

    /** Runs the pending global state once: a screen's result parked before the view model existed goes to it now (ActionRunnable3 case 9). */
    fun handleGlobalState() {
        ActionRunnable3(this, 9).run()
        GlobalStateHandler.pendingState = null
    }

    /** The toolbar's back button: the same as the system back. */
    fun handleBackAction() = onBackPressed()

    /**
     * One press closes one layer, and each step returns as soon as it handles the press. Order:
     * the cart fragment's own back handling, the no-CVV screen, hiding the cart, the smart menu,
     * the expanded menu button or open FAB popups, an open premium checkout (which swallows the
     * press), the navigator, its sheet, its dialog, the menu overlay, then drop-off tracking and
     * finishing. Example: with the cart open over a menu whose FAB popup is open, and the cart
     * fragment not consuming the press, the first press hides the cart, the second closes the
     * popup and the third finishes.
     */
    override fun onBackPressed() {
        val cartFragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? BaseCartFragment
        if (cartFragment != null && cartFragment.handleBackPress()) {
            return
        }
        if (removeNoCvvFragment()) {
            return
        }
        // Posted before the remaining layers are checked, so it is queued on every press that gets
        // past the first two steps, whichever layer then handles the press.
        handler.postDelayed(DelayedBackPressTask(), 200L)
        if (hideCartFragment()) {
            // Once the hide has started, AR is re-enabled, the smart menu gets its own back
            // handling and the menu view model hears onCartHidden. Stories and the later layers
            // are left for later presses.
            findSmartMenuFragment()?.setArEnabled(true)
            findSmartMenuFragment()?.handleBackPress()
            findMenuFragment()?.get(MenuFragmentViewModel::class.java)?.onCartHidden()
            return
        }
        val storiesFragment = findMenuStoriesFragment()
        if (storiesFragment != null) {
            storiesFragment.handler.postDelayed({ storiesFragment.resumePlayback() }, 100L)
        }
        if (findSmartMenuFragment()?.handleBackPress() == true) {
            return
        }
        val menuFragment = findMenuFragment()
        val handledByMenu: Boolean
        // The menu button is read only once the menu fragment's view is ready, so a press during
        // its setup skips this layer.
        if (menuFragment != null && menuFragment.isViewReady()) {
            val menuButton = menuFragment.getMenuButton()
            if (menuButton != null && menuButton.isExpanded) {
                if (menuFragment.isArMenu()) {
                    // An AR menu collapses with the source "ar_menu"; other menus collapse without
                    // one.
                    menuFragment.getMenuButton().collapse(source = "ar_menu")
                } else {
                    menuFragment.getMenuButton().collapse()
                }
                handledByMenu = true
            } else if (menuFragment.getMenuFab()?.isOpen() == true ||
                menuFragment.getMenuFabV2()?.popup?.menuView?.visibility == View.VISIBLE
            ) {
                // Both FAB popups are dismissed whichever one was open, and the v2 FAB's queued
                // handler work is dropped.
                menuFragment.getMenuFab()?.popup?.dismiss(null)
                val fabV2 = menuFragment.getMenuFabV2()
                if (fabV2 != null) {
                    fabV2.popup?.dismiss(null)
                    fabV2.handler.removeCallbacksAndMessages(null)
                }
                handledByMenu = true
            } else {
                handledByMenu = false
            }
        } else {
            handledByMenu = false
        }
        if (handledByMenu) {
            return
        }
        val premiumCheckoutFragment = supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment") as? PremiumCheckoutFragment
        // While a premium checkout fragment is present, the press does nothing further.
        if (premiumCheckoutFragment != null) {
            return
        }
        if (navigator.handleBackPress()) {
            return
        }
        if (navigator.removeSheetFragment()) {
            return
        }
        if (navigator.removeDialogFragment()) {
            return
        }
        if (closeMenuOverlay()) {
            return
        }
        // The drop-off page is read from the fragments still present, before anything closes. The
        // values onPause writes are then reset: menu_drop_off_data goes to null and the boolean
        // under the key "false" back to false.
        val dropOffPage = getMenuDropOffPage()
        viewModel?.trackMenuDropOff(dropOffPage)
        BasePreferencesManager.putString("menu_drop_off_data", null)
        BasePreferencesManager.putBoolean("false", false)
        findMenuFragment()?.get(MenuFragmentViewModel::class.java)?.onMenuClosed()
        AtomicUiUtils.finishActivity(this)
    }

    override fun onBottomButtonClicked(bottomButtons: BottomButtons?) {}

    /**
     * Steps run in this order: init model, init mode, shared executor, posted setup tasks, login
     * registration, then the first keyboard state. getInt gives 0 for a missing "init_mode";
     * missing extras give null, which reaches createInitModel as 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent?.extras?.get("init_model") as? MenuCartInitModel
        val initMode: Int? = intent?.extras?.getInt("init_mode")
        val executionHelper = MenuCartExecutionHelper.getInstance()
        // The executor lives in a shared helper and is built only when absent, so it lasts until
        // onDestroy shuts it down. It has POOL_SIZE fixed threads and a queue capped at
        // QUEUE_SIZE. With all threads busy and the queue full, ThreadPoolExecutor's default
        // policy rejects further tasks with RejectedExecutionException.
        if (executionHelper.executor == null) {
            val poolSize = MenuCartExecutionHelper.POOL_SIZE
            executionHelper.executor = ThreadPoolExecutor(
                poolSize, poolSize, 0L, TimeUnit.MILLISECONDS,
                LinkedBlockingQueue<Runnable>(MenuCartExecutionHelper.QUEUE_SIZE)
            )
        }
        // These posts run in order, after onCreate returns. The init model is therefore
        // settled before the menu fragment is added and before the view model is observed;
        // a result parked before the view model existed goes to it (ActionRunnable3 case 9), and
        // the menu's load starts last (l_2 case 9). Reordering them would let the fragment read a
        // null initModel.
        val looper = Looper.myLooper()
        if (looper != null) {
            val asyncHandler = HandlerUtils.createHandler(looper)
            asyncHandler.post {
                // Only built when the "init_model" extra was missing; with no extras at all,
                // initModel stays null.
                if (initModel == null) {
                    intent?.extras?.let { extras -> initModel = createInitModel(initMode ?: 0, extras) }
                }
                ActionDispatchRunnable(12, this, initModel?.resId).run()
            }
            asyncHandler.post(ActionRunnable3(this, 9))
            asyncHandler.post { addMenuFragment() }
            asyncHandler.post { observeViewModel() }
            asyncHandler.post(l_2(this, 9))
        }
        // Paired with the unregister in onDestroy; login callbacks arrive at userHasLoggedIn.
        UserLoggedInCallBackListener.register(this)
        // Observers start from "keyboard hidden" until the listener set in onStart reports
        // otherwise.
        keyboardVisibility.value = false
    }

    /**
     * Unregisters the login callback and cuts the navigator's weak reference, so the navigator
     * cannot reach this activity afterwards. shutdownNow interrupts running tasks and drains
     * queued ones. Clearing the field lets the next onCreate build a fresh executor.
     */
    override fun onDestroy() {
        UserLoggedInCallBackListener.unregister(this)
        navigator.activityReference?.clear()
        navigator.activityReference = null
        val executionHelper = MenuCartExecutionHelper.getInstance()
        executionHelper.executor?.shutdownNow()
        executionHelper.executor = null
        super.onDestroy()
    }

    /**
     * On every pause, a funnel event is sent and the cart is saved. Only when the activity is not
     * finishing is a drop-off snapshot written as JSON under menu_drop_off_data, with the boolean
     * under the key "false" set to true; onBackPressed resets both before finishing.
     */
    override fun onPause() {
        super.onPause()
        val builder = JumboEventTable.Builder()
        builder.eventName = "order_placement_funnel"
        builder.firstValue = "MenuCartActivity onPause called"
        Jumbo.sendEvent(builder.build())
        viewModel?.saveCart()
        if (!isFinishing) {
            BasePreferencesManager.putBoolean("false", true)
            val dropOffPage = getMenuDropOffPage()
            val dropOffData = MenuDropOffData()
            // A missing view model or repository leaves the text "null" in these fields, since
            // toString on a null receiver gives "null".
            dropOffData.resId = viewModel?.getRepository()?.resId.toString()
            dropOffData.dropOffPage = dropOffPage
            dropOffData.dropOffMethod = "app_in_background"
            dropOffData.itemCount = viewModel?.getRepository()?.let { it.getCartItemCount(it.selectedItems) }.toString()
            dropOffData.subtotalPreDiscount = viewModel?.getRepository()?.let { it.getLocalSubtotal(it.selectedItems) }.toString()
            dropOffData.subtotalPostDiscount = viewModel?.getRepository()?.let { it.getDiscountedSubtotal(it.selectedItems) }.toString()
            BasePreferencesManager.putString("menu_drop_off_data", CommonsKit.getGson().toJson(dropOffData))
        }
    }

    final override fun onStart() {
        super.onStart()
        // Each start installs a new listener in place of the previous one; it only writes the
        // shared keyboard LiveData.
        setKeyboardVisibilityListener(object : KeyboardVisibilityListener {
            override fun onKeyboardHidden() {
                keyboardVisibility.value = false
            }

            override fun onKeyboardShown() {
                keyboardVisibility.value = true
            }
        })
    }

    final override fun onStop() {
        super.onStop()
        // The closing event is sent only when the activity is finishing and has an init model.
        // Pickup orders report RES_TAKEAWAY and all others RES_ORDER, together with the res id and
        // the "bundleContext" extra or "".
        if (isFinishing) {
            val model = initModel
            if (model != null) {
                val orderType = if (model.orderType == OrderType.PICKUP) "RES_TAKEAWAY" else "RES_ORDER"
                val resId = model.resId.toString()
                val bundleContext = intent?.extras?.getString("bundleContext") ?: ""
                val builder = JumboEventTable.builder()
                builder.eventName = "ResFeaturesClosed"
                builder.firstValue = resId
                builder.secondValue = orderType
                builder.thirdValue = bundleContext
                Jumbo.sendEvent(builder.build())
            }
        }
    }

    /**
     * Rebuilds the page data with two extra query parameters on its "postback_params".
     * saved_amount is the view model's saving, 0.0 without a view model, formatted by
     * MenuCartUIHelper; is_membership_added is "1" or "0". The params map is copied into a
     * LinkedHashMap, so the caller's model keeps its own map.
     */
    final override fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel) {
        val savedAmount = viewModel?.getProSaveAmount() ?: 0.0
        val queryParams = HashMap<String, String>()
        val params = model.data.params
        val postbackParams = params?.get("postback_params") ?: ""
        queryParams["saved_amount"] = MenuCartUIHelper.getFormattedAmount(savedAmount)
        queryParams["is_membership_added"] = if (viewModel?.isProMembershipAdded() == true) "1" else "0"
        val updatedPostbackParams = AtomicUiUtils.appendQueryParams(postbackParams, queryParams) ?: ""
        val updatedParams = model.data.params?.let { LinkedHashMap(it) }
        updatedParams?.put("postback_params", updatedPostbackParams)
        val data = GoldPlanPageActionData(
            model.data.title, model.data.subtitle, model.data.image, model.data.button,
            updatedParams, model.data.pageType
        )
        val sheetInitModel = GoldPlanBottomSheetFragment.InitModel(data, model.resultRequired, model.source)
        val fragment = GoldPlanBottomSheetFragment()
        val bundle = Bundle()
        bundle.putSerializable("initmodel", sheetInitModel)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, "GoldPlanBottomSheetFragment")
    }

    final override fun openCdMenuCustomization(customizationHelperData: CustomizationHelperData) {
        navigator.openCdMenuCustomization(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_CDMENU_CUSTOMIZATION_FRAGMENT)
    }

    final override fun openUri(uri: Uri) {
        // Uses the ACTION_VIEW intent action, so the system chooses which app handles the URI.
        startActivity(Intent("android.intent.action.VIEW", uri))
    }

    final override fun getKeyboardVisibilityLiveData(): MutableLiveData<Boolean> {
        return keyboardVisibility
    }

    /**
     * A null payload shows nothing. On a finishing or destroyed activity, the sheet is built and
     * referenced but not shown.
     */
    final override fun showGenericBottomSheet(data: GenericBottomSheetData?) {
        if (data == null) {
            return
        }
        val sheet = GenericBottomSheetV2.newInstance(data)
        genericBottomSheetReference = WeakReference(sheet)
        if (!isFinishing && !isDestroyed) {
            genericBottomSheetReference?.get()?.show(supportFragmentManager, "GenericBottomSheetV2")
        }
    }

    final override fun openMenuCustomization(customizationHelperData: CustomizationHelperData) {
        navigator.openMenuCustomization(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_MENU_CUSTOMIZATION_FRAGMENT)
    }

    final override fun openVideo(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        val resId = viewModel?.getRepository()?.resId
        navigator.openFullScreenVideo(data, playbackInfo, resId)
    }

    override fun setMenuButtonVisibility(visible: Boolean) {}

    final override fun isCartVisible(): Boolean {
        // Any BaseCartFragment counts, whatever its tag, but only while the current cart container
        // is visible. During the hide animation, the container stays visible until the animation
        // ends.
        val cartFragment = supportFragmentManager.fragments.firstOrNull { it is BaseCartFragment }
        return cartFragment != null && getCartContainer().visibility == View.VISIBLE
    }

    fun findMenuStoriesFragment(): MenuStoriesFragment? {
        return supportFragmentManager.findFragmentByTag("MenuStoriesFragment") as? MenuStoriesFragment
    }

    final override fun openRemoveCustomization(customizationHelperData: CustomizationHelperData) {
        navigator.openRemoveCustomization(customizationHelperData)
        findMenuFragment()?.onUiInteraction(UiInteractionsForMenuFab.OPEN_REMOVE_CUSTOMIZATION_FRAGMENT)
    }

    final override fun getCartStatusEvent(): LiveData<EventWrapper<Resource.Status>>? {
        return viewModel?.getCartStatusEvent()
    }

    /**
     * Only the menu fragment's items reload, not the whole page as refreshMenu does.
     */
    final override fun reloadMenuItems() {
        findMenuFragment()?.get(MenuFragmentViewModel::class.java)?.reloadItems()
    }

    final override fun onBottomSheetItemsSelected(bottomSheetType: String, items: ArrayList<*>?) {
        // bottomSheetType is not read; only the items reach the view model.
        viewModel?.onItemsSelected(items)
    }

    /**
     * Maps each next-action type to a navigator call or a customisation screen; unlisted types do
     * nothing. The login opens with UserLoggedInAction.REFRESH. Both phone flows share
     * openPhoneFlow with different request codes, and the boolean given to openPromos selects the
     * v2 promo page.
     */
    final override fun handleCartNextAction(cartNextActionData: CartNextActionData) {
        when (cartNextActionData.nextActionType) {
            NextActionType.OPEN_LOGIN -> navigator.openLogin(UserLoggedInAction.REFRESH)
            NextActionType.OPEN_NEW_USER_FLOW -> navigator.openPhoneFlow(102, cartNextActionData.bundle)
            NextActionType.ADD_PHONE -> navigator.openPhoneFlow(300, cartNextActionData.bundle)
            NextActionType.CHANGE_PHONE -> navigator.openChangePhone(cartNextActionData.bundle)
            NextActionType.LINK_WALLET -> navigator.openLinkWallet(cartNextActionData.bundle)
            NextActionType.OPEN_DIRECTIONS -> navigator.openDirections(cartNextActionData.bundle)
            NextActionType.OPEN_SPECIAL_INSTRUCTIONS -> navigator.openSpecialInstructions(cartNextActionData.bundle)
            NextActionType.OPEN_PROMOS -> navigator.openPromos(false, cartNextActionData.bundle)
            NextActionType.OPEN_PROMOS_V2 -> navigator.openPromos(true, cartNextActionData.bundle)
            NextActionType.OPEN_MULTI_OFFER_WALL -> navigator.openMultiOfferWall(cartNextActionData.bundle)
            NextActionType.OPEN_ITEM_INSTRUCTIONS -> navigator.openItemInstructions(cartNextActionData.bundle)
            NextActionType.ADD_INSTRUCTION -> navigator.addInstruction(cartNextActionData.bundle)
            // The KYC flow needs a bundle and the object read below; a missing "kyc_type" or
            // "post_back_params" is sent as "".
            NextActionType.KYC_VERIFICATION_FLOW -> {
                val bundle = cartNextActionData.bundle
                if (bundle != null) {
                    val communicator = androidx.compose.foundation.text.n.i
                    if (communicator != null) {
                        val kycType = bundle.getString("kyc_type") ?: ""
                        val postBackParams = bundle.getString("post_back_params") ?: ""
                        communicator.openKycFlow(this, kycType, postBackParams)
                    }
                }
            }
            NextActionType.EDIT_CUSTOMISATIONS -> openEditCustomisation(cartNextActionData.bundle, MenuCustomisationOpenedFrom.CART)
            NextActionType.MENU_REPEAT -> openMenuRepeatCustomisation(cartNextActionData.bundle, MenuCustomisationOpenedFrom.CART)
            // Works like openMenuRepeatCustomisation but also reads "entry_from_stepper" (false
            // when absent), a previous selection and a preselected OrderItem. It opens through
            // openMenuCustomization, which also notifies the menu fragment. Without an item id
            // nothing opens.
            NextActionType.MENU_ADD_NEW -> {
                val bundle = cartNextActionData.bundle
                val itemId = bundle?.getString("item_id")
                val position = bundle?.getInt("position")
                val uuid = bundle?.getString("uuid")
                val categoryId = bundle?.getString("category_id")
                val source = bundle?.getString("source")
                val menuName = bundle?.getString("menu_name")
                val entryFromStepper = bundle?.getBoolean("entry_from_stepper", false)
                val customisationConfig = bundle?.getSerializable("customisation_config") as? CustomisationConfig
                val previousOrderItem = bundle?.getSerializable("selected_customisation_selection") as? PreviousOrderItem
                val preselectedOrderItem = bundle?.getSerializable("customisation_preselection") as? OrderItem
                if (itemId != null) {
                    val data = CustomizationHelperData(
                        itemId = itemId,
                        categoryId = categoryId,
                        menuName = menuName,
                        position = position ?: 0,
                        addAction = AddAction.ADD_NEW,
                        uuid = uuid,
                        customisationConfig = customisationConfig,
                        openedFrom = MenuCustomisationOpenedFrom.CART,
                        preselectedOrderItem = preselectedOrderItem,
                        source = source,
                        isEntryFromStepper = entryFromStepper ?: false,
                        previousOrderItem = previousOrderItem
                    )
                    openMenuCustomization(data)
                }
            }
            else -> {}
        }
    }

    fun findSmartMenuFragment(): SmartMenuFragment? {
        // The smart menu is found under the tag "ArFragment"; a fragment of another class under
        // that tag reads as absent.
        return supportFragmentManager.findFragmentByTag("ArFragment") as? SmartMenuFragment
    }

    final override fun resolveAction(actionItemData: ActionItemData?) {
        // Null action data never reaches the view model.
        if (actionItemData != null) {
            viewModel?.resolveAction(actionItemData)
        }
    }

    /**
     * Chooses the bottom-sheet or full-page container with the same mode check as the cart tag and
     * slide axis, so the fragment and its animation land in one view. Each container is looked up
     * once and cached; the !! throws if the layout lacks the id.
     */
    fun getCartContainer(): FrameLayout {
        val model = initModel
        return if (MenuCartUIHelper.isBottomSheetCart(model?.getCartConfigMode())) {
            if (cartContainer == null) {
                cartContainer = findViewById(R.id.cart_container)
            }
            cartContainer!!
        } else {
            if (cartFullPageContainer == null) {
                cartFullPageContainer = findViewById(R.id.cart_full_container)
            }
            cartFullPageContainer!!
        }
    }

    final override fun finishIfRequired() {
        // Finishes only when the view model exists and asks for it.
        if (viewModel?.shouldFinish() == true) {
            finish()
        }
    }

    final override fun getActionItemEvent(): LiveData<EventWrapper<ActionItemData>>? {
        return viewModel?.getActionItemEvent()
    }

    final override fun openSearchBottomSheet(config: SearchBottomSheetColorConfig?, title: String?, subtitle: String?, source: String?) {
        navigator.openSearchBottomSheet(config, title, subtitle, source)
    }

    /**
     * Steps run in this order: the stored post-login action runs once and is cleared, login
     * observers are notified, then the page reloads.
     */
    final override fun userHasLoggedIn() {
        val action = onPostLoginAction
        if (action != null) {
            action.invoke(this)
            onPostLoginAction = null
        }
        userLoggedInEvent.value = null
        viewModel?.reloadPage(null)
    }

    /**
     * After the view model hears the status, a successful load while the cart is hidden triggers a
     * check of the saved cart against the fresh menu.
     */
    final override fun onStatusChanged(status: Resource.Status) {
        viewModel?.onStatusChanged(status)
        if (status == Resource.Status.SUCCESS && !isCartVisible()) {
            val selectedItems = viewModel?.getRepository()?.selectedItems
            val orderItems = if (selectedItems != null) MenuCartHelper.getAllOrderItems(selectedItems) else null
            val unavailableItems = ArrayList<OrderItem>()
            if (orderItems != null) {
                // An order item is unavailable when its id is missing from menuMap, when its menu
                // item is not visible (null visibility counts as not visible), or when its state
                // is "out_of_stock". For example, cart items 1, 2 and 3, with 2 missing from
                // menuMap and 3 out of stock, give [2, 3].
                for (item in orderItems) {
                    val menuItem = viewModel?.getRepository()?.menuMap?.get(item.item_id)
                    val isVisible = menuItem?.isVisible ?: false
                    val isInStock = menuItem?.itemState != "out_of_stock"
                    if (menuItem != null && isVisible && isInStock) {
                        continue
                    }
                    unavailableItems.add(item)
                }
            }
            if (unavailableItems.isNotEmpty()) {
                val sheetData = viewModel?.getRepository()?.unavailableItemsBottomSheetData
                // The sheet appears only when the repository has data for the unavailable-items
                // sheet and the activity is not finishing. Its tag is the one dismissAllSheets
                // removes.
                if (sheetData != null) {
                    val headerText = sheetData.headerTitle?.title?.text
                    val restaurantName = viewModel?.getRepository()?.restaurant?.name
                    val resId = viewModel?.getRepository()?.resId.toString()
                    val data = ClearCartBottomSheetData(
                        headerText, restaurantName, null, null, unavailableItems, null, resId,
                        "menu_cart_abandonment", null, "saved_cart", sheetData.topButton,
                        sheetData.bottomButton, sheetData.rightButton, sheetData.title, false
                    )
                    if (!isFinishing && !isDestroyed) {
                        val sheet = ClearCartBottomSheet()
                        val bundle = Bundle()
                        bundle.putSerializable("init_model", data)
                        sheet.arguments = bundle
                        // The listener is given the sheet data, the unavailable items, this
                        // activity and the sheet itself.
                        sheet.listener = UnavailableItemsSheetListener(sheetData, unavailableItems, this, sheet)
                        sheet.show(supportFragmentManager, "ClearCartBottomSheet")
                    }
                }
            }
        }
    }

    /**
     * Must match the tag the cart was added under. For an isZPayFlow model, the tag comes from
     * OrderSDK's communicator, or is "ZomatoPayV3CartFragment" when that yields none. Otherwise it
     * is "CartFragment" in bottom-sheet mode and "CartFullPageFragment" for the full page.
     */
    fun getCartFragmentTag(): String {
        val model = initModel
        return if (model != null && model.isZPayFlow()) {
            OrderSDK.getInstance().communicator?.getZPayCartTag() ?: "ZomatoPayV3CartFragment"
        } else {
            val currentModel = initModel
            if (MenuCartUIHelper.isBottomSheetCart(currentModel?.getCartConfigMode())) "CartFragment" else "CartFullPageFragment"
        }
    }

    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    final override fun onGoldPlanResult(result: GoldPlanResult) {
        // The view model gets the result before dismissAllSheets clears every sheet.
        viewModel?.onGoldPlanResult(result)
        dismissAllSheets()
    }

    override fun isSuborderFlow(): Boolean? {
        return false
    }

    override fun openMenuStories(data: MenuStoriesData?) {}

    /**
     * Names the screen the user leaves from, using the last fragment in the manager's list. For
     * example, MenuFragment followed by CartFullPageFragment gives "Delivery_Cart" in full-page
     * mode. Tags without a mapping are returned unchanged; no fragments, or a last fragment with
     * no tag, give "".
     */
    fun getMenuDropOffPage(): String {
        val fragments = supportFragmentManager.fragments
        if (fragments.isEmpty()) {
            return ""
        }
        // Glide's lifecycle fragments are not screens of the menu flow
        val screenFragments = fragments.filterNotNull().filter { it.tag != "com.bumptech.glide.manager" }
        val fragment = screenFragments.lastOrNull()
        var tag = fragment?.tag ?: return ""
        tag = when (tag) {
            "MenuFragment" -> "Delivery_Menu"
            // This branch compares against the current cart tag, so it follows the cart mode and
            // the isZPayFlow case.
            getCartFragmentTag() -> "Delivery_Cart"
            "MenuSearchFragment" -> "Delivery_Menu_Search"
            "MenuCustomizationFragment" -> "Delivery_Item_Customization"
            "ChangeCustomizationFragment" -> "Delivery_Item_Repeat_Customization"
            else -> tag
        }
        return tag
    }

    final override fun getMenuUpdatedEvent(): LiveData<EventWrapper<Any>>? {
        return viewModel?.getMenuUpdatedEvent()
    }

    override fun onOfferSheetClosed() {}

    final override fun getKeyboardShownLiveData(): MutableLiveData<Boolean> {
        return keyboardVisibility
    }

    final override fun getLoaderEvent(): LiveData<EventWrapper<Any>>? {
        return viewModel?.getLoaderEvent()
    }

    companion object {
        /**
         * Builds the init model from raw intent extras when no "init_model" was passed. Missing
         * ints become 0, currency_suffix defaults to true, and isNewOrder is true exactly when
         * "availableOrder" is absent. goToCart holds for init mode 1 or a true "go_to_cart". The
         * cart config mode comes from preferences rather than the bundle, defaults to "full_page",
         * and later decides whether the cart is a bottom sheet or a full page.
         */
        fun createInitModel(initMode: Int, bundle: Bundle): MenuCartInitModel {
            val resId = bundle.getInt("res_id", 0)
            val countryId = bundle.getInt("country_id", 0)
            val currency = bundle.getString("currency")
            val currencyCode = bundle.getString("currency_code")
            val currencySuffix = bundle.getBoolean("currency_suffix", true)
            val deliveryMode = bundle.getString("delivery_mode")
            // Without a matching delivery mode the pickup flag decides the order type
            val orderType = if (deliveryMode != null) {
                // A delivery mode that matches no OrderType's deliveryModePickup, with "is_pickup"
                // absent, gives DELIVERY.
                OrderType.values().firstOrNull { it.deliveryModePickup == deliveryMode }
                    ?: if (bundle.getBoolean("is_pickup", false)) OrderType.PICKUP else OrderType.DELIVERY
            } else {
                if (bundle.getBoolean("is_pickup", false)) OrderType.PICKUP else OrderType.DELIVERY
            }
            val flowType = bundle.getString("delivery_flow_type")
            // Only the exact SINGLE_SERVE flow string selects it; anything else, including a
            // missing value, gives DEFAULT.
            val deliveryFlowType = if (flowType == DeliveryFlowType.SINGLE_SERVE.flow) DeliveryFlowType.SINGLE_SERVE else DeliveryFlowType.DEFAULT
            val isPreAddress = bundle.getBoolean("is_pre_address", false)
            val vendorId = bundle.getInt("vendor_id", 0)
            val eventId = bundle.getInt("event_id", 0)
            // The query string comes from PARAMS_KEY, else FALLBACK_PARAMS_KEY, else "", and
            // NetworkUtils.getQueryParams parses it.
            val queryParams = NetworkUtils.getQueryParams(bundle.getString(ZUtil.PARAMS_KEY, bundle.getString(ZUtil.FALLBACK_PARAMS_KEY, "")))
            val isNewOrder = !bundle.containsKey("availableOrder")
            val isPickup = bundle.getBoolean("is_pickup", false)
            // hasPickupKey records whether "is_pickup" was given at all, which isPickup alone
            // cannot show since it defaults to false.
            val hasPickupKey = bundle.containsKey("is_pickup")
            val isBottomSheetMode = bundle.getBoolean("IS_BOTTOM_SHEET_MODE", false)
            // Defaults to "init_source_deeplink" when the key is absent.
            val interactionSource = bundle.getString("key_interaction_source", "init_source_deeplink")
            val restaurantContext = bundle.getBoolean("restaurant_context", false)
            val availableOrder = bundle.getSerializable("availableOrder") as Order?
            val goToCart = initMode == 1 || bundle.getBoolean("go_to_cart", false)
            val extraData = bundle.getString(ZUtil.EXTRA_DATA_KEY, "")
            val postbackParams = bundle.getString("postback_params", null)
            val scrollItemId = bundle.getString("scroll_and_animate_item_id", "")
            val queryParamsMap = bundle.getSerializable("query_params_map") as? Map<*, *>
            val deeplinkParams = bundle.getString("key_interaction_deeplink_params", null)
            val orderId = bundle.getString("order_id")
            val cartConfigMode = BasePreferencesManager.getString("cart_config_mode", "full_page")
            val postBodyParams = bundle.getString("post_body_params", null)
            val sourceSnippetId = bundle.getString("source_snippet_id", null)
            val openCartActionData = bundle.getSerializable("open_cart_action") as? OpenCartActionData
            val interactiveSnippetsStates = bundle.getString("interactive_snippets_states")
            return MenuCartInitModel(
                resId, orderType, isPreAddress, vendorId, eventId, interactionSource!!, isBottomSheetMode,
                restaurantContext, isNewOrder, isPickup, hasPickupKey, availableOrder, extraData, postbackParams,
                goToCart, currency, currencyCode, currencySuffix, deliveryFlowType, countryId, scrollItemId,
                queryParams, queryParamsMap,
                deeplinkParams = deeplinkParams,
                orderId = orderId,
                cartConfigMode = cartConfigMode,
                postBodyParams = postBodyParams,
                sourceSnippetId = sourceSnippetId,
                openCartActionData = openCartActionData,
                interactiveSnippetsStates = interactiveSnippetsStates
            )
        }
    }
}
