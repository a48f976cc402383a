/*
 * Routes each LiveData emission to one screen, view holder or view model, chosen by the integer
 * kind fixed at construction, which decides how target and value are cast and which UI update
 * runs. One instance is built per observed stream, and onChanged is its only entry point. The
 * observer keeps no state of its own beyond target and kind, so every effect lands on fields owned
 * by the target, such as adapters, loaders, buttons and one-time flags. Several branches check
 * that the fragment is added and its activity is neither finishing nor destroyed before they
 * navigate, show a toast or resolve an action. Any kind outside 0 to 28 falls through to the
 * branch that sets the feedback screen's toolbar title.
 */
package com.application.zomato.tabbed.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetClickListener
import com.application.zomato.collections.v14.views.SwitchRootViewListener
import com.application.zomato.newRestaurant.view.SwitchClickListener
import com.application.zomato.tabbed.fragment.ClickHandler
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.databinding.CalvizoFragmentBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelper
import com.library.zomato.ordering.menucart.rv.MenuSpaceItemDecoration
import com.library.zomato.ordering.menucart.rv.MenuSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.utils.MiniCartHelper
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCartEventHandler
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuScrollListener
import com.library.zomato.ordering.menucart.views.MenuSpanSizeLookup
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.history.OrderHistoryHolder
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.snippets.GenericCartButton
import java.util.ArrayList

/**
 * Shared observer that forwards a LiveData value to the screen held in [target];
 * [kind] selects which screen and handler are used.
 */
