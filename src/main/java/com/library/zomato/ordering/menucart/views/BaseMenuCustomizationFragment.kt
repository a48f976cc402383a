/*
 * Shows a bottom sheet where the user customises one menu item before adding it to the cart.
 * onAttach reads the CustomizationHelperData argument and then lets the subclass set up its view
 * model. onCreateView binds the layout's views. onActivityCreated wires the list, the bottom bar
 * and the LiveData observers, applies colours, and only then asks the view model for data. From
 * there, view-model LiveData drives the list, header, loader, buttons and snackbars, and taps on
 * the stepper, add, bookmark, share and close controls call back into the view model. Every close
 * goes through dismissSheet, whose flag onDismiss later hands to the view model together with the
 * item that was added.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.camera.core.TaskRunnable3
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.helpers.DebouncedClickListener
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.DiningPackagesHeaderCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationFavouriteViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.CustomisationViewModelContract
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.CustomisationClosedEvent
import com.library.zomato.ordering.utils.CustomisationOpenedEvent
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ShineAnimationUtils
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.dining.utils.LifecycleEventNotifierImpl
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyItemDecoration
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AccessibilityHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.TooltipPopup
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.brandreferral.view.DispatchObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.collections.v14.views.ViewsObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartViewObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.MultiTypeObserver
import com.application.zomato.gold.newgold.history.GoldHistoryClickListener
import com.application.zomato.language.sideProfile.genericForm.ClickActionDispatcher2
import com.application.zomato.newRestaurant.view.RestaurantObserverDispatcher
import com.application.zomato.qrScanner.view.QrActionRunnable
import com.application.zomato.tabbed.home.HomeDispatchObserver
import com.application.zomato.R
import okhttp3.Request

/**
 * Subclasses supply the view model, the row renderers, and the two hooks onContextAttached and
 * setupViewModel; onAttach calls the hooks in that order. The class also acts as the
 * ActionCallback for share actions, and the mini cart reports to it through its listener methods.
 */
abstract class BaseMenuCustomizationFragment : BaseBottomSheetProviderFragment(), LifecycleEventNotifier, ActionCallback, MiniCartSheetFragment.MiniCartListener {
    /** The screen that shows the customisation sheet. */
    interface Communicator {
        /**
         * Receives the header data of the tapped header, which may be null.
         */
        fun onCustomisationHeaderClicked(data: MenuCustomisationHeaderData?)
        /** The sheet closed. */
        fun onSheetDismissed()
        /** Adds the free item that the offer gives with the customised one. */
        fun addFreebieItem()
    }

    /**
     * Created in setupRecyclerView, so any code that reads it must run after onActivityCreated has
     * started.
     */
    lateinit var adapter: UniversalAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var stickyMenuHeader: ConstraintLayout
    lateinit var dishStepper: ZStepper
    lateinit var buttonMessage: ZTextView
    lateinit var tagView: ZTag
    lateinit var tagViewIcon: ZIconFontTextView
    lateinit var mediaTag: ZTag
    lateinit var tagViewText: ZTextView
    /**
     * These views are found with findViewById, so they stay null when the inflated layout lacks
     * them. The lateinit views use requireViewById and must exist in the layout.
     */
    var buttonLeft: ZButton? = null
    var buttonRight: ZButton? = null
    var updateButton: ZButton? = null
    lateinit var subtitle: ZTextView
    lateinit var title: ZTextView
    lateinit var prefixImage: ZRoundedImageView
    lateinit var imageContainer: FrameLayout
    lateinit var bookmarkIcon: ZIconWithLottie
    lateinit var shareButton: ZIconFontTextView
    lateinit var shareContainer: FrameLayout
    lateinit var shareProgress: ProgressBar
    lateinit var progressView: ZProgressView
    lateinit var noContentView: NoContentView
    lateinit var errorMsgView: ZTextView
    lateinit var closeButtonContainer: FrameLayout
    lateinit var tagContainer: LinearLayout
    /**
     * Hidden when the config hides the checkout button, and otherwise shown or hidden by the
     * second value of the bottom-container LiveData.
     */
    var buttonContainer: LinearLayout? = null
    var buttonContainerBottom: LinearLayout? = null
    lateinit var bottomButtonContainer: LinearLayout
    lateinit var closeZButton: ZIconFontTextView
    lateinit var outOfStockTag: ZTextView
    lateinit var shine: View
    lateinit var addButton: ZButton

    lateinit var constraintLayout: ConstraintLayout
    lateinit var mView: View
    lateinit var messageContainer: View
    lateinit var miniMessageContainer: ZTextView
    lateinit var bottomSnackBarButtonLL: View
    lateinit var bottomSnackBarButtonTitle: ZTextView
    lateinit var errorMessageView: ZTextView
    lateinit var snackbarButton: ZButton
    lateinit var stickyHeadContainer: StickyHeadContainer
    lateinit var separator: NitroZSeparator
    var cartContainerBg: View? = null
    lateinit var mOverlay: NitroOverlay<NitroOverlayData>

    /**
     * Holds a clone of the view model's menu item, taken when add is tapped. It is passed to
     * onSheetDismissed and stays null if nothing was added.
     */
    var addedMenuItem: ZMenuItem? = null
    /**
     * Starts from imageCarouselPosition in onAttach and is updated by carouselPositionListener.
     * Each list update writes it back into the carousel data, so the carousel keeps its slide
     * across refreshes.
     */
    var currentCarouselPosition = 0
    /**
     * Told about a header tap only after the sheet has been asked to close.
     */
    var headerCallback: HeaderCallback? = null

    var isHandled = false

    /**
     * Set when the add-button shine starts, stopped on an add tap, and cancelled with its
     * listeners removed in onDestroy.
     */
    var shineAnimator: ObjectAnimator? = null
    /**
     * Makes the favourite impression tracked at most once per fragment instance.
     */
    var isImpressionTracked = false
    /**
     * When set, its bottom-sheet height is added to the list's bottom padding so that rows are not
     * hidden under the mini cart; when null it adds 0.
     */
    var miniCartSheetFragment: MiniCartSheetFragment? = null
    var cachedText: String? = null
    var isProcessed = false
    /**
     * Closed through dismissTooltip.
     */
    var tooltip: TooltipPopup? = null
    /**
     * Written by dismissSheet and read in onDismiss, so it reflects the last dismissSheet call; it
     * stays false for closes that bypass dismissSheet.
     */
    var sendWidgetState = false
    /**
     * 0 means no shine is being tracked. setupBottomContainer sets it when the shine starts, and
     * the first add tap resets it so that the tap is tracked only once.
     */
    var shineStartTime: Long = 0L

    /**
     * Set in onAttach from the arguments; a default instance is used when the argument is missing
     * or of another type.
     */
    lateinit var customizationHelperData: CustomizationHelperData

    /**
     * Many calls cast this to MenuCustomisationViewModel to reach its repository. With any other
     * implementation those lookups give null and the callers take their fallbacks.
     */
    abstract val viewModel: CustomisationViewModelContract?

