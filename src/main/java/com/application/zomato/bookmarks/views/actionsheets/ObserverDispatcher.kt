/*
 * Routes androidx Observer callbacks for many unrelated screens through one class. Each instance
 * pairs an owner object with an integer kind, and onChanged switches on that kind. It casts the
 * owner and the emitted value to the types that branch expects, then updates views, view models or
 * repositories on the owner. Most branches are short view updates; kind 24 hands off to
 * handleAddOrUpdateTabSnippetItem, which merges freshly curated snippets into a tab's stored
 * children and, when that tab is selected, into the live adapter. No state is kept beyond owner
 * and kind, so whoever builds an instance must pair each kind with the matching owner type or the
 * casts throw.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.graphics.Rect
import android.view.View
import android.widget.Toast
import androidx.camera.camera2.internal.m
import androidx.camera.core.TaskRunnable3
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.login.MultiTypeClickListener
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingPillHelper
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.cancelmembership.TypedClickHandler
import com.application.zomato.red.screens.cancelmembership.ClickDispatcher
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.checkoutCart.view.BlockingTouchListener
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.home.delightflow.DelightFlowActivity
import com.library.zomato.ordering.home.delightflow.DelightFlowInitModel
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.V2QuickNavSectionVH
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsPagerAdapter
import com.library.zomato.ordering.searchv14.view.TabSnippetListener
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.commons.events.ActionEvent
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.data.interfaces.MinLinesData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsProvider
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalItemsData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.AddOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.VisibilityTrackedData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayListVR
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import payments.zomato.paymentkit.common.NoCvvDetailsHelper
import payments.zomato.paymentkit.models.NoCvvDetailsData
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The owner is typed Any and recast inside each branch. Kinds 0 to 28 each have their own branch,
 * and every other value falls to the else branch, which treats the owner as a
 * GiftCardClaimFragment.
 */