class HomeDispatchObserver(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * Both target and value arrive untyped, and each branch casts them with plain as, so a kind
     * paired with the wrong target or value type throws ClassCastException when a value is
     * emitted. Branches that cast to a non-null type (Boolean, Pair, Resource, Event,
     * NextPageActionSheetData) also need a non-null value.
     */
    override fun onChanged(value: Any?) {
        // Branches 0, 9, 16 and 18 ignore value entirely and treat each emission as a bare signal.
        when (kind) {
            0 -> {
                val hostActivity = target as HomeActivity
                hostActivity.onHomeEvent()
            }
            // Opens the cover photo screen; nothing happens when the fragment is detached and
            // activity is null.
            1 -> {
                val hostFragment = target as ProfileFragment
                hostFragment.activity?.let {
                    val intent = Intent(it, CoverPhotoActivity::class.java)
                    it.startActivity(intent)
                }
            }
            // Hands the cart's next action to the host activity, but only if that activity
            // implements MenuCartEventHandler; a plain cast on an activity of another type would
            // throw instead of being skipped.
            2 -> {
                val hostFragment = target as ZomatoPayV3CartFragment
                // Cast as nullable, but the value must be non-null once the lifecycle guards below
                // pass, because of the !! at the call.
                val cartNextActionData = value as CartNextActionData?
                if (hostFragment.isAdded) {
                    hostFragment.activity?.let { hostActivity ->
                        if (!(hostActivity.isFinishing || hostActivity.isDestroyed)) {
                            (hostActivity as? MenuCartEventHandler)?.handleNextAction(cartNextActionData!!)
                        }
                    }
                }
            }
            // A true value means a load has started. The error view is hidden first so it never
            // overlaps the loader.
            3 -> {
                val hostFragment = target as ZPLFragment
                if (value as Boolean) {
                    hostFragment.errorView?.visibility = View.GONE
                    val swipeRefreshLayout = hostFragment.swipeRefreshLayout
                    // Show the full-page loader only when the pull-to-refresh indicator isn't already showing.
                    if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing) {
                        hostFragment.setLoaderVisible(true)
                    } else {
                        // This branch also runs when swipeRefreshLayout is null, so a screen
                        // without that layout never shows the full-page loader during a load.
                        hostFragment.setLoaderVisible(false)
                    }
                } else {
                    hostFragment.setLoaderVisible(false)
                }
            }
            // A null ButtonData hides the bottom button. A non-null one is styled, wired and given
            // margins in place.
            4 -> {
                val hostHolderHost = target as GenericBottomSheet
                val item = value as ButtonData?
                if (item == null) {
                    hostHolderHost.binding.bottomButton.root.visibility = View.GONE
                } else {
                    // Defaults fill only missing fields, so a type or size sent with the data is
                    // kept. The ButtonData object itself is changed, not a copy made here.
                    item.type = item.type ?: "solid"
                    item.size = item.size ?: "large"
                    val button = hostHolderHost.binding.bottomButton.root
                    // A button without a click action gets no listener from this branch; any
                    // listener set by an earlier emission stays on the view.
                    item.clickAction?.let { clickAction1 ->
                        button.setOnClickListener(ClickHandler(hostHolderHost, 1, clickAction1, item))
                    }
                    // setupBottomButton receives null when the button root is not a ViewGroup.
                    hostHolderHost.binding.bottomButton.root.let { container ->
                        val parent = container as? ViewGroup
                        GenericBottomSheet.setupBottomButton(parent, item)
                    }
                    // The != true test treats a null config the same as a config without a second
                    // button, so both get the extra bottom margin.
                    if (hostHolderHost.config?.bottomButton2Exists != true) {
                        // The runnable is queued on the sheet's view rather than run inline; if
                        // view is null the post is skipped.
                        hostHolderHost.view?.post(androidx.compose.ui.platform.i_2(hostHolderHost, 6))
                        val layoutParams =
                            hostHolderHost.binding.bottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams
                        if (layoutParams != null) {
                            layoutParams.bottomMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                        }
                    }
                    val data = hostHolderHost.sheetData
                    // Only sheets of TYPE_WITH_TOP_MARGIN get the top margin; a null sheetData
                    // skips it.
                    if (data?.type == GenericBottomSheet.TYPE_WITH_TOP_MARGIN) {
                        val layoutParams =
                            hostHolderHost.binding.bottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams
                        layoutParams?.topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                }
            }
            // A null value counts as not loading, so the progress bar is hidden unless the value
            // is exactly true.
            5 -> {
                val hostFragmentHost = target as CrystalTopFragmentV2
                val isLoading = value as Boolean?
                val progressBar = (hostFragmentHost.viewBinding as CalvizoFragmentBinding).loaderLayout.progressBar
                progressBar.visibility = if (isLoading == true) View.VISIBLE else View.GONE
            }
            // Shows the emitted text as a short toast, using the same added and not-finishing
            // guards as the cart branches.
            6 -> {
                val fragment1 = target as TipsCartBottomSheet
                val message = value as String?
                if (fragment1.isAdded) {
                    fragment1.activity?.let { hostActivity ->
                        if (!(hostActivity.isFinishing || hostActivity.isDestroyed)) {
                            Toast.makeText(fragment1.context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            // A null config hides the cart button container. A non-null config shows it and pushes
            // the new data into the button on every emission.
            7 -> {
                val hostFragment = target as DineCheckoutCartFragment
                val config = value as GenericCartButton.GenericCartButtonData?

                if (config != null) {
                    hostFragment.cartButtonContainer?.visibility = View.VISIBLE
                    hostFragment.cartButton?.setCartButtonData(config)
                    // Slide the button in from the bottom only the first time it is shown.
                    if (!hostFragment.isCartButtonAnimated) {
                        // The flag lives on the fragment and is set before the animation starts,
                        // so later emissions only refresh data and never replay the slide.
                        hostFragment.isCartButtonAnimated = true
                        val animation = AnimationUtils.loadAnimation(
                            hostFragment.cartButtonContainer?.context,
                            R.anim.item_animation_slide_from_bottom
                        )
                        hostFragment.cartButtonContainer?.startAnimation(animation)
                    }
                } else {
                    hostFragment.cartButtonContainer?.visibility = View.GONE
                }
            }
            // Resolves the emitted action item against the host activity under the
            // action-item-resolver flow type, and only while the screen is alive.
            8 -> {
                val hostFragment = target as DineSuborderCartFragment
                val actionItemData = value as ActionItemData?
                if (hostFragment.isAdded) {
                    hostFragment.activity?.let { hostActivity ->
                        if (!(hostActivity.isFinishing || hostActivity.isDestroyed)) {
                            ActionItemResolver.resolve(
                                actionItemData,
                                hostActivity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }
            // The data flag is cleared before updateAutoScroll runs, so the holder reads the
            // disabled state when it refreshes.
            9 -> {
                val hostViewHolder = target as SuperHitCarouselVH
                hostViewHolder.carouselData?.setAutoScrollEnabled(false)
                hostViewHolder.updateAutoScroll()
            }
            // Null text hides both the snackbar text view and its container. Non-null text is
            // shown with the fixed colour and style passed to ZTextData.
            10 -> {
                val hostFragment = target as BaseMenuCustomizationFragment
                val textData = value as TextData?
                setTextData(
                    hostFragment.getSnackbarTextView(),
                    ZTextData.Companion.create(
                        21,
                        textData,
                        color = R.color.sushi_blue_500
                    )
                )
                // Alignment falls back to "center" when missing. Gravity is also set for null
                // text, but the view is hidden right after in that case.
                hostFragment.getSnackbarTextView().gravity = AtomicViewUtils.getGravityFromAlignment(textData?.alignment ?: "center")
                hostFragment.getSnackbarTextView().visibility = if (textData != null) View.VISIBLE else View.GONE
                hostFragment.snackbar.visibility = if (textData != null) View.VISIBLE else View.GONE
            }
            // Both the fragment and the button data go to a companion helper on
            // CartOosRecommendationFragment.
            11 -> {
                CartOosRecommendationFragment.onButtonDataChanged(
                    target as CartOosRecommendationFragment,
                    value as ButtonData?
                )
            }
            // Every emission creates and shows a fresh DineSuborderCartFragment sheet under the
            // same tag, unless the activity is finishing or destroyed.
            12 -> {
                val hostActivity = target as MenuCartActivity
                if (!(hostActivity.isFinishing || hostActivity.isDestroyed)) {
                    DineSuborderCartFragment().show(hostActivity.supportFragmentManager, "DineSuborderCartFragment")
                }
            }
            // One-time list setup runs while the chosen RecyclerView has no adapter. After that,
            // every emission sets data, applies colours, configures the mini cart and checkout
            // button, and finally hides the loader.
            13 -> {
                val hostFragment = target as MenuFragment
                val menuItems = value as ArrayList<UniversalRvData>?
                val v = hostFragment.viewModel?.getMenuTabsLayoutData()?.value?.content?.menuTabs?.firstOrNull()?.let {
                    ListUtils.isNotEmpty(it.menus)
                } ?: false

                // With v true the fragment's own RecyclerView is used. Otherwise the parent's is
                // used when the communicator supplies one, falling back to the fragment's own. For
                // example, a parent list plus a first tab with menus still picks the fragment's
                // own list.
                val menuRv = hostFragment.communicator.getParentRecyclerView()
                    .let { if (v) hostFragment.getMenuRecyclerView() else it ?: hostFragment.getMenuRecyclerView() }

                // The adapter == null test makes the block below run once per RecyclerView, which
                // keeps the three item decorations from stacking up on repeated emissions.
                if (hostFragment.viewModel != null && hostFragment.activity != null && menuRv.adapter == null) {
                    val impl = MenuRvInteractionImpl(
                        hostFragment.requireActivity(),
                        "key_interaction_source_menu",
                        hostFragment.viewModel!!
                    ).also { hostFragment.menuRvInteraction = it }

                    // The same rvItems list is later handed to the mini-cart adapter, so both
                    // adapters are built from one list object.
                    hostFragment.rvItems = MenuRvListHelper.getInitialRvItems(impl, impl, false)
                    hostFragment.menuAdapter = UniversalAdapter(hostFragment.rvItems!!)

                    with(menuRv) {
                        setHasFixedSize(true)
                        adapter = hostFragment.menuAdapter
                        // Span sizes come from MenuSpanSizeLookup on the fragment, so grid columns
                        // follow the menu's own rules.
                        layoutManager = SpanLayoutConfigGridLayoutManager(
                            context,
                            spanLayoutConfigProvider = MenuSpanSizeLookup(hostFragment)
                        )

                        addItemDecoration(
                            SnippetSpacingDecoration(
                                MenuScrollListener(hostFragment, this)
                            )
                        )

                        addItemDecoration(
                            ItemSpacingDecoration(
                                MenuSpacingConfigurationProvider(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                    hostFragment.menuAdapter!!
                                )
                            )
                        )

                        addItemDecoration(MenuSpaceItemDecoration(false))
                    }
                }

                // When populateAboveFilter is true the emitted items are not applied here. A
                // missing repo or menuInfo counts as false, so the data is set and menuItems must
                // then be non-null.
                val hasAboveFilterPopulate = hostFragment.viewModel?.getMenuRepo()?.menuInfo?.populateAboveFilter ?: false
                if (!hasAboveFilterPopulate) {
                    hostFragment.menuAdapter?.setData(menuItems!!)
                }

                // Uses the configured page colour, resolved through the fragment's context. A
                // missing colour or a null context falls back to the default page colour.
                val pageBgColorConfigInt = hostFragment.viewModel?.getMenuRepo()
                    ?.menuInfo?.menuColorConfig?.pageBgColor
                    ?.let { hostFragment.context?.resolveColor(it) }
                    ?: MenuCartUIHelper.getDefaultPageBgColor()
                // Screens with a custom background keep their parent list and background view
                // colours; the app bar is recoloured either way.
                if (!hostFragment.communicator.hasCustomBackground()) {
                    hostFragment.communicator.getParentRecyclerView()?.setBackgroundColor(pageBgColorConfigInt)
                    hostFragment.communicator.getParentBackgroundView()?.setBackgroundColor(pageBgColorConfigInt)
                }
                hostFragment.getMenuBinding().appbar.setBackgroundColor(pageBgColorConfigInt)
                // With a mini-cart config, the button is set up once and then gets a root view
                // listener. Without one, the elvis branch calls setupViews with the checkout type
                // directly.
                hostFragment.viewModel?.getMenuRepo()?.menuConfig?.miniCartConfig?.let { miniCartConfig ->
                    hostFragment.rvItems?.let { items ->
                        hostFragment.getMenuButton()?.let { menuButton ->
                            val cartType = hostFragment.viewModel?.getMenuRepo()?.menuInfo?.menuConfig?.checkoutConfig?.type
                            // Setup runs only while the button reports that its mini cart is not
                            // initialised; helper, config and communicator are attached before
                            // setupViews and refreshMiniCart read them.
                            if (!menuButton.isMiniCartInitialised) {
                                val recyclerView = menuButton.miniCartRecyclerView
                                recyclerView?.layoutManager = LinearLayoutManager(menuButton.context, 1, false)
                                menuButton.miniCartAdapter = UniversalAdapter(items)
                                recyclerView?.adapter = menuButton.miniCartAdapter
                                menuButton.miniCartOverlay?.setOnClickListener(ActionSheetClickListener(menuButton, 16))
                                recyclerView?.maxHeight = menuButton.miniCartMaxHeight
                                recyclerView?.visibility = View.VISIBLE
                                menuButton.miniCartCommunicator = hostFragment
                                menuButton.miniCartConfig = miniCartConfig
                                menuButton.miniCartHelper = MiniCartHelper(miniCartConfig)
                                menuButton.setupViews(cartType)
                                menuButton.refreshMiniCart()
                            }
                        }
                    }
                    hostFragment.getMenuButton().setRootViewListener(SwitchRootViewListener(hostFragment, 14))
                } ?: hostFragment.getMenuButton()
                    ?.setupViews(hostFragment.viewModel?.getMenuRepo()?.menuInfo?.menuConfig?.checkoutConfig?.type)

                // The checkout button is refreshed from the view model's current value and then
                // rewired. The loader is hidden last, after the list and buttons are ready.
                hostFragment.updateCheckoutButton(hostFragment.viewModel?.getCheckoutButtonData()?.value)

                hostFragment.getMenuButton()?.let {
                    it.setCheckoutClickListener(SwitchClickListener(6, hostFragment, it))
                }
                hostFragment.showLoader(false)
            }
            // colorConfig must be non-null. A null context returns from onChanged early and leaves
            // both views untouched.
            14 -> {
                val hostFragment = target as MenuTabFragment
                val colorConfig = value as MenuColorConfig?
                val pageBgColor = hostFragment.context?.let { ctx ->
                    ctx.resolveColor(colorConfig!!.pageBgColor)
                } ?: return

                hostFragment.root.setBackgroundColor(pageBgColor)

                hostFragment.recyclerView.setBackgroundColor(pageBgColor)
            }
            // The pair holds the hint text first and a ButtonData second, whose text becomes the
            // right action label. Each side is skipped when null, and each cast throws on the
            // wrong type.
            15 -> {
                val hostActivity = target as PromoActivity
                val pair = value as Pair<*, *>
                pair.first?.let {
                    hostActivity.promoCodeInput.setEditTextHint(it as String)
                }
                pair.second?.let {
                    hostActivity.promoCodeInput.setRightActionText((it as ButtonData).text)
                }
            }
            // Asks the holder's callback to refresh; the emitted value is not read.
            16 -> {
                val hostHolder = target as OrderHistoryHolder
                hostHolder.callback.refresh()
            }
            // Appends the emitted row to the adapter; a null row or a null adapter is ignored.
            17 -> {
                val hostFragment = target as OrderForSomeOneFragment
                val universalRvData = value as UniversalRvData?
                universalRvData?.let { hostFragment.adapter?.addItem(it) }
            }
            18 -> {
                (target as FullScreenVideoPlayer1Activity).onPlayerEvent()
            }
            // A null value throws at the !! below, so it must be true (insert loaders) or false
            // (remove them).
            19 -> {
                val hostFragment = target as ZomatoAwardsFragment
                val isPagination = value as Boolean?
                val isLoaderListEmpty = hostFragment.loaderItems == null || hostFragment.loaderItems!!.isEmpty()
                // isLoaderListEmpty is computed before this line, so a list created here still
                // counts as empty and gets its shimmer card.
                val loaderItems = hostFragment.loaderItems ?: ArrayList<UniversalRvData>().also { hostFragment.loaderItems = it }
                if (isLoaderListEmpty) {
                    val model = NitroOverlayData().apply {
                        overlayType = 3
                        sizeType = 3
                        shimmerLayoutID = R.layout.shimmer_zomato_awards_category
                    }
                    // A null loaderItems list is created above before the card is added. A
                    // non-empty list is reused as is, so the shimmer card is only added once.
                    loaderItems.add(ShimmerCardData(model))
                }

                // Shimmer items go right below the selected category while loading and are removed afterwards.
                if (isPagination!!) {
                    // For example, a selected category at position 4 gets the loader items
                    // inserted at 5, and the false case later removes the single item at 5. No
                    // change is made when the category has no position.
                    hostFragment.getCategoryPosition(hostFragment.viewModel?.getSelectedCategory()?.categoryId)?.let {
                        hostFragment.adapter?.addItemsAt(it + 1, loaderItems)
                    }
                } else {
                    hostFragment.getCategoryPosition(hostFragment.viewModel?.getSelectedCategory()?.categoryId)?.let {
                        hostFragment.adapter?.removeItemAt(it + 1)
                    }
                }
            }
            // Opens the generic listing screen from the emitted action's URL, params, header, body
            // and isV18 flag, along with the fragment's source. A null action passes nulls through
            // for every action-derived argument.
            20 -> {
                val hostFragment = target as GenericListingFragment
                val openGenericListingPageAction = value as OpenGenericListingPageAction?
                GenericListingActivity.start(
                    hostFragment.activity,
                    openGenericListingPageAction?.apiCallActionData?.url,
                    openGenericListingPageAction?.apiCallActionData?.postParams,
                    openGenericListingPageAction?.headerData,
                    openGenericListingPageAction?.apiCallActionData?.postBody,
                    null,
                    hostFragment.source,
                    openGenericListingPageAction?.isV18
                )
            }
            // Each status is handled differently depending on whether the view model's request was
            // for the first page or for a following page. Any other request type leaves the screen
            // as it is.
            21 -> {
                val hostFragment = target as ReferralScratchCardFragment
                val response = value as Resource<*>

                when (response.status) {
                    // Null data on success returns early and leaves the overlay and load-more
                    // state as they were.
                    Resource.Status.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = (response.data as List<UniversalRvData>?) ?: return
                        with(hostFragment) {
                            referralFragmentNitroOverlay.setOverlayType(0)
                            adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            when (viewModel?.networkRequestType) {
                                // Paginated results are appended after the existing items, while a
                                // first-page result replaces them all.
                                RequestType.GET_PAGINATED_DATA -> {
                                    adapter?.let { universalAdapter ->
                                        HelperAdapter.appendItems(universalAdapter, data)
                                    }
                                }
                                RequestType.GET_FIRST_PAGE_DATA -> {
                                    adapter?.setItems(data, true)
                                    // Position of the first sticky snippet, or -1 when there is none.
                                    stickyHeaderPosition?.value = data.indexOfFirst { it is StickySnippetType1Data }
                                }
                                else -> {}
                            }
                        }
                    }

                    // A first-page load clears the list and switches the overlay, while a
                    // paginated load only marks load-more as started.
                    Resource.Status.LOADING -> {
                        val networkRequestType = hostFragment.viewModel?.networkRequestType
                        when (networkRequestType) {
                            RequestType.GET_PAGINATED_DATA -> {
                                hostFragment.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            }
                            RequestType.GET_FIRST_PAGE_DATA -> {
                                hostFragment.adapter?.clearItems()
                                hostFragment.referralFragmentNitroOverlay.setOverlayType(3)
                            }
                            else -> {}
                        }
                    }

                    // A paginated failure only marks the load-more row as failed. A first-page
                    // failure changes the overlay's data type and re-applies that data so the
                    // overlay redraws.
                    Resource.Status.ERROR -> {
                        val networkRequestType = hostFragment.viewModel?.networkRequestType
                        when (networkRequestType) {
                            RequestType.GET_PAGINATED_DATA -> {
                                hostFragment.adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }
                            RequestType.GET_FIRST_PAGE_DATA -> {
                                val nitroOverlay = hostFragment.referralFragmentNitroOverlay
                                val nitroOverlayData = nitroOverlay.data

                                nitroOverlayData?.overlayType = 1
                                nitroOverlayData?.noContentViewData = nitroOverlayData.noContentViewData
                                nitroOverlay.setItem(nitroOverlayData)
                            }
                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
            // The value must be non-null. Only true triggers a page reload; false does nothing.
            22 -> {
                val hostFragment = target as CrystalFragmentV3
                val willChange = value as Boolean

                if (willChange) {
                    hostFragment.viewModel?.reloadPage()
                }
            }
            // Hands the nullable pair straight to the fragment, which reads its contents itself.
            23 -> {
                val hostFragment = target as CrystalTopFragmentV3
                hostFragment.setTopData(value as Pair<*, *>?)
            }
            // Content that is not an ActionItemData reaches the view model as null; the other
            // three arguments are always null here.
            24 -> {
                val hostFragmentViewModel = target as CrystalFragmentV2VMImpl
                val event = value as Event<*>
                hostFragmentViewModel.handleActionItemData(event.content as? ActionItemData, null, null, null)
            }
            25 -> {
                ZomatoPayV3CartFragment.onActionItemChanged(
                    target as ZomatoPayV3CartFragment,
                    value as ActionItemData?
                )
            }
            // Delegates the fragment and the nullable action item to a companion helper on
            // ZomatoPayV3CartFragment.
            26 -> {
                val hostFragment = target as HCRewardsFragment
                val event = value as Event<*>

                val triviaRefreshPagesModel = event.content as? TriviaRefreshPagesModel
                // Refreshes only when the event's page type equals the screen's. Two nulls also
                // match, for example a non-refresh event paired with an init model that has no
                // page type.
                if (triviaRefreshPagesModel?.pageType == hostFragment.initModel?.pageType) {
                    hostFragment.initModel?.run {
                        // The post body is replaced with the event's body, or cleared to null when
                        // absent, before getData runs, so a stale body from an earlier refresh is
                        // not resent.
                        triviaRefreshPagesModel?.postBody?.let { setPostBody(it) } ?: setPostBody(null)
                    }
                    hostFragment.viewModel?.getData()
                }
            }
            // Passes the address event, possibly null, to the listener held by the fragment. It is
            // skipped when the reference or its referent is null.
            27 -> {
                val eventHost = target as LocationSearchFragment
                val event = value as AddressNetworkEvent?
                eventHost.listenerReference?.get()?.onAddressNetworkEvent(event)
            }
            // Every emission builds a new action sheet whose data is serialized under
            // "model_data". It is shown on the child fragment manager, so it belongs to this
            // fragment rather than the activity.
            28 -> {
                val fragmentHost = target as BaseFeedPostFragment<*>
                val nextPageActionSheetData = value as NextPageActionSheetData

                val bottomSheetFragment = ActionsBottomSheet()
                val bundle = Bundle().apply {
                    putSerializable("model_data", nextPageActionSheetData)
                }

                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(fragmentHost.childFragmentManager, "ActionsBottomSheet")
            }
            else -> {
                // Reached for every kind not listed above, so any other value of kind is treated
                // as the feedback screen.
                val hostFragment = target as FeedbackFragment
                val title = value as String?

                hostFragment.toolbar.title = title
            }
        }
    }
}
