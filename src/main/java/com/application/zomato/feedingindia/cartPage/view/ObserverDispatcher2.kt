/*
 * Routes values emitted by LiveData to one of many unrelated screens, chosen by an integer case
 * number fixed when the observer is built. Each instance holds only its target object and case
 * number, and keeps no other state between emissions. On every emission, onChanged casts the
 * target and the emitted value to the types that case expects, then reads and writes fields on
 * that target or calls its methods. The target, the case number and the LiveData value type must
 * agree, or the casts throw ClassCastException. Cases 0 through 25 are listed explicitly, and
 * every other case number goes to the VPA verification branch at the end.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.View
import android.view.animation.AnimationUtils
import androidx.camera.core.z0
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentStatusResponse
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.screens.refundMembership.view.RefundFragmentClickListener
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentActiveOrdersData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchAccessibilityDelegate
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ContextThemeUtils
import com.zomato.android.zcommons.utils.PaymentSuccessEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.MembershipRefreshEvent
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.model.AddAddressResult
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AlertDialogUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ShowSimilarCartActionData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.utils.resolveAction
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResult
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInViewModel
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

/**
 * Shared observer that forwards a LiveData value to the screen picked by [caseId].
 */
class ObserverDispatcher2(val target: Any, val caseId: Int) : Observer<Any?> {
    /**
     * Runs once per emission. The casts inside each branch are unchecked against the case number,
     * so a mismatched target or value fails here at runtime. An early return in a branch only
     * skips the rest of that branch, because nothing follows the when block.
     */
    override fun onChanged(it: Any?) {
        when (caseId) {
            0 -> {
                // Case 0 handles a payment result on the Feeding India cart sheet.
                val _this = this.target as FeedingIndiaCartFragment
                // The hard cast requires a non-null PaymentStatusResult. The narrower response
                // type is then tried with a safe cast, so other result subtypes simply produce no
                // dialog.
                val paymentStatus = it as PaymentStatusResult
                val data =
                    (paymentStatus as? FeedingIndiaCartPaymentStatusResponse)?.successAction
                        ?.actionData
                (data as? AlertData)?.let {
                    // The alert appears only when the success action's data is an AlertData. The
                    // two setup action objects receive the fragment, so the dialog's callbacks can
                    // reach it.
                    AlertDialogUtils.showAlertDialog(
                        it,
                        ContextThemeUtils.getThemedContext(R.style.AppTheme, _this.context),
                        FeedingIndiaCartSetupAction1(_this),
                        FeedingIndiaCartSetupAction2(_this)
                    )
                }
                // The event is posted, the flag is set and the sheet is dismissed even when no
                // alert was shown. The flag is set before dismiss(), so it already reads true
                // while dismissal runs.
                EventBus.post(Event<Any>(PaymentSuccessEvent))
                _this.isPaymentSuccessful = true
                _this.dismiss()
            }

            1 -> {
                // Case 1 refreshes the Pro plan page list from a nullable list of rows.
                val _this = this.target as ProPlanPageV2Fragment
                val it = it as List<UniversalRvData>?
                val adapter = _this.adapter
                // Both a null list and an empty list clear the adapter rather than setting zero
                // items. A missing adapter makes both calls no-ops.
                if (it == null || it.isEmpty()) {
                    adapter?.clearData()
                } else {
                    adapter?.setItems(it)
                }
                // The layout animation is scheduled and the pull-to-refresh spinner stopped on
                // every emission, including empty ones.
                _this.layoutContainer?.scheduleLayoutAnimation()
                _this.swipeRefreshLayout?.isRefreshing = false
            }

            2 -> {
                // Case 2 finishes the refund screen after a cancel-membership response.
                val refundFragment = this.target as ProMembershipRefundFragment
                val it = it as CancelMembershipRespone?
                if (it != null) {
                    val actionItemData = it.actionData
                    // The membership refresh event is posted before the click action is handled,
                    // and both happen only when the response carries action data.
                    if (actionItemData != null) {
                        val event = Event<Any>(MembershipRefreshEvent, null)
                        EventBus.post(event)
                        refundFragment.handleClickAction(actionItemData)
                    }
                }
                // The host activity finishes in every case, including a null response or one
                // without action data.
                refundFragment.activity?.finish()
            }

            3 -> {
                // Case 3 fills the tips bottom sheet with rows and sets up its header.
                val tipsSheet =
                    this.target as TipsCartBottomSheet
                val list = it as List<UniversalRvData>

                val TipsCartViewModel = tipsSheet.presenter
                // The model is read from the sheet's presenter. It is null when the presenter is
                // null, so every later use of it goes through a null check.
                val initModel = TipsCartViewModel?.getTipsCartModel()
                if (tipsSheet.orderStatusTracked == false && initModel?.orderStatus != null && initModel.tabID != null) {
                    tipsSheet.orderStatusTracked = true
                }
                // The fetch event is logged for every source except the one compared here. A null
                // model also passes this check, and then var1 becomes the string "null", because
                // toString() on a null tabID returns "null".
                if (initModel?.source != "mx_tip_crystal") {
                    val tabID = initModel?.tabID
                    val builder = TablesTracker.JumboEventBuilder()
                    builder.eventName = "O2CrystalRunnrTipDataFetched"
                    builder.var1 = tabID.toString()
                    Jumbo.logEvent(builder.build())
                }
                // Rich header text wins over the plain headerTitle, and a blank rich text falls
                // through to the plain-title check.
                var titleVisibility: Int = View.GONE
                // The rich header is used only when the model, runnrTip, headerTitleData and its
                // text are all non-null and the text is not blank.
                if (initModel != null && (initModel.runnrTip != null && (initModel.runnrTip?.headerTitleData != null && (initModel.runnrTip?.headerTitleData!!.text != null && !initModel.runnrTip?.headerTitleData!!.text!!.isBlank())))
                ) {
                    titleVisibility = View.VISIBLE
                    AtomicViewUtils.setTextData(
                        tipsSheet.title,
                        ZTextData.Companion.create(
                            25,
                            initModel.runnrTip?.headerTitleData
                        )
                    )
                    tipsSheet.bottomSeparator.visibility = View.VISIBLE
                } else if (initModel?.runnrTip?.headerTitle != null && !initModel.runnrTip!!.headerTitle?.isEmpty()!!) {
                    titleVisibility = View.VISIBLE
                    tipsSheet.title.text = initModel.runnrTip?.headerTitle
                    tipsSheet.bottomSeparator.visibility = View.VISIBLE
                } else {
                    tipsSheet.bottomSeparator.visibility = View.GONE
                }
                tipsSheet.title.visibility = titleVisibility
                // The rows are set after the header is resolved, whichever header branch ran.
                tipsSheet.getAdapter().setItems(list)
            }

            4 -> {
                val it = it as Boolean
                // Case 4 toggles the post-order payment progress view. A true value shows it and
                // false hides it, and the value must not be null.
                val activity = this.target as PostOrderPaymentActivity
                val rlProgressBar = activity.progressView
                if (it) {
                    rlProgressBar?.visibility = View.VISIBLE
                } else {
                    rlProgressBar?.visibility = View.GONE
                }
            }

            5 -> {
                // Case 5 animates the dine payment status list and its top icon each time
                // active-order data arrives.
                val fragment = this.target as DinePaymentStatusFragment
                val orderDoneData = it as DinePaymentActiveOrdersData
                // The value is read before it is toggled at the end. Both animations and the alpha
                // view therefore use the state from before this emission.
                val isAnimationLoadingNeeded = fragment.isAnimatedIn
                val view = fragment.activeOrderRvTopIcon
                val onItemClickProductImage = fragment.pageHeaderIcon
                // The top icon is aligned to the header icon's x position and shifted down by
                // dimen_10 in pixels before it animates.
                view.x = onItemClickProductImage.x
                view.translationY =
                    view.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()
                // A null activeItems becomes an empty list, so createAnimation always receives a
                // list.
                val paymentStatus = orderDoneData.activeItems ?: emptyList()
                // Two animations are built from the same inputs, with the last two boolean flags
                // swapped. The first goes to the list and the second to the top icon.
                val animationSet = fragment.createAnimation(
                    isAnimationLoadingNeeded,
                    paymentStatus,
                    true,
                    false
                )
                val topItems =
                    fragment.createAnimation(
                        isAnimationLoadingNeeded,
                        paymentStatus,
                        false,
                        true
                    )
                // Each view's running animation is cleared before the new one starts, so repeated
                // emissions do not stack animations.
                fragment.activeOrdersRv.clearAnimation()
                fragment.activeOrdersRv.startAnimation(animationSet)
                view.clearAnimation()
                view.startAnimation(topItems)
                // The alpha view hides when the current state was animated in, and shows otherwise.
                fragment.pageAlphaView.visibility =
                    if (isAnimationLoadingNeeded) View.GONE else View.VISIBLE
                // The flag flips on every emission. For example, false becomes true after the
                // first update and false again after the second, so consecutive updates alternate.
                fragment.isAnimatedIn = !fragment.isAnimatedIn
            }

            6 -> {
                // Case 6 resolves similar-cart action items sent to the home list as an event.
                val homeFragment = this.target as HomeListFragment
                val event = it as Event<*>
                val data = event.content
                // The result is Unit whenever the content is a SimilarCartEventData with a
                // non-null action list, even when that list is empty. It is null only when either
                // of those is missing.
                val result =
                    (data as? SimilarCartEventData)?.actionItemDataList?.let { actionItemDataList ->
                        for (actionItemData in actionItemDataList) {
                            // Show-similar-cart actions resolve only when the event's
                            // pageIdentifier is non-null and equals this home list's
                            // pageIdentifier. These actions also receive the fragment, while all
                            // other actions resolve for any page without it.
                            if (actionItemData.actionData is ShowSimilarCartActionData) {
                                val data2 = event.content
                                val data3 = data2 as? SimilarCartEventData
                                val pageIdentifier = data3?.pageIdentifier
                                if (pageIdentifier != null && pageIdentifier == homeFragment.getHomeListViewModel().pageIdentifier) {
                                    ActionItemResolver.resolve(
                                        actionItemData,
                                        homeFragment.activity,
                                        fragment = homeFragment,
                                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                    )
                                }
                            } else {
                                ActionItemResolver.resolve(
                                    actionItemData,
                                    homeFragment.activity,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                        Unit
                    }
                // The bounce-back snippet is cleared with null only when no action list was
                // processed at all.
                if (result == null) {
                    homeFragment.addBounceBackSnippet(null)
                }
            }

            7 -> {
                // Case 7 passes the schedule response to the fragment's static handler without
                // checking it.
                val _this = this.target as OrderScheduleSelectorFragment
                OrderScheduleSelectorFragment.handleScheduleResponse(_this, it as ResponseData)
            }

            8 -> {
                // Case 8 updates the search suggestions from a nullable Resource.
                val suggestionFragment = this.target as AutoSuggestionV14Fragment
                val event2 = it as Resource<*>?
                val searchView = suggestionFragment.searchView
                val text = searchView?.getSearchBar()?.text

                // The query counts as empty when the search bar text is unavailable or the
                // fragment's empty-query check says so. Every status branch below depends on this
                // flag.
                val isEmpty: Boolean = text == null || AutoSuggestionV14Fragment.isEmptyQuery(text)
                when (event2?.status) {
                    Resource.Status.SUCCESS -> {
                        // Progress hides on success even when the query is empty. Items are set
                        // only for a non-empty query with non-null data.
                        suggestionFragment.hideProgress()
                        (event2?.data as List<UniversalRvData>?)?.takeIf { !isEmpty }
                            ?.let {
                                val anim = AnimationUtils.loadLayoutAnimation(
                                    suggestionFragment.context,
                                    R.anim.layout_animation_fall_up
                                )
                                val searchRecyclerView =
                                    suggestionFragment.searchRecyclerView
                                searchRecyclerView.layoutAnimation = anim
                                searchRecyclerView.accessibilityDelegate =
                                    SearchAccessibilityDelegate()
                                val searchAdapter =
                                    suggestionFragment.searchAdapter
                                searchAdapter?.setItems(it)
                                // The first row is passed to showFirstResult only when the list is
                                // non-empty, so get(0) cannot go out of range.
                                if (it.size > 0) {
                                    suggestionFragment.showFirstResult(it.get(0))
                                }
                            }
                    }

                    // The no-results view shows only when the error carries no data and the query
                    // is not empty.
                    Resource.Status.ERROR -> if (event2?.data == null && !isEmpty) {
                        suggestionFragment.showNoResults()
                    }

                    Resource.Status.LOADING -> {
                        if (isEmpty) {
                            // When the query is empty, a loading state changes nothing in the UI.
                            return
                        }
                        suggestionFragment.hideProgress()
                        suggestionFragment.showLoading(true)
                    }

                    else -> {}
                }
            }

            9 -> {
                // Case 9 advances the full-screen video player to the next item.
                val activity = this.target as FullScreenVideoPlayer2Activity
                val recyclerView = activity.rv
                val layoutManager = activity.layoutManager
                // RecyclerView's LayoutManager throws IllegalStateException here if a layout or
                // scroll is being computed, so the scroll below never starts mid-layout.
                layoutManager.assertNotInLayoutOrScroll(null)
                val position = activity.currentPosition + 1
                val adapter2 = recyclerView.adapter
                // Position must be below itemCount, so it is a valid index. With 5 items and
                // currentPosition 4, position is 5 and fails this check, so nothing scrolls.
                if (position < if (adapter2 != null) adapter2.itemCount else 0) {
                    recyclerView.smoothScrollToPosition(position)
                    // Playback starts only if the target row already has a laid-out view. A
                    // position that is still off screen is scrolled to but not played.
                    val childAt = layoutManager.findViewByPosition(position)
                    if (childAt != null) {
                        activity.playItemAt(recyclerView.getChildViewHolder(childAt))
                    }
                }
            }

            10 -> {
                // Case 10 shows the emitted overlay data on a generic bottom sheet, passing false
                // as the second argument.
                val baseGenericBottomSheet = this.target as BaseGenericBottomSheet
                val nitroOverlayData = it as NitroOverlayData
                baseGenericBottomSheet.showOverlay(nitroOverlayData, false)
            }

            11 -> {
                // Case 11 hands the crystal map update a Triple through an unchecked cast. Its
                // element types are not checked here.
                val _this = this.target as CrystalTopFragmentV2
                _this.updateMap(it as Triple<Any?, Any?, Any?>)
            }

            12 -> {
                // Case 12 applies one background color across the dining search page.
                val searchFragment = this.target as DiningSearchV14Fragment
                val colorData: ColorData? = it as ColorData?
                searchFragment.backgroundColor =
                    searchFragment.context?.let { context ->
                        AtomicViewUtils.getColorFromData(context, colorData)
                    } ?: ResourceUtils.getColor(R.color.sushi_white)
                val topBackgroundView: View? = searchFragment.topBackgroundView
                val num = searchFragment.backgroundColor
                // Each view is optional, and a null view is skipped without affecting the others.
                topBackgroundView?.setBackgroundColor(num)
                val bottomBackgroundView =
                    searchFragment.bottomBackgroundView
                bottomBackgroundView?.setBackgroundColor(num)
                val footerBackgroundView =
                    searchFragment.footerBackgroundView
                footerBackgroundView?.setBackgroundColor(num)
                val dividerView: View? = searchFragment.dividerView
                dividerView?.setBackgroundColor(num)
                val leftBackgroundView: View? = searchFragment.leftBackgroundView
                leftBackgroundView?.setBackgroundColor(num)
                val rightBackgroundView: View? = searchFragment.rightBackgroundView
                rightBackgroundView?.setBackgroundColor(num)
            }

            13 -> {
                // Case 13 updates the ZPay dining status page overlay.
                val statusFragment = this.target as ZPayDiningStatusFragment
                val nitroOverlayData2 = it as NitroOverlayData
                val baseNitroOverlay =
                    statusFragment.nitroOverlay as BaseNitroOverlay<NitroOverlayData>
                baseNitroOverlay.setItem(nitroOverlayData2)
                val baseNitroOverlay2 = statusFragment.nitroOverlay
                baseNitroOverlay2?.setSizeType(5)
                val overlayType = nitroOverlayData2.overlayType
                val overlayView =
                    statusFragment.overlayView
                // Overlay type 0 shows the overlay view, and any other type hides it.
                overlayView?.visibility = if (overlayType == 0) View.VISIBLE else View.GONE
                // Only overlay type 1 goes on to clear the page's adapter items. Other types stop
                // after the visibility update.
                if (nitroOverlayData2.overlayType != 1) {
                    return
                }
                statusFragment.adapter.clearItems()
            }

            14 -> {
                // Case 14 renders the ZPay V3 cart ribbon, or hides it when the ribbon data is
                // null.
                val cartFragment = this.target as ZomatoPayV3CartFragment
                val ribbonData = it as ZomatoPayV3CartPageResponse.RibbonData?
                if (ribbonData == null) {
                    cartFragment.binding.ribbonContainer.visibility =
                        8
                    return
                }
                val viewBinding = cartFragment.binding
                val cartViewModel = cartFragment.getViewModel()
                // A ribbon that is present can still be hidden by the view model. The same
                // shouldHideRibbon check is repeated below for the header title and the header
                // background.
                viewBinding.ribbonContainer.visibility =
                    if (cartViewModel.shouldHideRibbon()) View.GONE else View.VISIBLE
                // The ribbon background falls back to purple 100 when there is no context.
                viewBinding.ribbonContainer.setBackgroundColor(
                    cartFragment.context?.let { context ->
                        AtomicViewUtils.getColorFromData(context, ribbonData.bgColor)
                    } ?: ResourceUtils.getColor(R.color.sushi_purple_100)
                )
                AtomicViewUtils.setTextData(
                    viewBinding.ribbonTitle,
                    ZTextData.Companion.create(
                        22,
                        ribbonData.titleData, textColorRes = R.color.sushi_purple_500
                    )
                )
                val textRibbonData = ribbonData.header
                // The header title is hidden when there is no header or the header has no title
                // data.
                if (textRibbonData == null || textRibbonData.titleData == null) {
                    viewBinding.ribbonHeaderTitle.visibility =
                        8
                } else {
                    val cartViewModel2 = cartFragment.getViewModel()
                    viewBinding.ribbonHeaderTitle.visibility = if (cartViewModel2.shouldHideRibbon()) View.GONE else View.VISIBLE
                    AtomicViewUtils.setTextData(
                        viewBinding.ribbonHeaderTitle,
                        ZTextData.Companion.create(
                            12,
                            textRibbonData.titleData, textColorRes = R.color.sushi_white
                        )
                    )
                    viewBinding.ribbonHeaderTitle.setCompoundDrawablePadding(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    )
                    val cartViewModel3 = cartFragment.getViewModel()
                    // The header background, the container offset and the fragment offset are
                    // applied only when the ribbon is not hidden. Both offset calls use the same
                    // offset value.
                    if (!cartViewModel3.shouldHideRibbon()) {
                        viewBinding.ribbonHeaderBackground.setBackgroundColor(
                            cartFragment.context?.let { context ->
                                AtomicViewUtils.getColorFromData(context, textRibbonData.bgColor)
                            } ?: ResourceUtils.getColor(R.color.sushi_corn_200)
                        )
                        val num2 = cartFragment.offset
                        AtomicViewUtils.applyOffset(num2, 0, viewBinding.ribbonContainer)
                        cartFragment.applyOffset(num2)
                    }
                }
                val data4 = ribbonData.titleData
                // The gravity comes from the title alignment when one is set. Otherwise the
                // constant shown is used.
                val resolvedLayoutGravity2 =
                    data4?.alignment?.let { AtomicViewUtils.getGravityFromAlignment(it) } ?: 8388627
                viewBinding.ribbonContainer.setGravity(resolvedLayoutGravity2)
                // The ribbon image is set last, from the ribbon's image data, even when the header
                // was hidden.
                AtomicViewUtils.setImageData(
                    viewBinding.ribbonImage,
                    ribbonData.imageData,
                    null
                )
            }

            15 -> {
                // Case 15 sets the save-address titles from a nullable string.
                val addressFragment = this.target as SaveAddressFragment
                val str = it as String?
                if (!TextUtils.isEmpty(str)) {
                    val saveAddressBinding =
                        addressFragment.binding
                    saveAddressBinding.toolbarTitle.setText(str)
                    addressFragment.title.setText(str)
                    addressFragment.locationHeaderSeperator.setVisibility(View.GONE)
                }
            }

            16 -> {
                // Case 16 returns the chosen address to the caller of the location search
                // activity.
                val _this = this.target as LocationSearchActivity
                val addAddressResult = it as AddAddressResult

                // The keyboard is hidden before the activity finishes. Each extra is added only
                // when its value is non-null, so the caller may receive an intent without that
                // key.
                CommonsViewHelper.hideKeyboard(_this)
                val intent = Intent()
                val addressAction = addAddressResult.addressAction
                if (addressAction != null) {
                    intent.putExtra("extra_address_action", addressAction)
                }
                val locationSearchAddressModel = addAddressResult.addressModel
                if (locationSearchAddressModel != null) {
                    intent.putExtra("extra_address_model", locationSearchAddressModel)
                }
                // The result is RESULT_OK even when both extras are absent.
                _this.setResult(Activity.RESULT_OK, intent)
                _this.finish()
            }

            17 -> {
                // Case 17 toggles between the loader and the content in location search.
                val fragment = this.target as LocationSearchFragment
                val bool = it as Boolean?
                if (fragment.isAdded && bool != null) {
                    val locationSearchBinding =
                        fragment.binding
                    val itemValue = bool
                    // The loader and the content are always set to opposite visibilities. The
                    // keyboard is hidden only when loading ends.
                    locationSearchBinding.loaderView.setVisibility(if (itemValue) View.VISIBLE else View.GONE)
                    locationSearchBinding.contentView.setVisibility(if (itemValue) View.GONE else View.VISIBLE)
                    if (!itemValue) {
                        CommonsViewHelper.hideKeyboard(fragment.activity)
                    }
                }
            }

            18 -> {
                // Case 18 replaces the feedback list rows with the emitted list, which must not be
                // null.
                val feedbackFragment = this.target as FeedbackFragment
                val rVList = it as List<UniversalRvData>
                val feedbackFragmentRvAdapter = feedbackFragment.getAdapter()
                feedbackFragmentRvAdapter.setItems(rVList)
            }

            19 -> {
                // Case 19 handles the OBP page load result. Loading and other statuses do nothing.
                val obpBaseFragment = this.target as ObpBaseFragment
                val resource = it as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A successful load with a null list does nothing. A non-null list is
                        // posted to the fragment's handler with a 700 ms delay.
                        val rvList = resource.data as List<UniversalRvData>?
                        if (rvList != null) {
                            (obpBaseFragment.handlerLazy.value as Handler).postDelayed(
                                z0(
                                    13,
                                    obpBaseFragment,
                                    rvList
                                ), 700
                            )
                        }
                    }

                    Resource.Status.ERROR -> {
                        val actionErrorCodeView =
                            obpBaseFragment.noContentView
                        actionErrorCodeView?.visibility = View.VISIBLE
                        val noContentView =
                            obpBaseFragment.noContentView
                        // The no-content view type is 1 when a network is available and 0
                        // otherwise. A refresh listener bound to the fragment is set on the same
                        // view.
                        noContentView?.setNoContentViewType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                        val noContentView2 =
                            obpBaseFragment.noContentView
                        noContentView2?.setOnRefreshClickListener(RefundFragmentClickListener(obpBaseFragment, 3))
                    }

                    else -> {}
                }
            }

            20 -> {
                // Case 20 reacts to gift card balance blockers.
                val giftCardBalanceFragment = this.target as GiftCardBalanceFragment
                val blockerData = it as BlockerData?
                if (blockerData != null) {
                    // Only POPUP blockers are acted on, by resolving their click action against
                    // the activity. Other types and a null blocker are ignored, and so is a
                    // detached fragment with no activity.
                    if (blockerData.type == BlockerType.POPUP) {
                        giftCardBalanceFragment.activity?.let { activity ->
                            resolveAction(
                                activity,
                                blockerData.clickAction
                            )
                        }
                    }
                }
            }

            21 -> {
                // Case 21 reloads the money intro page whenever any event arrives.
                val introFragment = this.target as ZomatoMoneyIntroPageFragment
                val event3 = it as Event<*>
                val data5 = event3.content
                // A GenericRefreshData payload is passed to loadData. Any other payload reloads
                // with null, and both paths pass true and skip a null presenter.
                if (data5 is GenericRefreshData) {
                    val refreshUserData = data5 as GenericRefreshData
                    introFragment.introPresenter?.loadData(true, refreshUserData)
                } else {
                    val presenter = introFragment.introPresenter
                    if (presenter != null) {
                        presenter.loadData(true, null)
                    }
                }
            }

            22 -> {
                val aDCBTouchPointsActivity =
                    this.target as ADCBTouchPointsActivity
                val valueOf = it as Float?
                val hashMap = HashMap<String, String>()
                // A null Float is stored as the string "null" under "touchpoint".
                hashMap.put("touchpoint", valueOf.toString())
                val intent2 = Intent()
                intent2.putExtra(
                    "extra_eligibility_info",
                    hashMap
                )
                // The result is always RESULT_OK, carrying a HashMap with a single "touchpoint"
                // entry.
                aDCBTouchPointsActivity.setResult(Activity.RESULT_OK, intent2)
                aDCBTouchPointsActivity.finish()
            }

            23 -> {
                val paymentOptionsFragment =
                    this.target as PaymentOptionsFragment
                val valueOf2 = it as Boolean?
                val isAdded =
                    if (paymentOptionsFragment.isAdded) paymentOptionsFragment else null
                val activity = isAdded?.activity
                // The view is updated only while the fragment is added and its activity is neither
                // finishing nor destroyed. A true value resets the state and false shows the
                // error.
                if (activity != null && (!activity.isFinishing() && !activity.isDestroyed())) {
                    if (valueOf2!!) {
                        paymentOptionsFragment.noContentView?.resetState()
                    } else {
                        paymentOptionsFragment.noContentView?.setErrorState(activity)
                    }
                }
            }

            24 -> {
                val retryV2BottomSheetFragment =
                    this.target as RetryV2BottomSheetFragment
                val bool2 = it as Boolean?
                val retryContainer = retryV2BottomSheetFragment.retryContainer
                if (retryContainer != null) {
                    if (bool2!!) {
                        retryContainer.setVisibility(View.VISIBLE)
                    } else {
                        retryContainer.setVisibility(View.GONE)
                    }
                }
            }

            25 -> {
                val fragment2 =
                    this.target as TokenisationOptInBottomSheetFragment
                val fetchOptInPage = it as TokenisationOptInViewModel.OptInResult
                if (fetchOptInPage is TokenisationOptInViewModel.OptInResult.Success) {
                    // The status must equal "success" exactly. In that case the dialog is
                    // dismissed, isOptedIn is set to false and the listener receives the full
                    // response.
                    if (fetchOptInPage.response.status == "success") {
                        fragment2.dialog?.dismiss()
                        fragment2.isOptedIn = false
                        fragment2.listener?.onTokenisationResponse(
                            fetchOptInPage.response
                        )
                        return
                    }
                    // For any other status, the message is shown only when it is non-empty, and
                    // the dialog is always dismissed.
                    if (!TextUtils.isEmpty(fetchOptInPage.response.message)) {
                        val message = fetchOptInPage.response.message
                        fragment2.showErrorMessage(message!!)
                    }
                    fragment2.dialog?.dismiss()
                    return
                } else if (fetchOptInPage is TokenisationOptInViewModel.OptInResult.Failure) {
                    // A failure shows its message when one is present, then dismisses the dialog.
                    val str2 = fetchOptInPage.message
                    if (str2 != null) {
                        fragment2.showErrorMessage(str2)
                    }
                    fragment2.dialog?.dismiss()
                    return
                } else if (fetchOptInPage == TokenisationOptInViewModel.OptInResult.Loading) {
                    // While loading, the primary button is disabled and shows its loader. The
                    // success and failure paths shown here do not re-enable it.
                    fragment2.bottomButton1.setButtonEnabled(false)
                    fragment2.bottomButton1.showLoader(true)
                    return
                } else {
                    return
                }
            }

            else -> {
                // Every other case number lands here and renders the VPA verification messages as
                // a bulleted list.
                val vPAVerificationActivity =
                    this.target as VPAVerificationActivity
                val list3 = it as List<String?>
                // An empty list hides the message view entirely.
                if (list3.isEmpty()) {
                    vPAVerificationActivity.messageView?.setVisibility(View.GONE)
                } else {
                    val spannableStringBuilder = SpannableStringBuilder()
                    val dimensionPixelOffset =
                        vPAVerificationActivity.getResources()
                            .getDimensionPixelOffset(R.dimen.dimen_10)
                    val size = list3.size
                    var i4 = 0
                    while (i4 < size) {
                        var value = list3.get(i4)
                        // Null entries become empty strings, so each position still gets its own
                        // span and line.
                        if (value == null) {
                            value = ""
                        }
                        val spannableString = SpannableString(value)
                        // The bullet gap is dimen_10 in pixels.
                        spannableString.setSpan(
                            BulletSpan(dimensionPixelOffset),
                            0,
                            value.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannableStringBuilder.append(spannableString as CharSequence)
                        i4++
                        if (i4 < list3.size) {
                            // Separators go only between entries. For example, ["a", "b"] builds
                            // "a\n\nb", with no trailing blank lines after the last item.
                            spannableStringBuilder.append("\n\n")
                        }
                    }
                    // The view is made visible and its text replaced, both through a nullable
                    // reference, so a missing view is skipped.
                    vPAVerificationActivity.messageView?.setVisibility(View.VISIBLE)
                    vPAVerificationActivity.messageView?.setText(spannableStringBuilder)
                }
            }
        }
    }

}
