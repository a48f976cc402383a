/*
 * Routes LiveData emissions from many screens through one Observer class, choosing the handling by
 * the integer kind fixed at construction. Each kind casts the stored target to one screen, view
 * holder, activity or view model type and casts the emitted value to the type that branch expects.
 * The branch then updates that target's views, adapter or view model, often only after checking
 * that the fragment is attached and its activity is neither finishing nor destroyed. Nothing is
 * kept between emissions except the target and kind, so one instance serves one observed stream
 * for one owner.
 */
package com.application.zomato.collections.v14.views

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.collections.v14.models.CollectionApiResponseV2
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ViewClickDispatcher
import com.application.zomato.pro.membership.domain.MembershipPageState
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.routers.MultiActionRunnable
import com.application.zomato.tabbed.home.MultiActionClickListener
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.rv.AddressTagViewHolder
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.reviewsFeed.feedback.data.PhotoClickEventData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.CollectionAccessUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.cart.ActivityFinishClickListener
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import com.zomato.walletkit.wallet.snippets.ZWalletPillData

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.clickActions.ClickActionHandler
import payments.zomato.paymentkit.common.NoCvvDetailsHelper
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

/**
 * An instance is only correct when target and kind match: each kind from 0 to 28 casts target to a
 * different type, and any other kind value, including negatives or numbers above 28, falls to the
 * last branch and treats target as a PaymentOptionsFragment.
 */
class CallbackHolder(val target:Any, val kind:Int):Observer<Any?>{