    val lifecycleNotifier = LifecycleEventNotifierImpl()

    init {
        IconData("e923", null, null, null, null, null, null, null, null, "600")
    }

    /**
     * Final, and only forwards to lifecycleNotifier, so subclasses cannot change how video rows
     * are tied to the lifecycle.
     */
    final override fun attachVideoLifecycle(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>
    ) {
        lifecycleNotifier.attachVideoLifecycle(
            type,
            adapter,
            recyclerView,
            view,
            excludeArea,
            minVisibilityRange
        )
    }

    /**
     * Hook for subclasses; the base calls it with false once the list has been laid out after each
     * update.
     */
    open fun onAnimationStateChanged(isAnimated: Boolean) {}

    /**
     * Called once, from setupRecyclerView, to build the adapter.
     */
    abstract fun getRenderers(): MutableList<ViewRenderer<out UniversalRvData, RecyclerView.ViewHolder>>

    /**
     * Has two modes. When the config hides the checkout button, both button rows are hidden and
     * only the mini message may show. Otherwise the button row is shown and the add button, shine
     * and stepper are wired. Runs after setupRecyclerView in onActivityCreated.
     */
    open fun setupBottomContainer() {
        if (customizationHelperData.customisationConfig?.hideCheckoutButton == true) {
            buttonContainer?.visibility = View.GONE
            buttonContainerBottom?.visibility = View.GONE
            // The mini message appears only when a snackbar config exists; its background comes
            // from the snackbar colour, with grey 700 used when that colour does not resolve.
            if (customizationHelperData.customisationConfig?.snackbar != null) {
                miniMessageContainer.visibility = View.VISIBLE
                miniMessageContainer.setBackgroundColor(
                    AtomicViewUtils.resolveColor(
                        miniMessageContainer.context,
                        customizationHelperData.customisationConfig?.snackbar?.bgColor
                    ) ?: ResourceUtils.getColor(R.color.sushi_grey_700)
                )
            }
        } else {
            miniMessageContainer.visibility = View.GONE
            buttonContainer?.visibility = View.VISIBLE
            buttonContainerBottom?.visibility = View.GONE

            addButton.apply {
                setOnClickListener(ClickActionDispatcher2(this@BaseMenuCustomizationFragment, 17))

                setCornerRadius(
                    AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_macro, context)
                )
            }

            // The shine starts only when both ShineAnimationUtils checks pass, and the start time
            // is then recorded. Otherwise the time is zeroed and the shine view hidden, so
            // onAddButtonClicked will not track a tap.
            if (ShineAnimationUtils.isShineActive(shineStartTime) && ShineAnimationUtils.canShowShine("customization_add")) {
                shineStartTime = System.currentTimeMillis()
                shineAnimator = ShineAnimationUtils.startShineAnimation(
                    shine,
                    ShineAnimationUtils.shineDuration,
                    ShineAnimationUtils.shineDelay,
                    "customization_add",
                    null
                )
            } else {
                shineStartTime = 0L
                shine.visibility = View.GONE
            }

            dishStepper.setTransitionEnabled(false)

            // The ceiling is the repository item's maxQuantity. It becomes Int.MAX_VALUE, which
            // means no ceiling, when the view model is not a MenuCustomisationViewModel or the
            // item is not found.
            dishStepper.setMaxCount(
                (viewModel as? MenuCustomisationViewModel)?.repository
                    ?.getMenuItem(customizationHelperData.itemId)?.maxQuantity ?: Int.MAX_VALUE
            )

            dishStepper.setColors(
                ResourceUtils.getColor(R.color.sushi_black),
                ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                null,
                ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                ResourceUtils.getColorFromAttr(R.attr.themeColor050)
            )

            dishStepper.setStepperInterface(object : ZStepper.StepperInterface {

                // Going down from 1 would reach 0, so the sheet closes instead and sends no widget
                // state. From 3, the view model is instead asked for quantity 2.
                override fun onDecrement() {
                    if (dishStepper.count <= 1) {
                        dismissSheet(false)
                    } else {
                        viewModel?.updateItemQuantity(dishStepper.count - 1, 2, true)
                    }
                }

                // Resolves the repository's item-level limit action; a null action is passed on
                // when there is no repository.
                override fun onMaxLimitReached() {
                    ActionItemResolver.resolve(
                        (viewModel as? MenuCustomisationViewModel)?.repository
                            ?.getMaxQuantityReachedAction("item", customizationHelperData.itemId),
                        activity
                    )
                }

                // Ignored while buttonStateListener has disabled the stepper. The global limit is
                // checked before the item limit, and the count goes up only when neither is
                // reached; for example, at 2 the view model is asked for 3.
                override fun onIncrement() {
                    if (dishStepper.stepperV2.stepperState == ZStepperV2.StepperActiveState.ENABLED) {
                        val repository = (viewModel as? MenuCustomisationViewModel)?.repository
                        if (viewModel?.isMaxQuantityReached(dishStepper.count, "global", true) == true) {
                            ActionItemResolver.resolve(
                                repository?.getMaxQuantityReachedAction("global", null),
                                activity
                            )
                        } else if (viewModel?.isMaxQuantityReached(dishStepper.count, "item", true) == true) {
                            onMaxLimitReached()
                        } else {
                            viewModel?.updateItemQuantity(dishStepper.count + 1, 1, true)
                        }
                    }
                }
            })
        }
    }

    /**
     * Must run after onCreateView has bound the views, and before setupObservers, whose list
     * observer writes to the adapter.
     */
    open fun setupRecyclerView() {
        adapter = UniversalAdapter(getRenderers())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = SetupRecyclerViewLayoutManager(context, RecyclerLayoutCallback(this))
        // Only when the sheet was opened from a stepper and the config asks for the image to
        // scroll out: a task is posted on mainHandler 200 ms later, and onDestroy removes it if it
        // is still pending.
        if (customizationHelperData.isEntryFromStepper && customizationHelperData.customisationConfig?.shouldScrollOutImage == true) {
            mainHandler.postDelayed(androidx.camera.core.i1(this, 11), 200L)
        }
        // Rows of the section and small-header types are pinned into stickyHeadContainer as the
        // list scrolls.
        recyclerView.addItemDecoration(
            StickyItemDecoration(
                stickyHeadContainer,
                listOf<Class<out Any>>(
                    MenuCustomisationSectionData::class.java,
                    MenuCustomisationSmallHeaderData::class.java
                ),
                false
            )
        )
        // With no item animator, the partial range updates in onRvItemsUpdated redraw in place
        // without animating.
        recyclerView.itemAnimator = null
        stickyHeadContainer.setDataCallback(stickyDataCallback)
    }

    val stickyDataCallback: StickyHeadContainer.DataCallback = object : StickyHeadContainer.DataCallback {
        // Shows both views whenever the view model enables the sticky header, whatever isVisible
        // is; this callback never hides them.
        override fun onVisibilityChanged(isVisible: Boolean) {
            if (viewModel?.isStickyHeaderEnabled() == true) {
                stickyHeadContainer.visibility = View.VISIBLE
                stickyMenuHeader.visibility = View.VISIBLE
            }
        }

        // Scans the adapter from the top rather than using position. A dining-packages header sets
        // the title but the scan goes on, while the first regular or small header fills the header
        // and stops. For rows [dining header, section, header], the title ends up as the regular
        // header's.
        override fun onDataChanged(position: Int) {
            for (i in 0 until adapter.itemCount) {
                val item = adapter.getItem(i)
                if (item is MenuCustomisationHeaderData || item is MenuCustomisationSmallHeaderData) {
                    stickyHeadContainer.visibility = View.VISIBLE
                    stickyMenuHeader.visibility = View.VISIBLE
                    title.text =
                        (item as? MenuCustomisationHeaderData)?.title
                            ?: (item as? MenuCustomisationSmallHeaderData)?.title
                    // A subtitle is shown only when the repository flag allows it. It prefers the
                    // view model's small-header subtitle, then the row's subtitle1, then the small
                    // header's subtitle.
                    subtitle.text =
                        if ((viewModel as? MenuCustomisationViewModel)?.repository?.shouldShowDescriptionInCustomizationHeader() == true) {
                            viewModel?.getSmallHeaderData()?.subtitle
                                ?: (item as? MenuCustomisationHeaderData)?.subtitle1
                                ?: (item as? MenuCustomisationSmallHeaderData)?.subtitle
                        } else {
                            null
                        }
                    // Only shows the subtitle; a blank subtitle leaves the view's visibility as it
                    // was.
                    if (!subtitle.text.isNullOrBlank()) {
                        subtitle.visibility = View.VISIBLE
                    }
                    break
                } else if (item is DiningPackagesHeaderCustomisationData) {
                    stickyHeadContainer.visibility = View.VISIBLE
                    stickyMenuHeader.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(title, item.title)
                }
            }
        }
    }

    /** The close button's tap: closes the sheet (as the close button's listener does). */
    fun handleClick() = dismissSheet(true)

    /**
     * The flag is recorded even when the sheet is not dismissed. Dismissal happens only once the
     * view exists and the fragment is added, and dismissAllowingStateLoss lets it run after state
     * has been saved.
     */
    open fun dismissSheet(sendWidgetState: Boolean) {
        this.sendWidgetState = sendWidgetState
        hideKeyboardAndClearFocus()
        if (::mView.isInitialized && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Clears focus from the first text-field row. If there is none, or that row is off screen, no
     * view holder is found and only the keyboard is hidden.
     */
    fun hideKeyboardAndClearFocus() {
        if (::mView.isInitialized) {
            CommonsViewHelper.hideKeyboard(context, mView)

            val textFieldIndex = adapter
                .items
                .indexOfFirst { it is TextFieldData }

            recyclerView.findViewHolderForAdapterPosition(textFieldIndex)
                ?.itemView
                ?.findViewById<ZTextInputField>(R.id.edit_text)
                ?.clearFocus()
        }
    }

    /**
     * Called by the loader observer when loading ends; the work is posted to mView so it runs
     * after the pending layout pass.
     */
    open fun expandBottomSheet() {
        mView.post(QrActionRunnable(this, 7))
    }

    /**
     * A group that the repository cannot validate (no repository) counts as valid in the first
     * pass. In the second pass, a section without a group counts as invalid unless the repository
     * explicitly reports it valid.
     */
    fun scrollToFirstInvalidSection(view: View?) {
        val repository = (viewModel as? MenuCustomisationViewModel)?.repository
        // First an invalid selection inside a loaded group, else a section whose group is not loaded yet
        var position = adapter.items.indexOfFirst { item ->
            item is MenuCustomisationSectionData &&
                (item.menuGroup?.let { !(repository?.validateMenuGroup(it)?.isValid ?: true) } ?: false)
        }
        if (position == -1) {
            position = adapter.items.indexOfFirst { item ->
                item is MenuCustomisationSectionData &&
                    (item.id?.let { id -> item.menuGroup == null && repository?.isSectionValid(id) != true } ?: false)
            }
        }

        // When a section is found, the optional view gives haptic feedback. A scroll runnable is
        // posted, and a smooth scroll also starts, but only if the layout manager is a
        // SpanLayoutConfigGridLayoutManager.
        if (position != -1) {
            view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            recyclerView.post(ScrollToPositionRunnable(this, position))
            val scroller: RecyclerView.SmoothScroller = AnimationSmoothScroller(this, position, context)
            scroller.targetPosition = position
            (recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.startSmoothScroll(scroller)
        }
    }

    /**
     * A tap during an active shine is tracked once, but the shine is stopped on every tap. An
     * add-button error from the view model is handled with the source "button" and nothing is
     * added. Otherwise a snapshot of the item is kept for onDismiss and the item is added.
     */
    fun onAddButtonClicked() {
        if (shineStartTime != 0L && ShineAnimationUtils.isShineActive(shineStartTime)) {
            shineStartTime = 0L
            ShineAnimationUtils.trackShineEvent(
                "GlowTap",
                "customization_add",
                null,
                ShineAnimationUtils.shineDuration.toString(),
                ShineAnimationUtils.shineDelay.toString()
            )
        }
        ShineAnimationUtils.stopShineAnimation(shineAnimator, "customization_add")
        val addButtonError = viewModel?.getAddButtonError()
        if (addButtonError != null) {
            viewModel?.handleAddButtonError(addButtonError, "button")
        } else {
            try {
                if (viewModel?.getMenuItem() != null) {
                    // If the clone fails, or is not a ZMenuItem, the exception is logged and the
                    // add still goes ahead with addedMenuItem left as it was.
                    addedMenuItem = viewModel?.getMenuItem()?.clone() as ZMenuItem
                }
            } catch (e: Throwable) {
                CrashLogger.logException(e)
            }
            addItemToCart()
        }
    }

    /**
     * Sends the stepper's count. The sheet closes, without widget state, only when the view model
     * reports success; otherwise it stays open.
     */
    open fun addItemToCart() {
        if (viewModel?.addItemToCart(dishStepper.count) == true) {
            dismissSheet(false)
        }
    }

    /**
     * These listener and callback methods do nothing here; subclasses can override them, since
     * they are not final.
     */
    override fun onMenuItemUpdated(
        zMenuItem: ZMenuItem,
        zMenuGroup: ZMenuGroup,
        isSimpleVariation: Boolean,
        isFromAdd: Boolean,
        isFromBar: Boolean?
    ) = Unit

    override fun onSheetSlide(slideOffset: Float) = Unit

    override fun onActionItemClicked(data: ActionItemData?) = Unit

    /**
     * Reports STARTED to lifecycleNotifier for the adapter's rows while paused; onResume reports
     * RESUMED.
     */
    override fun onPause() {
        dialog?.window?.setWindowAnimations(-1)
        super.onPause()
        lifecycleNotifier.dispatchLifecycleEvent(adapter, Lifecycle.State.STARTED)
    }

    /**
     * Final, so subclasses cannot skip the delayed post or the RESUMED dispatch.
     */
    final override fun onResume() {
        super.onResume()
        view?.postDelayed(TaskRunnable3(this, 8), 100L)
        lifecycleNotifier.dispatchLifecycleEvent(adapter, Lifecycle.State.RESUMED)
    }

    /**
     * The argument is read before the subclass hooks, so onContextAttached and setupViewModel can
     * rely on customizationHelperData and currentCarouselPosition.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        customizationHelperData = (arguments?.getSerializable(CUSTOMIZATION_HELPER_DATA) as? CustomizationHelperData) ?: CustomizationHelperData()
        currentCarouselPosition = customizationHelperData.imageCarouselPosition
        onContextAttached(context)
        setupViewModel()
    }

    final override fun getVisibleAreaOffset(child: View): Float = lifecycleNotifier.getVisibleAreaOffset(child)

    override fun onCartStateChanged(result: Boolean) = Unit

    /**
     * Success and failure of the share action both end the share loading state through
     * resetShareState.
     */
    final override fun onFailure(response: ApiCallActionResponse?, request: Request?) =
        resetShareState()

    /**
     * The opened event posted here pairs with the closed event that onDismiss posts.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
        EventBus.post(Event(CustomisationOpenedEvent))
    }

    /**
     * requireViewById throws if a required id is missing from the layout; the optional views are
     * fetched with findViewById.
     */
    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = LayoutInflater.from(activity).inflate(R.layout.fragment_menu_customisation, container, false)

        constraintLayout = mView.requireViewById(R.id.fragment_menu_customisation_constraint_layout)
        recyclerView = mView.requireViewById(R.id.recycler_view)
        addButton = mView.requireViewById(R.id.button)
        shine = mView.requireViewById(R.id.addShine)
        dishStepper = mView.requireViewById(R.id.dish_stepper_customisations)
        buttonMessage = mView.requireViewById(R.id.proOfferView)
        tagView = mView.requireViewById(R.id.tagView)
        tagViewIcon = mView.requireViewById(R.id.tagViewIcon)
        bookmarkIcon = mView.requireViewById(R.id.bookmark_icon)

        shareButton = mView.requireViewById(R.id.share_button)

        shareProgress = mView.requireViewById(R.id.share_progress)
        shareContainer = mView.requireViewById(R.id.share_container)

        progressView = mView.requireViewById(R.id.progress_view)
        noContentView = mView.requireViewById(R.id.no_content_view)

        errorMsgView = mView.requireViewById(R.id.error_msg)

        closeButtonContainer = mView.requireViewById(R.id.closeButtonContainer)
        closeZButton = mView.requireViewById(R.id.closeButton)
        buttonContainer = mView.findViewById(R.id.button_container)
        buttonContainerBottom = mView.findViewById(R.id.button_container_bottom)
        buttonLeft = mView.findViewById(R.id.button_left)
        buttonRight = mView.findViewById(R.id.button_right)
        updateButton = mView.findViewById(R.id.update_button)


        miniMessageContainer = mView.requireViewById(R.id.miniMessageContainer)
        messageContainer = mView.requireViewById(R.id.messageContainer)
        snackbarButton = mView.requireViewById(R.id.message_container_button)

        bottomSnackBarButtonLL = mView.requireViewById(R.id.bottomMessageContainer)
        bottomSnackBarButtonTitle = mView.requireViewById(R.id.bottom_message_container_title)

        bottomButtonContainer = mView.requireViewById(R.id.bottom_container)

        errorMessageView = mView.requireViewById(R.id.error_message)
        outOfStockTag = mView.requireViewById(R.id.out_of_stock_tag)

        // Uses the same id as tagView, so mediaTag and tagView refer to one view.
        mediaTag = mView.requireViewById(R.id.tagView)
        tagViewText = mView.requireViewById(R.id.tagViewText)
        tagContainer = mView.requireViewById(R.id.tagContainer)
        mView.findViewById<FrameLayout>(R.id.containerTagView)

        stickyHeadContainer = mView.requireViewById(R.id.sticky_container)
        stickyMenuHeader = mView.requireViewById(R.id.menu_header)
        separator = mView.requireViewById(R.id.separator)
        title = mView.requireViewById(R.id.title)
        subtitle = mView.requireViewById(R.id.subtitle)
        prefixImage = mView.requireViewById(R.id.prefix_image)
        imageContainer = mView.requireViewById(R.id.image_container)
        mView.findViewById<FrameLayout>(R.id.cart_container)
        cartContainerBg = mView.findViewById(R.id.cart_container_bg)

        mOverlay = mView.requireViewById(R.id.overlay_view)
        mOverlay.setItem(NitroOverlayData().apply {
            overlayType = 0
            sizeType = 1
            shimmerLayoutID = R.layout.cart_shimmer_layout
        })
        mOverlay.setOverlayClickInterface(OverlayClickListener(this))

        // The outline extends one radius below the view, so only the top corners show as rounded.
        // With a height of 800 and a radius of 16, the rect runs from 0 to 816 and its bottom
        // corners lie outside the view.
        constraintLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
                outline.setRoundRect(0, 0, view.width, (view.height + radius).toInt(), radius)
            }
        }
        constraintLayout.clipToOutline = true

        // The container and the icon get the same listener, so a tap on either one behaves the
        // same way.
        closeButtonContainer.setOnClickListener(GoldHistoryClickListener(this, 14))

        AtomicViewUtils.setIconFontColor(closeZButton, ResourceUtils.getColor(R.color.sushi_black), null, null)
        closeZButton.setOnClickListener(GoldHistoryClickListener(this, 14))
        AccessibilityHelper.setButtonAccessibility(closeZButton)

        // An open hook; the base simply shows the close button.
        showCloseButton()

        return mView
    }

    /**
     * The animation data from preferences is set on the config before setData. The icon shows
     * unless the button is null or showOnCustomizationSheet is explicitly false, so a null flag
     * counts as show; its state is applied without animation.
     */
    fun setupBookmarkButton(button: SocialButtonData?, state: ToggleState) {
        bookmarkIcon.apply {
            button?.buttonConfig?.let {
                it.animationData = ZBasePreferencesManager.getSocialButtonAnimationConfig()?.animationData
                setData(it)
            }
            if (button != null && button.visibilityConfig?.showOnCustomizationSheet != false) {
                updateBookmarkState(state, false)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    open fun showCloseButton() {
        closeButtonContainer.visibility = View.VISIBLE
    }

    final override fun onStarted() = Unit

    final override fun onSuccess(response: ApiCallActionResponse?) = resetShareState()

    /**
     * Notifies the header row with a SharePayload and ends the loading state. It runs after share
     * success, share failure, or a shown tutorial.
     */
    private fun resetShareState() {
        val index = adapter.items.indexOfFirst { it is MenuCustomisationHeaderData }
        adapter.notifyItemChanged(index, SharePayload(true, true))
        setShareLoading(false)
        shareButton.isEnabled = true
    }

    /**
     * Exactly one of the spinner and the button is visible at a time.
     */
    fun setShareLoading(showProgress: Boolean) {
        shareProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        shareButton.visibility = if (!showProgress) View.VISIBLE else View.GONE
    }

    /**
     * The view model gets the added item (null if nothing was added) and the last dismissSheet
     * flag before the closed event is posted and super runs.
     */
    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        viewModel?.onSheetDismissed(addedMenuItem, sendWidgetState)
        EventBus.post(Event(CustomisationClosedEvent))
        super.onDismiss(dialog)
    }

    /**
     * Pending posts on mainHandler, such as the delayed one from setupRecyclerView, are removed so
     * they cannot run after destruction.
     */
    @CallSuper
    override fun onDestroy() {
        ShineAnimationUtils.clearShine("customization_add")
        shineAnimator?.apply {
            removeAllListeners()
            cancel()
        }
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The keyboard is hidden only while the fragment is added and its activity is neither
     * finishing nor destroyed.
     */
    @CallSuper
    final override fun onDetach() {
        if (isAdded) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                ViewUtils.hideKeyboard(it)
            }
        }
        super.onDetach()
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val MenuCustomizationObserverType0: Int = 0

        /**
         * The argument key shared by createArguments and onAttach.
         */
        private const val CUSTOMIZATION_HELPER_DATA = "customizationHelperData"
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Builds the Bundle that onAttach reads back.
         */
        @JvmStatic
        fun createArguments(customizationHelperData: CustomizationHelperData) =
            Bundle().also { it.putSerializable(CUSTOMIZATION_HELPER_DATA, customizationHelperData) }
    }

    /**
     * Gives 1.0 of the height when the config asks for a taller sheet, otherwise 0.9.
     */
    fun getMaxHeightRatio(): Double {
        return if (customizationHelperData.customisationConfig?.shouldIncreaseSheetHeight == true) {
            1.0
        } else {
            .9
        }
    }

    /**
     * Subtracts the bottom bar's current height; for example, 1200 becomes 1020 when the bar is
     * 180 px tall.
     */
    open fun getContentHeight(height: Int): Int = height - bottomButtonContainer.height

    /**
     * Multiplied by the screen height while loading; a 2000 px screen gives a peek of 1200.
     */
    open fun getPeekHeightRatio() = .6f

    open fun getSpanCount() = 4

    /**
     * mView's parent must be the view that carries the BottomSheetBehavior, since
     * BottomSheetBehavior.from throws otherwise. The change is applied without animation.
     */
    fun setPeekHeight(peekHeight: Int) {
        BottomSheetBehavior.from(mView.parent as View).setPeekHeight(peekHeight, false)
    }

    /**
     * Runs for every list emission. It restores the carousel slide, finds the tabs row and the
     * selected section in the current adapter rows, updates the adapter fully or partly, sets the
     * padding, and then sets up either the plain header or the sticky one.
     */
    fun onRvItemsUpdated(list: List<UniversalRvData>) {
        hideKeyboardAndClearFocus()
        (list.firstOrNull { it is MenuCustomisationsCarouselData } as? MenuCustomisationsCarouselData)
            ?.currentPosition = currentCarouselPosition

        // The tabs row is the first HorizontalRvData whose first child is tab data; -1 means there
        // are no tabs.
        val tabIndex = adapter.items.indexOfFirst {
            it is HorizontalRvData && CollectionUtils.getItemAt(0, it.horizontalListItems) is MenuCustomisationTabRvData
        }
        val hasTabs = tabIndex >= 0
        var selectedSectionIndex = -1
        var sectionCount = -1
        // Maps the view model's selected section ordinal to an adapter index. For rows [header,
        // section, option, section, option] and a selection of 1, the sections fall at indices 1
        // and 3, so selectedSectionIndex is 3.
        adapter.items.forEachIndexed { index, item ->
            if (item is MenuCustomisationSectionData) {
                sectionCount++
                if (viewModel?.getSelectedSectionIndex() == sectionCount) {
                    selectedSectionIndex = index
                }
            }
        }
        val hasSelectedSection = selectedSectionIndex >= 0

        // Items above the tabs or the selected section stay as they are; only the rest is refreshed
        if (viewModel?.isFullRefreshRequired() == false && hasTabs) {
            adapter.items.apply {
                clear()
                addAll(list)
            }
            // Indices found on the old rows are applied to the new list. With tabs at 2 and a new
            // list of 9 rows, rows 3 to 8 (6 rows) are notified.
            adapter.notifyItemRangeChanged(tabIndex + 1, list.size - tabIndex - 1)
        } else if (hasSelectedSection && !hasTabs) {
            adapter.items.apply {
                clear()
                addAll(list)
            }
            // With a selected section at 3 and a new list of 8 rows, rows 4 to 7 are notified.
            adapter.notifyItemRangeChanged(selectedSectionIndex + 1, list.size - selectedSectionIndex - 1)
        } else {
            adapter.setData(ArrayList(list))
        }
        // Called only after the adapter holds the new rows.
        viewModel?.onItemsRendered()

        // Lists with two rows or fewer get the smaller bottom padding; the mini cart height is
        // added in both cases.
        val bottomPadding = if (list.size <= 2) {
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        } else {
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
        }
        recyclerView.setPadding(
            recyclerView.paddingStart,
            recyclerView.paddingTop,
            recyclerView.paddingEnd,
            bottomPadding + (miniCartSheetFragment?.getBottomSheetHeight() ?: 0)
        )
        AtomicViewUtils.runOnLayout(recyclerView) { onAnimationStateChanged(false) }

        // Without the sticky header, only the first regular header row is set up and the sticky
        // views are left untouched.
        if (viewModel?.isStickyHeaderEnabled() != true) {
            val headerIndex = adapter.items.indexOfFirst { it is MenuCustomisationHeaderData }
            if (headerIndex != -1) {
                setupHeader(adapter.getItem(headerIndex) as MenuCustomisationHeaderData, headerIndex)
            }
            return
        }
        // With the sticky header, the header is filled from the view model's small-header data
        // rather than from a list row.
        setupHeaderImage()
        val smallHeaderData = viewModel?.getSmallHeaderData()
        if (smallHeaderData != null) {
            title.text = smallHeaderData.title
            subtitle.text =
                if ((viewModel as? MenuCustomisationViewModel)?.repository?.shouldShowDescriptionInCustomizationHeader() == true) {
                    smallHeaderData.subtitle
                } else {
                    null
                }
            if (!subtitle.text.isNullOrBlank()) {
                subtitle.visibility = View.VISIBLE
            }
            setupBookmarkButton(smallHeaderData.favButton, smallHeaderData.state)
            MenuCartHelper.setDebouncedClickListener(bookmarkIcon, SmallHeaderBookmarkClickListener(this, smallHeaderData))
            setupShareButton(smallHeaderData.shareButton)
            stickyMenuHeader.post(StickyHeaderUpdateRunnable(this, 2))
            // While the sticky header shows it gets an elevation and shadow, and the separator
            // inside the menu header is made invisible.
            stickyHeadContainer.apply {
                visibility = View.VISIBLE
                elevation = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_4).toFloat()
                AtomicViewUtils.setShadowColors(
                    this,
                    ResourceUtils.getColor(R.color.color_transparent),
                    ResourceUtils.getColor(R.color.sushi_grey_500)
                )
            }
            stickyMenuHeader.apply {
                visibility = View.VISIBLE
                requireViewById<NitroZSeparator>(R.id.separator).visibility = View.INVISIBLE
            }
        } else {
            // With no small-header data, the sticky views are hidden and the separator is shown.
            // The list's margin and padding are reset to the base spacing plus the mini cart
            // height, but only while the activity is alive.
            stickyHeadContainer.apply {
                visibility = View.GONE
                elevation = 0f
            }
            stickyMenuHeader.apply {
                visibility = View.GONE
                requireViewById<NitroZSeparator>(R.id.separator).visibility = View.VISIBLE
            }
            if (isAdded) {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    AtomicViewUtils.setMargins(recyclerView, null, 0, null, null)
                    recyclerView.setPadding(
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) +
                            (miniCartSheetFragment?.getBottomSheetHeight() ?: 0)
                    )
                }
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so all of them stop when the view is
     * destroyed. The list observer needs the adapter that setupRecyclerView creates.
     */
    open fun setupObservers() {
        viewModel?.getItemsLD()?.observe(viewLifecycleOwner) { onRvItemsUpdated(it) }

        // While loading, the sheet peeks at getPeekHeightRatio times the screen height and the
        // overlay is given the same height; when loading ends, the sheet is expanded.
        viewModel?.getLoaderVisibilityLD()?.observe(viewLifecycleOwner) {
            if (it) {
                val peekHeight = (getPeekHeightRatio() * ViewUtils.getScreenHeight()).toInt()
                setPeekHeight(peekHeight)
                ViewUtils.setViewHeight(mOverlay, peekHeight)
            } else {
                expandBottomSheet()
            }
        }

        viewModel?.getActionEvent()?.observe(viewLifecycleOwner, MultiTypeObserver(this, 15))
        viewModel?.getButtonDataLD()?.observe(viewLifecycleOwner, ObserverDispatcher3(this, 11))
        viewModel?.getTotalPriceLD()?.observe(viewLifecycleOwner, ViewsObserverDispatcher(this, 8))
        viewModel?.getButtonMessageLD()?.observe(viewLifecycleOwner, ObserverDispatcher(this, 14))

        // Any out-of-stock text replaces the add button with a grey tag, and null restores the
        // button.
        viewModel?.getOutOfStockTextLD()?.observe(viewLifecycleOwner) {
            if (it != null) {
                outOfStockTag.apply {
                    text = it
                    setTextColor(ResourceUtils.getColor(R.color.sushi_grey_500))
                    ViewUtils.setBackgroundWithStroke(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        ResourceUtils.getColor(R.color.sushi_grey_100),
                        ResourceUtils.getColor(R.color.sushi_grey_200),
                        this
                    )
                    visibility = View.VISIBLE
                }
                addButton.visibility = View.GONE
            } else {
                outOfStockTag.visibility = View.GONE
                addButton.visibility = View.VISIBLE
            }
        }

        viewModel?.getNoContentLD()?.observe(viewLifecycleOwner, DispatchingObserver(this, 13))
        viewModel?.getOverlayStateLD()?.observe(viewLifecycleOwner, CartViewObserverDispatcher(this, 9))
        viewModel?.getErrorMessage()?.observe(viewLifecycleOwner, DispatchObserver(this, 11))
        viewModel?.getScrollToSectionLD()?.observe(viewLifecycleOwner, RestaurantObserverDispatcher(this, 12))
        viewModel?.getDismissSheetLD()?.observe(viewLifecycleOwner, HomeDispatchObserver(this, 10))

        viewModel?.getMessageContainerLD()?.observe(viewLifecycleOwner, ObserverRouter(this, 11))

        // A toast is shown only while the fragment is added and its activity is alive.
        viewModel?.getShowToast()?.observe(viewLifecycleOwner) { message ->
            if (isAdded) {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Non-null snackbar data fills the bottom snackbar's button and title and shows it; null
        // hides it.
        viewModel?.getBottomSnackBarLD()?.observe(viewLifecycleOwner) { snackBar: CustomisationBottomSnackBarData? ->
            if (snackBar != null) {
                snackbarButton.apply {
                    setButtonData(snackBar.buttonData, R.dimen.dimen_0)
                    setOnClickListener(
                        CustomisationSnackBarClickListener(
                            snackBar,
                            this@BaseMenuCustomizationFragment
                        )
                    )
                }
                AtomicViewUtils.setTextData(
                    bottomSnackBarButtonTitle,
                    ZTextData.Companion.create(
                        12,
                        snackBar.titleData
                    )
                )
                bottomSnackBarButtonLL.visibility = View.VISIBLE
            } else {
                bottomSnackBarButtonLL.visibility = View.GONE
            }
        }

        // The pair's first value drives the error strip; when its colour does not resolve, or
        // there is no context, the strip is grey 500. The second value controls the button row on
        // its own, whatever the first value is.
        viewModel?.getBottomContainerLD()?.observe(viewLifecycleOwner) { pair ->
            val snackbar = pair.first
            if (snackbar != null) {
                errorMsgView.visibility = View.VISIBLE
                errorMsgView.setBackgroundColor(
                    context
                        ?.let { ctx ->
                            AtomicViewUtils.getColorFromData(ctx, snackbar.bgColor)
                        }
                        ?: ResourceUtils.getColor(R.color.sushi_grey_500)
                )

                val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15)
                errorMsgView.setPadding(padding, padding, padding, padding)

                AtomicViewUtils.setZTextData(
                    errorMsgView,
                    ZTextData.Companion.create(
                        22,
                        snackbar.title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        colorRes = R.color.color_white
                    )
                )
            } else {
                errorMsgView.visibility = View.GONE
            }
            buttonContainer?.visibility = if (pair.second) View.VISIBLE else View.GONE
        }

        viewModel?.getTrackingEventLD()?.observe(viewLifecycleOwner, IndexedObserver(0))
    }

    /** The sheet's content (its root layout) and its list. */
    fun getContentContainer(): View = constraintLayout
    /**
     * The lateinit property recyclerView already produces a getRecyclerView() getter on the JVM,
     * so this function needs another JVM name to avoid a signature clash.
     */
    @JvmName("getRecyclerViewAsView")
    fun getRecyclerView(): View = recyclerView

    /** Sets the sheet's content to [height] px. */
    fun setContainerHeight(height: Int) = ViewUtils.setViewHeight(constraintLayout, height)

    /** The height the list takes (its measured height), at most [maxHeight] px. */
    fun getRecyclerViewHeight(maxHeight: Int): Int = minOf(recyclerView.measuredHeight, maxHeight)

    /** The line of the mini cart's message (its observers set its text). */
    fun getMiniMessageView(): TextView = miniMessageContainer

    /** What the sheet was opened with. */
    fun getCustomisationData(): CustomizationHelperData = customizationHelperData

    /** The box of the custom (gradient) tag, the add button's column and the tag shown in it above the button. */
    val containerView: FrameLayout
        get() = mView.requireViewById(R.id.containerTagView)
    /**
     * Looked up by id on every access, so it can only be used once mView exists.
     */
    val buttonLayout: LinearLayout
        get() = mView.requireViewById(R.id.button_layout)
    val buttonTag: View
        get() = tagContainer

    /** The sheet's snackbar (its box) and its message. */
    val snackbar: View
        get() = messageContainer
    /**
     * Looked up on every call, so it can only be used once mView exists.
     */
    fun getSnackbarTextView(): TextView = mView.requireViewById(R.id.snackbar_text)

    /** Hears the add button turned on or off. */
    interface ButtonStateListener {
        fun onEnabled()
        fun onDisabled()
    }

    /** The stepper beside the add button takes taps only while the button is on. */
    private val buttonStateListener = object : ButtonStateListener {
        // onIncrement reads this state and ignores taps while the stepper is disabled.
        override fun onEnabled() {
            dishStepper.stepperV2.stepperState = ZStepperV2.StepperActiveState.ENABLED
        }

        override fun onDisabled() {
            dishStepper.stepperV2.stepperState = ZStepperV2.StepperActiveState.DISABLED
        }
    }

    /**
     * Gives out the single listener instance that drives the stepper state.
     */
    fun getButtonStateListener(): ButtonStateListener = buttonStateListener

    /**
     * Called from onAttach, after the arguments are read and before setupViewModel.
     */
    abstract fun onContextAttached(context: Context)

    abstract fun setupViewModel()

    /**
     * The icon is selected only for STATE_MARKED.
     */
    fun updateBookmarkState(state: ToggleState, animate: Boolean) =
        bookmarkIcon.setSelectedState(state == ToggleState.STATE_MARKED, animate)

    /**
     * Returns early, leaving the views as they were, when the base item has neither image media
     * nor a video thumbnail. Otherwise it prefers the current item's image, then the base item's
     * image, then the current item's video thumbnail, then the base item's.
     */
    fun setupHeaderImage() {
        if (viewModel?.getBaseMenuItem()?.media?.firstOrNull { it.type == "image" }?.mediaData == null &&
            (viewModel?.getBaseMenuItem()?.media?.firstOrNull { it.type == "video" }?.mediaData as? NetworkVideoData)?.thumbnail == null
        ) {
            return
        }

        val headerImageData = (viewModel?.getMenuItem()?.media?.firstOrNull { it.type == "image" }?.mediaData
            ?: viewModel?.getBaseMenuItem()?.media?.firstOrNull { it.type == "image" }?.mediaData) as? ImageData
            ?: ((viewModel?.getMenuItem()?.media?.firstOrNull { it.type == "video" }?.mediaData
                ?: viewModel?.getBaseMenuItem()?.media?.firstOrNull { it.type == "video" }?.mediaData) as? NetworkVideoData)?.thumbnail

        if (headerImageData != null) {
            prefixImage.visibility = View.VISIBLE
            imageContainer.visibility = View.VISIBLE
            AtomicViewUtils.loadImage(prefixImage, ZImageData.Companion.create(headerImageData), null)
            // The image is kept square.
            prefixImage.setAspectRatio(1f)

            AtomicViewUtils.setRoundedRectBackground(
                imageContainer,
                ResourceUtils.getColor(R.color.sushi_white),
                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceUtils.getColor(R.color.sushi_grey_400),
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        } else {
            prefixImage.visibility = View.GONE
            imageContainer.visibility = View.GONE
        }
    }

    /**
     * With null data, the share and bookmark controls are hidden; the header image is set up in
     * both cases.
     */
    fun setupHeader(headerData: MenuCustomisationHeaderData?, position: Int) {
        setupHeaderImage()
        if (headerData != null) {
            setupBookmarkButton(headerData.favButton, headerData.state)
            MenuCartHelper.setDebouncedClickListener(bookmarkIcon, HeaderBookmarkClickListener(this, headerData, position))
            setupShareButton(headerData.shareButton)
        } else {
            shareContainer.visibility = View.GONE
            bookmarkIcon.visibility = View.GONE
        }
    }

    /**
     * A tap listener is set only when there is data. The button shows only when the ON state has
     * an icon and the sheet flag is not explicitly false. A tap starts the loading state, which
     * resetShareState ends.
     */
    private fun setupShareButton(shareButtonData: SocialButtonData?) {
        if (shareButtonData != null) {
            AtomicViewUtils.setIconData(shareButton, shareButtonData.buttonConfig?.buttonStateON?.icon)
            MenuCartHelper.setDebouncedClickListener(shareContainer, object : DebouncedClickListener {
                override fun onClick() {
                    setShareLoading(true)
                    headerInteractionListener.onShareClicked(shareButtonData)
                }
            })
        }
        shareContainer.visibility =
            if (shareButtonData?.buttonConfig?.buttonStateON?.icon != null &&
                shareButtonData.visibilityConfig?.showOnCustomizationSheet != false
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The tooltip is closed only while the fragment is added and its activity is alive.
     */
    fun dismissTooltip() {
        if (isAdded) {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                TooltipManager.dismissTooltip(tooltip)
            }
        }
    }

    /**
     * The order matters: the list creates the adapter, then the bottom bar is wired, then
     * observers are registered, then colours are applied, and the data is fetched last so that
     * observers are already listening when it arrives.
     */
    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupBottomContainer()
        setupObservers()
        // Each colour is applied only when it resolves; otherwise the view keeps its own
        // background.
        customizationHelperData.customisationBottomSheetColorConfig?.let { colorConfig ->
            context?.let {
                AtomicViewUtils.getColorFromData(it, colorConfig.bgColor)?.also { color ->
                    constraintLayout.setBackgroundColor(color.toInt())
                }
            }
            context?.let {
                AtomicViewUtils.getColorFromData(it, colorConfig.checkoutViewColorConfig?.bgColor)?.also { color ->
                    buttonContainer?.setBackgroundColor(color.toInt())
                }
            }
            context?.let {
                MenuCartUIHelper.setStepperColorConfig(
                    it,
                    dishStepper,
                    colorConfig.checkoutViewColorConfig?.stepperColorConfig
                )
            }
        }
        viewModel?.fetchCustomisationData(0)
    }

    /**
     * When the view model wants a tutorial and one exists, the tutorial is shown and the loading
     * state ends at once. Otherwise the ON icon's click action is handled with this fragment as
     * the callback, so onSuccess or onFailure ends the loading state.
     */
    fun handleSocialButtonClick(socialButtonData: SocialButtonData?) {
        if ((viewModel?.shouldShowShareTutorial() == true) && (socialButtonData?.tutorial != null)) {
            activity?.let {
                ActionItemResolver.resolve(
                    socialButtonData.tutorial,
                    it,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
                resetShareState()
            }
        } else {
            activity?.apply {
                socialButtonData
                    ?.buttonConfig
                    ?.buttonStateON
                    ?.icon
                    ?.clickAction?.let {
                        ActionItemResolver.handleActionItem(
                            it,
                            this@apply,
                            this@BaseMenuCustomizationFragment,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
            }
        }
    }

    /**
     * The tutorial shows only when marking an item, but the toggle is always sent, with an empty
     * item id when there is no item. The icon is then updated without animation.
     */
    fun handleFavoriteToggle(state: ToggleState, socialButtonData: SocialButtonData?) {
        if (viewModel?.shouldShowFavouriteTutorial() == true && socialButtonData?.tutorial != null && state == ToggleState.STATE_MARKED) {
            activity?.let {
                ActionItemResolver.resolve(
                    socialButtonData.tutorial,
                    it,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
        }
        viewModel?.toggleItemFavoriteState(
            state = state,
            itemId = viewModel?.getMenuItem()?.id.orEmpty(),
            disableInteractionBehaviour = viewModel?.getMenuItem()?.disableInteractionBehaviour
        )
        updateBookmarkState(state, false)
    }

    /**
     * headerCallback uses this interface; this class only calls onHeaderClicked.
     */
    interface HeaderCallback {
        fun getLiveData(): MutableLiveData<*>
        fun onHeaderClicked(headerData: MenuCustomisationHeaderData?)
    }

    val headerInteractionListener: CustomisationHeaderViewHolder.InteractionListener = object : CustomisationHeaderViewHolder.InteractionListener {

        // The row at that position may be either a regular or a small header; the state of
        // whichever type matches is toggled.
        override fun onFavouriteClicked(position: Int, data: SocialButtonData?) {
            (adapter.getItem(position) as? MenuCustomisationHeaderData)?.let {
                handleFavoriteToggle(it.state, data)
            }
            (adapter.getItem(position) as? MenuCustomisationSmallHeaderData)?.let {
                handleFavoriteToggle(it.state, data)
            }
        }

        override fun onRestaurantCardClicked(restaurantCardClickAction: ActionItemData) {
            ActionItemResolver.handleActionItem(
                restaurantCardClickAction,
                activity
            )
        }

        // The close is requested before headerCallback hears of the tap.
        override fun onHeaderClicked(headerData: MenuCustomisationHeaderData) {
            dismissSheet(false)
            headerCallback?.onHeaderClicked(headerData)
        }

        // Marks the row data as not truncated, so a rebind keeps the description expanded.
        override fun onDescriptionExpanded(position: Int) {
            (adapter.getItem(position) as? MenuCustomisationHeaderData)?.setTruncate(false)
        }

        // Tracked with resId 0 and an empty entity id when they are missing, then handed to
        // handleSocialButtonClick.
        override fun onShareClicked(data: SocialButtonData?) {
            MenuTrackingImpl.trackSocialButtonClick(
                resId = viewModel?.getResId() ?: 0,
                entityId = viewModel?.getMenuItem()?.id ?: "",
                entityType = "menu_customisation"
            )
            handleSocialButtonClick(data)
        }

        override fun onLoginClicked() {
            activity?.let {
                androidx.compose.foundation.text.n.i?.startLoginFlow(it, "")
            }
        }

        override fun onFavouriteStateChanged(isFavorite: Boolean) {
            viewModel?.updateFavouriteState(isFavorite)
        }
    }

    /**
     * The impression is tracked once per fragment through isImpressionTracked, while clicks are
     * tracked each time. A missing title is sent as "top".
     */
    val favouriteTrackingListener: CustomisationFavouriteViewHolder.TrackingListener = object : CustomisationFavouriteViewHolder.TrackingListener {
        override fun onFavouriteViewed(title: String?, isFavorite: Boolean) {
            val currentMenuItem = viewModel?.getMenuItem()
            if (!isImpressionTracked) {
                isImpressionTracked = true
                MenuTrackingImpl.trackFavouriteButton(
                    viewedTime = true,
                    resId = viewModel?.getResId().toString(),
                    itemId = currentMenuItem?.id ?: "",
                    menuName = currentMenuItem?.menuName ?: "",
                    additionalInfoData = currentMenuItem?.additionalInfoData,
                    isFavourite = isFavorite,
                    contentId = title ?: "top"
                )
            }
        }

        override fun onFavouriteClicked(title: String?, isFavorite: Boolean) {
            viewModel?.updateFavouriteState(isFavorite)
            val curentMenuItem = viewModel?.getMenuItem()
            MenuTrackingImpl.trackFavouriteButton(
                viewedTime = false,
                resId = viewModel?.getResId().toString(),
                itemId = curentMenuItem?.id.orEmpty(),
                menuName = curentMenuItem?.menuName.orEmpty(),
                additionalInfoData = curentMenuItem?.additionalInfoData,
                isFavourite = isFavorite,
                contentId = title ?: "top"
            )
        }
    }

    /**
     * Stores the slide so onRvItemsUpdated can restore it, and tracks the slide's media.
     */
    val carouselPositionListener: MenuCustomisationCarouselVH.PositionListener = object : MenuCustomisationCarouselVH.PositionListener {
        override fun onPositionChanged(position: Int) {
            currentCarouselPosition = position
            trackMediaImpression(position)
        }

    }

    /**
     * The media entry at the slide position supplies the content type and URL; both are sent empty
     * when there is no media. With customizationType set to Menu, the event name depends on the
     * order type: DELIVERY gives the O2 name, and any other type, or null, gives the PU name.
     */
    fun trackMediaImpression(position: Int) {
        val media = viewModel?.getMenuItem()?.media?.takeIf { !ListUtils.isEmpty(it) }?.get(position)
        val resId = viewModel?.getResId() ?: 0
        val menuItem = viewModel?.getMenuItem()
        val mediaType = media?.type
        val mediaUrl = when (media?.type) {
            "image" -> {
                (media?.mediaData as? ImageData)?.url
            }
            "video" -> {
                (media?.mediaData as? NetworkVideoData)?.url
            }
            else -> {
                null
            }
        }
        val customizationType = CustomizationType.Menu
        val orderType = (viewModel as? MenuCustomisationViewModel)?.getOrderType()
        val builder = TablesTracker.Builder()
        builder.eventName = if (customizationType == CustomizationType.CDMenu) {
            "CDNGMenuCustomizationMediaImpression"
        } else if (orderType == OrderType.DELIVERY) {
            "O2MenuCustomizationMediaImpression"
        } else {
            "PUMenuCustomizationMediaImpression"
        }
        builder.resId = resId.toString()
        builder.entityId = menuItem?.id
        builder.contentType = mediaType ?: ""
        builder.contentUrl = mediaUrl ?: ""
        builder.send()
    }
}