class ObserverDispatcher(val owner: Any, val kind: Int) : Observer<Any?> {
    /**
     * Each branch narrows o with an unchecked as, so a value of the wrong type throws
     * ClassCastException. A nullable target such as ZTextData? lets null through to the code that
     * follows.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                // Each branch shadows the owner property with a local of the concrete type, so
                // member accesses below resolve without repeated casts.
                val owner = this.owner as BottomSheetBookmarkCollectionAction
                // The bare cast works as a statement whose smart cast narrows o for the next call;
                // a null value is passed straight to setTextData.
                o as ZTextData?
                AtomicViewUtils.setTextData(owner.titleView, o)
            }
            1 -> {
                val owner = this.owner as BrandReferralFragment
                o as NitroOverlayData
                // When overlayType is 0 the content is shown and the overlay hidden; any other
                // value does the reverse.
                if (o.overlayType == 0) {
                    owner.showContent(true)
                    owner.nitroOverlay?.visibility = View.GONE
                } else {
                    owner.showContent(false)
                    owner.nitroOverlay?.visibility = View.VISIBLE
                }
                // setItem runs after the visibility switch on both paths, so the overlay holds the
                // latest data even while it is gone.
                owner.nitroOverlay?.setItem(o)
            }
            2 -> {
                val owner = this.owner as FeedingIndiaCartFragment
                o as NoCvvDetailsData?
                o?.let {
                    owner.takeIf { it.isAdded }?.activity?.takeIf {
                        !it.isFinishing && !it.isDestroyed
                    }?.let {
                        NoCvvDetailsHelper.showNoCvvDetails(owner, owner.childFragmentManager, owner.noCvvListener, o)
                    }
                }
            }
            3 -> {
                val owner = this.owner as ProPlanPageV2Fragment
                o as AssistedBuyingData?
                if (o != null && o.shouldShow != false && !owner.assistedBuyingShown) {
                    owner.assistedBuyingContainer?.post(TaskRunnable3(owner, 2))
                    val container = owner.assistedBuyingContainer
                    if (container != null) {
                        val helper = AssistedBuyingPillHelper(container)
                        // The helper is stored on the fragment before it is configured, so the
                        // visibility pass below and the delayed task can reach it through
                        // assistedBuyingAnimationHelper.
                        owner.assistedBuyingAnimationHelper = helper
                        helper.data = o
                        if (o.shouldShow == false) {
                            helper.root.visibility = View.GONE
                            helper.root.background = null
                        } else {
                            // The icon view gets the pill's border color plus the bgColor1 fill,
                            // and the background view gets bgColor2 with no border. A missing or
                            // unparseable color falls back to helper.defaultColor.
                            val icon = ZIconData.create(helper.data?.floatingPillWidget?.icon)
                            AtomicViewUtils.setIconData(helper.iconView, icon)
                            val color = helper.data?.floatingPillWidget?.borderColor
                            val colorData2 = ZColorData.create(
                                helper.data?.floatingPillWidget?.expandedConfig?.bgColor1
                            )
                            val context = helper.iconView.context
                            val defaultColor = helper.defaultColor
                            helper.applyBackground(helper.iconView, color, colorData2.getColor(context, defaultColor))
                            val colorData = ZColorData.create(
                                helper.data?.floatingPillWidget?.expandedConfig?.bgColor2
                            )
                            val context2 = helper.backgroundView.context
                            helper.applyBackground(helper.backgroundView, null, colorData.getColor(context2, defaultColor))
                            // Title and subtitle are built from the floating pill widget with
                            // fixed text types and the grey 900 and grey 600 color resources.
                            AtomicViewUtils.setTextData(
                                helper.titleView,
                                ZTextData.create(
                                    34,
                                    helper.data?.floatingPillWidget?.title,
                                    textColorResId = R.color.sushi_grey_900
                                )
                            )
                            AtomicViewUtils.setTextData(
                                helper.subtitleView,
                                ZTextData.create(
                                    23,
                                    helper.data?.floatingPillWidget?.subtitle,
                                    textColorResId = R.color.sushi_grey_600
                                )
                            )
                        }
                        // Visibility is read back from the stored helper: null data or shouldShow
                        // false hides the root, and anything else shows it.
                        owner.assistedBuyingAnimationHelper?.let {
                            if (it.data != null && it.data?.shouldShow != false) {
                                it.root.visibility = View.VISIBLE
                            } else {
                                it.root.visibility = View.GONE
                            }
                        }
                        // The pill starts collapsed. The delayed task is posted on
                        // animationHandler after animationStartTime, or after 3000 when the data
                        // gives none, and the same start time is kept on the fragment.
                        owner.isPillExpanded = false
                        val animationStartTime = o.animationStartTime
                        owner.animationStartTime = animationStartTime
                        owner.animationHandler.postDelayed(m(owner, 2), animationStartTime ?: 3000L)
                    }
                    // This is set outside the container check, so a missing container still marks
                    // the pill as handled.
                    owner.assistedBuyingShown = true
                }
            }
            4 -> {
                val owner = this.owner as ProMembershipRefundSuccessFragment
                o as String
                (owner.parentFragment ?: owner.context).let {
                    if (it is ProMembershipRefundSuccessFragment.Communicator) {
                        it.onRefundSuccessAction(o)
                    }
                }
            }
            5 -> {
                val owner = this.owner as CoverPhotoFragment
                o as Boolean?
                o?.let {
                    owner.binding.submitButton.isEnabled = it
                }
            }
            6 -> {
                // The emitted value is ignored; any emission opens the user profile page in a new
                // ZomatoActivity.
                val owner = this.owner as ProfileFragment
                owner.startActivity(ZomatoActivity.createIntent(owner.context, "UserProfilePage"))
            }
            7 -> {
                val owner = this.owner as ZomatoPayV3CartFragment
                o as ZTextData?
                if (o == null) {
                    owner.binding.offerContainer.visibility = View.GONE
                    owner.context?.let {
                        owner.binding.headerTitle.setTextColor(ContextCompat.getColor(it, R.color.sushi_black))
                    }
                } else {
                    owner.binding.offerContainer.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(owner.binding.offerText, o)
                    owner.context?.let {
                        owner.binding.headerTitle.setTextColor(ContextCompat.getColor(it, R.color.sushi_white))
                    }
                }
            }
            8 -> {
                val owner = this.owner as PostOrderPaymentActivity
                o as String?
                if (!owner.isFinishing && !owner.isDestroyed) {
                    Toast.makeText(owner, o, Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                val owner = this.owner as DineCheckoutCartFragment
                o as DineCartPaymentFailureUIData?
                o?.let {
                    owner.paymentFailureContainer?.visibility = View.VISIBLE
                    owner.paymentFailureContainer?.setOnTouchListener(BlockingTouchListener())
                    owner.paymentFailureTitle?.text = o.getTitle()
                    owner.paymentFailureMessage?.text = o.getMessage()
                    owner.paymentFailureButton?.text = o.getButtonText()
                    owner.paymentFailureButton?.setOnClickListener(MultiTypeClickListener(3, o, owner))
                    owner.paymentFailureRetryButton?.text = o.getTryAgainText()
                    owner.paymentFailureRetryButton?.setOnClickListener(ClickDispatcher(5, o, owner))
                }
            }
            10 -> {
                val owner = this.owner as DelightFlowActivity
                o as ActionEvent
                // A payload that is not OpenDelightFlowActionData yields an init model wrapping
                // null. The model is assigned before startDelightFlow is called.
                owner.initModel = DelightFlowInitModel(o.payload as? OpenDelightFlowActionData)
                owner.startDelightFlow()
            }
            11 -> {
                val owner = this.owner as LeaderBoardFragment
                // The value is ignored; any emission refreshes the leaderboard.
                owner.refreshLeaderBoard()
            }
            12 -> {
                val owner = this.owner as CartFragmentViewModel
                o as ActionEvent
                // A missing or differently typed payload makes cartRefreshPageData null, so null
                // params are passed on. In that case source.toString() yields the string "null",
                // which becomes the page source.
                val cartRefreshPageData = o.payload as? CartRefreshPageData
                owner.cartRepo.setAdditionalPostbackParams(cartRefreshPageData?.additionalPostbackParams)
                val cartRepo = owner.cartRepo
                cartRepo.updateCartPostParams(cartRefreshPageData?.postParams)
                cartRepo.pageSource = cartRefreshPageData?.source.toString()
                // The repo receives its postback params, post params and source before refreshCart
                // is called.
                owner.refreshCart()
            }
            13 -> {
                val owner = this.owner as AddOnRecommendationFragment
                o as MenuItemPayload
                // Walks every adapter item. Each menu item whose id matches the payload gets its
                // count overwritten and a change notified with the payload as the partial-bind
                // argument. Duplicate ids are each updated.
                owner.adapter?.items?.forEachIndexed { index, data ->
                    if (MenuCartHelper.isMenuItem(data)) {
                        if (MenuCartHelper.getMenuItemData(data)?.id == o.id) {
                            MenuCartHelper.getMenuItemData(data)?.count = o.count
                            owner.adapter?.notifyItemChanged(index, o)
                        }
                    }
                }
            }
            14 -> {
                val owner = this.owner as MenuSearchFragment
                // The value is ignored; the search reruns with the current search bar text and
                // source.
                owner.menuTabView?.onSearchQueryChanged(owner.searchBar.text, owner.searchSource)
            }
            15 -> {
                val owner = this.owner as MenuCartViewModel
                o as Pair<*, *>
                // The pair must hold two Strings, passed in order as the two arguments of
                // handleSectionSelection. A non-String element throws ClassCastException.
                owner.handleSectionSelection(o.first as String, o.second as String)
            }
            16 -> {
                val owner = this.owner as MenuTabFragment
                o as BaseQuickNavStripData?
                if (o != null) {
                    // Finds the first quick nav strip in the adapter; with no adapter or no strip
                    // the index is -1 and nothing happens. For a V2 strip the stored item is
                    // mutated in place and notified with an UpdatePayload. Other strip types
                    // replace the item at that index.
                    val i = owner.adapter?.items?.indexOfFirst { it is BaseQuickNavStripData } ?: -1
                    if (i != -1) {
                        if (o is V2QuickNavStripData) {
                            (owner.adapter?.getItem(i) as? V2QuickNavStripData)?.let { v2QuickNavStripData ->
                                v2QuickNavStripData.title = o.title
                                v2QuickNavStripData.subtitle = o.subtitle
                                v2QuickNavStripData.subtitle2 = o.subtitle2
                                v2QuickNavStripData.isEnabled = o.isEnabled
                                v2QuickNavStripData.orderItems = o.orderItems
                            }
                            owner.adapter?.notifyItemChanged(i, V2QuickNavSectionVH.UpdatePayload(o))
                        } else {
                            owner.adapter?.updateItem(i, o)
                        }
                    }
                }
            }
            17 -> {
                val owner = this.owner as OrderScheduleSelectorFragment
                // The value is ignored; the schedule is refetched from the init model's action URL
                // and post body, with null as the third argument.
                owner.viewModel?.fetchSchedule(
                    owner.initModel?.actionData?.url,
                    owner.initModel?.actionData?.postBody,
                    null
                )
            }
            18 -> {
                val owner = this.owner as AutoSuggestionV14Fragment
                o as BaseTabSnippet?
                if (owner.isTabsEnabled) {
                    owner.tabsListener?.onTabSnippetUpdated(o)
                }
            }
            19 -> {
                val owner = this.owner as AutoSuggestionTabsFragment
                o as BaseTabSnippet?
                if (o is TabSnippetType5Data) {
                    owner.tabSnippetView?.setPaddingRelative(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_13),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_13),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    )
                }
                // A null snippet or an empty item list shows the empty state. One item shows the
                // pager but hides the tab strip, and two or more show the strip wired to the
                // pager. Example: with one item, 1 > 1 is false, so the strip is gone.
                if (o?.items.isNullOrEmpty()) {
                    owner.showEmptyState()
                } else {
                    owner.viewPager?.visibility = View.VISIBLE
                    owner.emptyStateView?.visibility = View.GONE
                    owner.loadingView?.visibility = View.GONE
                    if ((o?.items?.size ?: 0) > 1) {
                        owner.tabSnippetView?.visibility = View.VISIBLE
                        owner.tabSnippetView?.setInteraction(TabSnippetListener(owner))
                        owner.tabSnippetView?.setData(o)
                    } else {
                        owner.tabSnippetView?.visibility = View.GONE
                    }
                    // A fresh pager adapter is built from the items on every emission.
                    // setupWithViewPager runs after the adapter is attached, and then the pager
                    // jumps to getSelectedTabPosition.
                    val pagerAdapter = AutoSuggestionTabsPagerAdapter(owner.childFragmentManager, o?.items, owner)
                    owner.pagerAdapter = pagerAdapter
                    owner.viewPager?.adapter = pagerAdapter
                    owner.tabSnippetView?.setupWithViewPager(owner.viewPager)
                    owner.viewPager?.currentItem = owner.getSelectedTabPosition()
                }
            }
            20 -> {
                val owner = this.owner as FullScreenVideoPlayer1Activity
                o as NitroOverlayData?
                (owner.nitroOverlay as? NitroOverlay<NitroOverlayData>)?.setItem(o)
            }
            21 -> {
                val owner = this.owner as HomeListGenericHeaderFragment
                // The value is ignored; header data is refetched with a null argument.
                owner.getHeaderViewModel().fetchData(null)
            }
            22 -> {
                val owner = this.owner as BaseGenericBottomSheet
                o as Double?
                val sheetHeight = if (o != null && o != 0.0) o else owner.getDefaultHeightRatio()
                owner.updateHeightRatio(sheetHeight)
            }
            23 -> {
                val owner = this.owner as CrystalBottomSheetFragmentV2
                // This runs only when the list uses SpanLayoutConfigGridLayoutManager. Each
                // visible position whose data is VisibilityTrackedData reports a visible
                // percentage to the view model. Items whose view is missing or has zero height are
                // skipped.
                val layoutManager = owner.recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager
                layoutManager?.let { gridLayoutManager ->
                    val i1 = gridLayoutManager.findFirstVisibleItemPosition()
                    val k1 = gridLayoutManager.findLastVisibleItemPosition()
                    val rect = Rect()
                    owner.recyclerView?.getGlobalVisibleRect(rect)
                    for (i in i1..k1) {
                        val itemData = owner.adapter?.getItem(i)
                        if (itemData is VisibilityTrackedData) {
                            val intValue = gridLayoutManager.findViewByPosition(i)?.height
                            if (intValue != null && intValue > 0) {
                                val rect2 = Rect()
                                gridLayoutManager.findViewByPosition(i)?.getGlobalVisibleRect(rect2)
                                // Visible part of the item within the list bounds
                                val visibleHeight = if (rect2.bottom >= rect.bottom) {
                                    (rect.bottom - rect2.top).toFloat()
                                } else {
                                    (rect2.bottom - rect.top).toFloat()
                                }
                                // Example: the list spans 100 to 900 and an item spans 800 to 1000
                                // with height 200. Its bottom is at or past the list bottom, so
                                // 900 - 800 = 100 is visible, giving 50. An item spanning 300 to
                                // 500 takes the other path: 500 - 100 = 400, or 200 percent, hence
                                // the cap at 100.
                                var percentage = visibleHeight * 100f / intValue
                                if (percentage > 100f) {
                                    percentage = 100f
                                }
                                owner.viewModel?.onItemVisibilityChanged(itemData, percentage)
                            }
                        }
                    }
                }
            }
            // Kind 24 passes the raw value on, and handleAddOrUpdateTabSnippetItem does its own
            // casts.
            24 -> handleAddOrUpdateTabSnippetItem(o)
            25 -> {
                val owner = this.owner as ZPayDiningStatusFragment
                o as ZPayDiningStatusPageBottomContainer?
                val snackbar = o?.snackbar
                val snackbarShown = if (snackbar != null) {
                    owner.snackbarView?.visibility = View.VISIBLE
                    owner.snackbarView?.let {
                        it.setData(snackbar)
                        true
                    } ?: false
                } else {
                    false
                }
                if (!snackbarShown) {
                    owner.snackbarView?.visibility = View.GONE
                }
                // The button's data and visibility come from o?.button. Its click handler is
                // recreated with code 14 on each emission, so it holds the latest container, which
                // may be null.
                owner.bottomButton?.setMultiLineButtonDataWithVisibility(o?.button)
                owner.bottomButton?.setOnClickListener(TypedClickHandler(14, owner, o))
            }
            26 -> {
                // Fully qualified because a different class named ZomatoPayV3CartFragment is
                // imported and used by kind 7.
                val owner = this.owner as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
                o as String?
                val fragment = owner.takeIf { it.isAdded }
                val activity = fragment?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(fragment.context, o, Toast.LENGTH_SHORT).show()
                }
            }
            27 -> {
                val owner = this.owner as SaveAddressFragment
                // The keyboard is hidden before the location search opens. The value must be a
                // LocationSearchActivityStarterConfig, or the cast throws.
                KeyboardHelper.hideKeyboard(owner.activity)
                owner.communicator.openLocationSearch(o as LocationSearchActivityStarterConfig)
            }
            28 -> {
                val owner = this.owner as FeedbackFragment
                // Null action items are passed through unchanged to onActionItemClicked.
                o as ActionItemData?
                owner.onActionItemClicked(o)
            }
            else -> {
                // The view model refreshes only while the fragment is added and its activity is
                // alive. A payload that isn't GenericRefreshData is passed as null.
                val owner = this.owner as GiftCardClaimFragment
                o as ActionEvent
                val activity = owner.takeIf { it.isAdded }?.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    owner.viewModel.refresh(o.payload as? GenericRefreshData)
                }
            }
        }
    }

    // Inserts the snippets of an AddOrUpdateTabSnippetItemActionData into the matching tab and the visible list
    private fun handleAddOrUpdateTabSnippetItem(o: Any?) {
        // The owner must be a DiningSearchV14Fragment and the value an ActionEvent; both casts
        // throw otherwise.
        val fragment = owner as DiningSearchV14Fragment
        val event = o as ActionEvent
        val data = event.payload as? AddOrUpdateTabSnippetItemActionData
        val adapter = fragment.getSearchAdapter()
        // Nothing happens without a payload or without addData to insert.
        if (data == null || data.addData == null) return
        var foundTabItem: BaseTabSnippetItem? = null
        // Tab snippets are scanned in adapter order, keeping the first tab item whose id equals
        // tabId. foundTabItem is written inside the lambda so the match survives after firstOrNull
        // returns.
        val parentSnippet = adapter.items
            .filterIsInstance<BaseTabSnippet>()
            .firstOrNull { snippet ->
                foundTabItem = snippet.items?.firstOrNull { it.id == data.tabId }
                foundTabItem != null
            }
        // Copied into a val so it can be smart cast after the null check.
        val tabItem = foundTabItem
        if (parentSnippet == null || tabItem == null) return
        val addData = data.addData
        // The new layout is curated into adapter-ready items, and an empty result ends the call.
        val chunkItems = if (addData != null) SnippetCurator.curateSnippets(listOf(addData)) else null
        if (CollectionUtils.isEmpty(chunkItems)) return
        // The tab's stored child with the same layout id as addData picks the path. A
        // HorizontalItemsData gets the new cards merged into its row; anything else, including no
        // match, gets whole snippets added to the tab's child list.
        val childSnippetData = tabItem.curatedChildRvItems?.firstOrNull {
            (it as? IdProvider)?.id == data.addData?.layoutData?.id
        }
        val adapterItems = adapter.items
        if (childSnippetData is HorizontalItemsData) {
            val horizontalListItems = (chunkItems?.firstOrNull {
                it is HorizontalItemsData
            } as? HorizontalItemsData)?.horizontalListItems ?: return
            // A missing anchor gives -1, which inserts at 0. Example: an anchor at index 2 of 5
            // cards gives min(3, 5) = 3, and an anchor at index 4 gives min(5, 5) = 5, the end.
            val anchorIndex = childSnippetData.horizontalListItems?.indexOfFirst {
                (it as? IdProvider)?.id == data.anchorSnippetId
            } ?: -1
            val insertionPosition = min(anchorIndex + 1, childSnippetData.horizontalListItems?.size ?: 0)
            val horizontalListItemsExisting = childSnippetData.horizontalListItems
            var shouldUpdateExistingSectionCount = false
            var shouldUpdateLinesData = false
            if (horizontalListItemsExisting != null) {
                // The section count and cards per section are read from the first existing card
                // only.
                val existingLayoutSectionCount = (ListUtils.getOrNull(0, horizontalListItemsExisting)
                        as? SpanLayoutConfigHolder)?.spanLayoutConfig?.layoutSectionCount
                val numCardsPerSection = (ListUtils.getOrNull(0, horizontalListItemsExisting)
                        as? VisibleCardsProvider)?.visibleCards?.roundToInt()
                // A null or zero cards-per-section count would break the division below, so the
                // merge is abandoned.
                if (numCardsPerSection == null || numCardsPerSection == 0) return
                // Ceiling division of the combined card count by cards per section. Example: 3 new
                // plus 4 existing with 2 per section gives (7 - 1) / 2 + 1 = 4.
                val totalSectionCount =
                    (horizontalListItems.size + horizontalListItemsExisting.size - 1) / numCardsPerSection + 1
                // The layout's own sectionCount caps the total, so a total of 4 with a layout
                // value of 3 gives 3. When the layout gives none, sectionCount stays null and no
                // section counts change.
                val sectionCount = data.addData?.layoutData?.sectionCount?.let {
                    min(totalSectionCount, it.toInt())
                }
                // Existing cards are updated only when their section count is below the new one,
                // so it never decreases.
                shouldUpdateExistingSectionCount = existingLayoutSectionCount != null && sectionCount != null &&
                        existingLayoutSectionCount < sectionCount
                val existingSnippetItemData = ListUtils.getOrNull(0, horizontalListItemsExisting) as? MinLinesData
                val newItemSnippetLinesData = ListUtils.getOrNull(0, horizontalListItems) as? MinLinesData
                // The first existing and first new cards are compared field by field. A larger
                // title, subtitle or subtitle2 min-line value on the new side flags an update.
                shouldUpdateLinesData = existingSnippetItemData != null && newItemSnippetLinesData != null &&
                        (existingSnippetItemData.titleMinLines < newItemSnippetLinesData.titleMinLines ||
                                existingSnippetItemData.subtitleMinLines < newItemSnippetLinesData.subtitleMinLines ||
                                existingSnippetItemData.subtitle2MinLines < newItemSnippetLinesData.subtitle2MinLines)
                // When flagged, every existing card copies all three min-line values from the
                // first new card, not only the larger ones, and takes the new section count when
                // that was flagged.
                if (shouldUpdateLinesData || shouldUpdateExistingSectionCount) {
                    for (existingItem in horizontalListItemsExisting) {
                        if (shouldUpdateLinesData && newItemSnippetLinesData != null) {
                            (existingItem as? MinLinesData)?.let {
                                it.titleMinLines = newItemSnippetLinesData.titleMinLines
                                it.subtitleMinLines = newItemSnippetLinesData.subtitleMinLines
                                it.subtitle2MinLines = newItemSnippetLinesData.subtitle2MinLines
                            }
                        }
                        if (shouldUpdateExistingSectionCount && sectionCount != null) {
                            (existingItem as? SpanLayoutConfigHolder)?.spanLayoutConfig?.layoutSectionCount = sectionCount
                        }
                    }
                }
                // Each new card takes the capped section count. It also takes any min-line value
                // of the first existing card that is larger than its own and not Int.MIN_VALUE, so
                // new cards match the taller existing layout.
                for (newItem in horizontalListItems) {
                    if (sectionCount != null) {
                        (newItem as? SpanLayoutConfigHolder)?.spanLayoutConfig?.layoutSectionCount = sectionCount
                    }
                    if (existingSnippetItemData != null) {
                        (newItem as? MinLinesData)?.let { newItemData ->
                            existingSnippetItemData.titleMinLines
                                .takeIf { it != Int.MIN_VALUE && it > newItemData.titleMinLines }
                                ?.let { newItemData.titleMinLines = it }
                            existingSnippetItemData.subtitleMinLines
                                .takeIf { it != Int.MIN_VALUE && it > newItemData.subtitleMinLines }
                                ?.let { newItemData.subtitleMinLines = it }
                            existingSnippetItemData.subtitle2MinLines
                                .takeIf { it != Int.MIN_VALUE && it > newItemData.subtitle2MinLines }
                                ?.let { newItemData.subtitle2MinLines = it }
                        }
                    }
                }
                // The insertion index is clamped again to the current size before the cards are
                // added in place to the stored row.
                horizontalListItemsExisting.addAll(
                    min(insertionPosition, horizontalListItemsExisting.size),
                    horizontalListItems
                )
            }
            // The adapter is touched only when the tab is selected; otherwise only the stored row
            // changes.
            if (tabItem.isSelected == true) {
                // The row is found in the adapter by the layout id.
                val newItemSectionPosition = adapterItems.indexOfFirst {
                    (it as? IdProvider)?.id == data.addData?.layoutData?.id
                }
                if (newItemSectionPosition >= 0 && newItemSectionPosition < adapterItems.size) {
                    val existingItemSection = ListUtils.getOrNull(newItemSectionPosition, adapterItems)
                    // If no existing card changed, an ItemsInserted payload, overlay or plain to
                    // match the row type, lets the row add the cards at insertionPosition.
                    // Otherwise the whole row is rebound, because the existing cards changed too.
                    if (!shouldUpdateExistingSectionCount && !shouldUpdateLinesData) {
                        adapter.notifyItemChanged(
                            newItemSectionPosition,
                            if (existingItemSection is HorizontalOverlayRvData) {
                                HorizontalOverlayListVR.Payload.ItemsInserted(horizontalListItems, insertionPosition)
                            } else {
                                HorizontalListVR.HorizontalVRPayload.ItemsInserted(horizontalListItems, insertionPosition)
                            }
                        )
                        return
                    }
                    adapter.notifyItemChanged(newItemSectionPosition)
                }
            }
            // The horizontal path ends here, whether or not the adapter was notified.
            return
        }
        // From here the curated items themselves become new child snippets of the tab.
        val newItems = chunkItems.takeUnless { CollectionUtils.isEmpty(it) } ?: return
        val curatedChildRvItems = tabItem.curatedChildRvItems ?: return
        // Replace mode acts only while the tab snippet is still in the adapter. The stored child
        // list is then replaced, and if the tab is selected, the rows right after the tab snippet
        // are swapped as well.
        if (data.removeExistingSnippets == true) {
            val index = adapterItems.indexOf(parentSnippet)
            if (index >= 0) {
                if (tabItem.isSelected == true) {
                    val start = index + 1
                    // Relies on the adapter showing exactly curatedChildRvItems.size children
                    // right after the tab snippet, so the removal spans the old children and
                    // nothing more.
                    adapter.removeItems(start, curatedChildRvItems.size)
                    adapter.addItemsAt(start, newItems)
                }
                curatedChildRvItems.clear()
                curatedChildRvItems.addAll(newItems)
            }
        } else {
            // Items go to the front when there is no anchor or the anchor isn't found; otherwise
            // they go just after it. Example: an anchor at index 1 of 4 children gives min(2, 4) =
            // 2.
            val insertionPoint = if (data.anchorSnippetId == null) {
                0
            } else {
                val anchorIndex = tabItem.curatedChildRvItems?.indexOfFirst {
                    (it as? IdProvider)?.id == data.anchorSnippetId
                } ?: -1
                min(anchorIndex + 1, tabItem.curatedChildRvItems?.size ?: 0)
            }
            // Example: a tab snippet at adapter index 3 with insertionPoint 2 puts the new items
            // at adapter position 3 + 1 + 2 = 6.
            if (tabItem.isSelected == true) {
                // The tab's children sit directly after the tab snippet in the adapter, so the
                // adapter position is offset from the tab snippet's index.
                adapter.addItemsAt(adapterItems.indexOf(parentSnippet) + 1 + insertionPoint, newItems)
            }
            // The stored child list takes the new snippets whether or not the tab is selected, at
            // the same insertion point used for the adapter.
            curatedChildRvItems.addAll(insertionPoint, newItems)
        }
    }
}