    override
    /**
     * Called on every emission; p0 is cast per kind, so the observed LiveData must emit the type
     * that the chosen branch expects, and most branches accept null, which hides, clears or skips
     * work.
     */
    fun onChanged(p0:Any?){
        when(this.kind){
            // Kind 0 renders paged collection details; the request type stored on the view model's
            // data source decides whether a result replaces the list or extends it.
            0 -> {
                val fragment = this.target as CollectionDetailsFragment
                // A null resource has no status, reaches the empty else branch, and changes
                // nothing on screen.
                val resource = p0 as Resource<CollectionApiResponseV2>?
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        // Success ends the load-more footer and changes the overlay before the
                        // data is examined, so a success with null data hides loading but leaves
                        // the existing list.
                        fragment.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                        fragment.homeNitroOverlay.setOverlayType(0)
                        val response = resource?.data
                        if (response != null) {
                            when (fragment.collectionDetailsViewModel.dataSource.getRequestType()) {
                                // A normal load rebuilds the list from scratch: the header card
                                // comes first with count defaulting to 0 when missing, then the
                                // collection items, replacing everything the adapter held.
                                RequestType.NORMAL -> {
                                    val list = ArrayList<UniversalRvData>()
                                    list.add(HomeSmallCardData(response.title, response.subtitle,
                                            response.count ?: 0, response.imageUrl, null, null))
                                    CollectionDetailsFragment.addCollectionItems(response, list)
                                    fragment.adapter.setItems(list)
                                }
                                // A load-more page adds only the collection items to the end, so
                                // the header card stays once at the top and earlier pages stay in
                                // place.
                                RequestType.LOAD_MORE -> {
                                    val list = ArrayList<UniversalRvData>()
                                    CollectionDetailsFragment.addCollectionItems(response, list)
                                    HelperAdapter.appendItems(fragment.adapter, list)
                                }
                                else -> {}
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        // Load-more requests show their own footer loader instead of the full-page overlay
                        if (fragment.collectionDetailsViewModel.dataSource.getRequestType() != RequestType.LOAD_MORE) {
                            fragment.homeNitroOverlay.setOverlayType(2)
                        }
                    }
                    // A failed first load switches the full-page overlay to its error form, while
                    // a failed next page only flags the footer, keeping the items already shown.
                    Resource.Status.ERROR -> {
                        when (fragment.collectionDetailsViewModel.dataSource.getRequestType()) {
                            RequestType.NORMAL -> {
                                fragment.homeNitroOverlay.setSizeType(1)
                                fragment.homeNitroOverlay.setOverlayType(1)
                            }
                            RequestType.LOAD_MORE ->
                                fragment.adapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            // Kind 1 expects a non-null DineActionProgressData; each emission starts the progress
            // animation with it.
            1 -> {
                val fragment = this.target as FeedingIndiaCartFragment
                val data = p0 as DineActionProgressData?
                fragment.dineActionProgressHelper.startAnimation(data!!)
            }
            2 -> {
                val fragment = this.target as NotificationPrefsFragment
                val list = p0 as List<UniversalRvData>?
                val adapter = fragment.adapter
                // Kind 2 fills an empty adapter with the whole list on the first emission; later
                // emissions patch items in place by position instead of resetting the adapter.
                if (adapter != null && adapter.itemCount == 0) {
                    fragment.adapter?.setItems(list!!)
                } else {
                    // The emitted list must be non-null in this path; an index equal to the
                    // adapter's current item count is skipped, so with 3 items and a 5-item list
                    // positions 0, 1, 2 and 4 are updated.
                    list!!.forEachIndexed { index, item ->
                        if (index != (fragment.adapter?.itemCount ?: -1)) {
                            fragment.adapter?.updateItem(index, item)
                        }
                    }
                }
            }
            // Kind 3 hands the membership page state and the fragment to a static handler on the
            // fragment class.
            3 -> ProMembershipFragment.onPageStateChanged(p0 as MembershipPageState?,(this.target as ProMembershipFragment))
            // Kind 4 shows the floating pill when a widget is emitted and hides its container on
            // null.
            4 -> {
                val fragment = this.target as GoldFaqFragment
                val widget = p0 as FloatingPillWidget?
                fragment.floatingPillContainer?.visibility = if (widget != null) View.VISIBLE else View.GONE
                // When the pill view exists, null data is still passed to it on a null emission so
                // the old pill content is cleared.
                val pillView = fragment.floatingPillView
                if (pillView != null) {
                    var pillData: ZFloatingPillWidgetData? = null
                    if (widget != null) {
                        // Title and subtitle get fixed text sizes and grey shades, while icon,
                        // click action and border colour come straight from the widget.
                        pillData = ZFloatingPillWidgetData(
                                ZTextData.Companion.create(34, widget.title, textColorRes = R.color.sushi_grey_900),
                                ZTextData.Companion.create(23, widget.subtitle, textColorRes = R.color.sushi_grey_600),
                                widget.icon, widget.clickAction, widget.borderColor)
                        // Tracking fields are copied from the widget so the pill's tracking
                        // matches its source.
                        pillData.extractAndSaveBaseTrackingData(widget)
                    }
                    pillView.setData(pillData)
                }
            }
            // Kind 5 shows the emitted message as a short toast.
            5 -> {
                val fragment = this.target as DineSuborderCartFragment
                val message = p0 as String?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Kind 6 expects a non-null Event; only a RefreshSubTabsData payload whose ids include
            // this fragment's tab id triggers a sub-tab refresh, so other tabs ignore it.
            6 -> {
                val fragment = this.target as HomeListFragment
                val event = p0 as Event<*>
                val refreshData = event.data as? RefreshSubTabsData
                if (refreshData != null) {
                    val ids = refreshData.ids
                    if (ids != null && ids.contains(fragment.tabId)) {
                        HomeListFragment.refreshSubTabs(fragment)
                    }
                }
            }
            7 -> {
                // Kind 7 opens the emitted bottom sheet on the cart screen and ignores null.
                val fragment = this.target as BaseCartFragment
                val data = p0 as GenericBottomSheetData?
                if (data != null) {
                    fragment.showGenericBottomSheet(data)
                }
            }
            // Kind 8 expects a non-null flag: true hides the bottom button container and false
            // shows it.
            8 -> {
                val fragment = this.target as BaseMenuCustomizationFragment
                val hide = p0 as Boolean?
                if (hide!!) {
                    fragment.bottomButtonContainer.visibility = View.GONE
                } else {
                    fragment.bottomButtonContainer.visibility = View.VISIBLE
                }
            }
            // Kind 9 toggles the update button and title of the change-customisation screen.
            9 -> {
                val fragment = this.target as ChangeCustomizationFragment
                // The update action is enabled only once some cart item's quantity differs from its initial value
                val snapshot = fragment.cartViewModel?.updater
                // Example: the snapshot maps item A to quantity 1; if A now has quantity 2 the
                // check is true, the button is enabled and updateTitle is shown, and when A
                // returns to 1 it is disabled with repeatTitle again; with no snapshot it stays
                // disabled.
                val quantitiesChanged = if (snapshot != null) {
                    val cartItems = fragment.getCustomisationData().cartItems
                    cartItems != null && cartItems.any { item ->
                        val orderItem = (item as? CartOrderItemData)?.orderItem
                        snapshot.quantities[orderItem] != orderItem?.quantity
                    }
                } else {
                    false
                }
                if (quantitiesChanged) {
                    fragment.updateButton?.isEnabled = true
                    fragment.updateButton?.setButtonColor(ResourceUtils.getColorFromAttr(R.attr.themeColor500))
                    fragment.getTitleView().text = fragment.getMenuItem().customisationConfig
                            ?.menuItemAddNewConfigData?.repeatCustomisationSheetType3Data?.updateTitle
                } else {
                    fragment.updateButton?.isEnabled = false
                    fragment.updateButton?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_600))
                    fragment.getTitleView().text = fragment.getMenuItem().customisationConfig
                            ?.menuItemAddNewConfigData?.repeatCustomisationSheetType3Data?.repeatTitle
                }
            }
            // Kind 10 forwards a selected customisation result, together with the view model's
            // current customisation state, to the selection handler.
            10 -> {
                val fragment = this.target as MenuCustomizationFragment
                val event = p0 as Event<*>
                val model = event.data as? CustomiseItemSelectResultModel
                // Events with another payload, or a fragment without a customisation view model,
                // are dropped without effect.
                if (model != null) {
                    val viewModel = fragment.getCustomisationViewModel()
                    if (viewModel != null) {
                        viewModel.menuCartHelper.customisationSelectionHandler.onItemSelected(model, viewModel.customisationState)
                    }
                }
            }
            // Kind 11 reacts to an add-on recommendation only when it has items and a non-empty
            // header title.
            11 -> {
                val fragment = this.target as MenuSearchFragment
                val model = p0 as OpenAddOnRecommendationModel?
                if (model != null && !ListHelper.isEmpty(model.getItems())) {
                    val headerTitle = model.getHeaderTitle()
                    if (!headerTitle.isNullOrEmpty()) {
                        // The work for the fragment and model is posted on the fragment's handler
                        // with a 100 ms delay; if the handler is null nothing is scheduled.
                        fragment.handler?.postDelayed(androidx.camera.camera2.internal.d0(10, fragment, model), 100L)
                    }
                }
            }
            // Kind 12 expects a non-null response whose snippetData is a TabSnippetType5Data; the
            // sticky tab is bound, paddings are set, and the tab is then hidden.
            12 -> {
                val fragment = this.target as MenuTabFragment
                val response = p0 as SnippetResponseData
                fragment.stickyTabSnippetType5.setData(response.snippetData as TabSnippetType5Data)
                fragment.tabContainer?.setPadding(0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, 0)
                // The search filter's top padding falls back to 0 when topPadding is null.
                fragment.searchFilterView.setPadding(0, fragment.topPadding ?: 0, 0, 0)
                val tabHeight = fragment.stickyTabHeight
                // The sticky tab height is taken only when none is stored or it is 0, so later
                // emissions keep the first non-zero measurement and the expand/collapse target
                // height stays the same.
                if (tabHeight == null || tabHeight == 0) {
                    val measuredHeight = fragment.stickyTabSnippetType5.measuredHeight
                    fragment.stickyTabHeight = measuredHeight
                    fragment.expandCollapseViewUtil?.targetHeight = measuredHeight
                }
                // The sticky tab is bound and measured but left hidden.
                fragment.stickyTabSnippetType5.visibility = View.GONE
            }
            // Kind 13 resolves the emitted action item against the host activity.
            13 -> {
                val fragment = this.target as PromoFragmentV3
                val actionItemData = p0 as ActionItemData?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ActionItemResolver.resolve(actionItemData, activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    }
                }
            }
            // Kind 14 expects non-null photo click data and opens media selection for the review
            // only when its photo list is present.
            14 -> {
                val fragment = this.target as RatingFormBottomSheet
                val eventData = p0 as PhotoClickEventData
                val list = eventData.list
                if (list != null) {
                    val extraData = eventData.extraData
                    // The intent carries the write-review source, the already selected photos, a
                    // preview flag and the extra data under the string keys read on the other
                    // side.
                    val intent = Intent(fragment.context, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
                    intent.putExtra("selected_media_photo_list", list)
                    intent.putExtra("SHOW_PREVIEW", true)
                    intent.putExtra("extra", extraData)
                    // The result comes back to this sheet's activity-result callback under request
                    // code 6969, so that code must match where the result is handled.
                    fragment.startActivityForResult(intent, 6969)
                }
            }
            // Kind 15 sets the subtitle text and replays the fall-down animation on every
            // emission, including null text.
            15 -> {
                val activity = this.target as TvShowDetailActivity
                val textData = p0 as ZTextData?
                AtomicViewUtils.setTextData(activity.bottomSheetSubtitle3, textData)
                activity.bottomSheetSubtitle3.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down))
            }
            // Kind 16 expects a non-null Event: form data carrying apiData loads fresh sheet
            // content, form data without it only refreshes the current items, and any other
            // payload is ignored.
            16 -> {
                val sheet = this.target as GenericFormBottomSheet
                val event = p0 as Event<*>
                val formData = event.data as? GenericFormBottomSheetData
                if (formData?.apiData != null) {
                    sheet.viewModel?.loadBottomSheetContent(formData)
                } else if (formData != null) {
                    sheet.viewModel?.refreshBottomSheetItems(formData)
                }
            }
            // Kind 17 refreshes the crystal page from an Event, or runs substitute actions in
            // their place.
            17 -> {
                val viewModel = this.target as CrystalFragmentV3VMImpl
                val event = p0 as Event<*>
                val refreshData = event.data as? RefreshCrystalPageData
                val alternateActions = refreshData?.alternateActions
                // When alternate actions are present each is processed in list order and the page
                // is not refreshed at all.
                if (alternateActions != null) {
                    for (action in alternateActions) {
                        viewModel.processClick(action)
                    }
                } else {
                    // Otherwise both primary and secondary data are cleared before refreshing, so
                    // nothing old is shown; a payload that is missing or of another type gives
                    // refreshPage(true, null).
                    viewModel.repository.setPrimaryData(null)
                    viewModel.repository.setSecondaryData(null)
                    viewModel.refreshPage(refreshData?.shouldShowLoader ?: true, refreshData)
                }
            }
            // Kind 18 shows the loader only for true; false and null both hide it.
            18 -> {
                val fragment = this.target as CrystalTopFragmentV3
                val show = p0 as Boolean?
                fragment.loaderView?.visibility = if (show == true) View.VISIBLE else View.GONE
            }
            // Kind 19 marks an address tag view holder as selected when its own tag equals the
            // emitted tag.
            19 -> {
                val holder = this.target as AddressTagViewHolder
                val tag = p0 as AddressTag?
                val isSelected = holder.tagData?.addressTag?.equals(tag) == true
                holder.selectionView.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
            // Kind 20 passes the snapping config, possibly null, to a static handler on the map
            // fragment.
            20 -> LocationMapFragment.applySnappingConfig((this.target as LocationMapFragment),p0 as ZomatoLocation.SnappingConfig?)
            // Kind 21 forwards the action item, possibly null, to the review fragment's own
            // handler.
            21 -> (this.target as WriteReviewFragment).handleActionItem(p0 as ActionItemData?)
            // Kind 22 ignores emissions once the activity is finishing or destroyed, so one
            // restart cannot be triggered twice.
            22 -> {
                val activity = this.target as GiftCardBalanceActivity
                // Restarts the screen with its original intent
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The intent is read before finishing so the new instance opens with the same
                    // extras.
                    val intent = activity.intent
                    AtomicViewUtils.getActivity(activity)?.finish()
                    activity.startActivity(intent)
                }
            }
            // Kind 23 binds the proceed button and sets a click listener that carries the same
            // button data, even when it is null.
            23 -> {
                val fragment = this.target as GiftCardCustomisationFragment
                val buttonData = p0 as ButtonData?
                fragment.proceedButton?.setButtonData(buttonData, R.dimen.dimen_0)
                fragment.proceedButton?.setOnClickListener(MultiActionClickListener(11, fragment, buttonData))
            }
            // Kind 24 shows the no-CVV details through the child fragment manager, only for
            // non-null details while the fragment is attached and its activity is alive.
            24 -> {
                val fragment = this.target as GiftCartFragment
                val details = p0 as NoCvvDetailsData?
                if (details != null && fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val childFragmentManager = fragment.childFragmentManager
                        NoCvvDetailsHelper.showNoCvvDetails(fragment, childFragmentManager, fragment.noCvvDetailsCallback, details)
                    }
                }
            }
            // Kind 25 binds the wallet cart header; the back arrow and background need a live
            // activity, while title and button are set on every emission.
            25 -> {
                val fragment = this.target as ZWalletCartFragment
                val headerData = p0 as HeaderData?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.toolbarArrowBack?.setOnClickListener(ActivityFinishClickListener(activity))
                        val headerContainer = fragment.headerContainer
                        if (headerContainer != null) {
                            val context = fragment.context
                            // The background uses the header's colour when it resolves, and falls
                            // back to light indigo when it does not or when the fragment has no
                            // context.
                            val color = if (context != null) {
                                AtomicViewUtils.getColorFromData(context, headerData?.bgColor)
                                        ?: ContextCompat.getColor(activity, R.color.sushi_indigo_050)
                            } else {
                                ContextCompat.getColor(activity, R.color.sushi_indigo_050)
                            }
                            headerContainer.setBackgroundColor(color)
                        }
                    }
                }
                val titleView = fragment.headerTitle
                if (titleView != null) {
                    // A null header still sets the title view, passing a null title.
                    AtomicViewUtils.setTextData(titleView, ZTextData.Companion.create(35, headerData?.title))
                }
                val buttonList = headerData?.buttonList
                if (buttonList != null) {
                    // Only the first button of the header's list is used; an empty list leaves the
                    // header button unchanged.
                    val buttonData = CollectionAccessUtils.getOrNull(0, buttonList) as ButtonData?
                    if (buttonData != null) {
                        // A missing font is written back into the emitted ButtonData itself,
                        // defaulting to semibold 400, so later users of the same object see it
                        // too.
                        buttonData.font = buttonData.font ?: TextSizeData("semibold", "400")
                        fragment.headerButton?.setButtonData(buttonData, R.dimen.sushi_spacing_micro)
                        fragment.headerButton?.setOnClickListener(ViewClickDispatcher(20, buttonData, fragment))
                    }
                }
            }
            // Kind 26 pushes new pill states into the pill rail of the wallet dashboard; without a
            // pills section in the adapter it does nothing.
            26 -> {
                val fragment = this.target as ZWalletDashboardFragment
                val pills = p0 as List<ZWalletPillData>?
                val position = ZWalletUtil.getPillsSectionPosition(fragment.adapter).first as Int?
                if (position != null) {
                    // The selected index lives in a mutable holder so the runnable posted below
                    // reads the value found during the loop.
                    val selectedIndex = Ref.IntRef()
                    selectedIndex.element = -1
                    val horizontalRvData = fragment.adapter?.getItem(position) as? HorizontalRvData
                    // Pushes each pill's new state into the horizontal rail and remembers the selected one
                    for (pill in pills!!) {
                        if (horizontalRvData != null) {
                            val items = horizontalRvData.horizontalListItems
                            if (items != null) {
                                val index = items.indexOfFirst { it is ZWalletPillData && it.id == pill.id }
                                if (pill.isSelected == true) {
                                    selectedIndex.element = index
                                }
                                // Partial payloads let the horizontal row rebind single children
                                // instead of the whole rail.
                                fragment.adapter?.notifyItemChanged(position,
                                        HorizontalListVR.HorizontalVRPayload.UpdateChildItem(index, pill))
                            }
                        }
                    }
                    // The runnable goes into the recycler view's message queue, so it runs after
                    // the notified updates; nothing is posted when no emitted pill is selected.
                    if (selectedIndex.element != -1) {
                        fragment.recyclerView?.post(MultiActionRunnable(fragment, position, selectedIndex, 1))
                    }
                }
            }
            // Kind 27 shows the consent checkbox only when a token exists and takes its text from
            // the token.
            27 -> {
                val fragment = this.target as CardCVVFragment
                val token = p0 as CardConsentToken?
                if (token == null) {
                    fragment.binding.consentCheckbox.visibility = View.GONE
                } else {
                    fragment.binding.consentCheckbox.visibility = View.VISIBLE
                    fragment.binding.consentCheckbox.text = token.text
                    val pretick = token.pretick
                    // A null pretick keeps the checkbox's current checked state rather than
                    // clearing it.
                    if (pretick != null) {
                        fragment.binding.consentCheckbox.isChecked = pretick
                    }
                }
            }
            // Kind 28 toggles the verify button's loading state and ignores null.
            28 -> {
                val activity = this.target as NativeOTPActivity
                val loading = p0 as Boolean?
                if (loading != null) {
                    activity.verifyButton?.setLoading(loading)
                }
            }
            else -> {
                // Every kind not matched above resolves the action item through the payment click
                // handler, and only when the fragment has a context.
                val fragment = this.target as PaymentOptionsFragment
                val actionItemData = p0 as ActionItemData?
                val context = fragment.context
                if (context != null) {
                    ClickActionHandler.handleClickAction(context, actionItemData, fragment.clickActionListener)
                }
            }
        }
    }
}
