/*
 * Routes LiveData emissions to screen-specific handlers, so many screens can share one Observer
 * class instead of each defining its own. Each instance pairs a target screen, view model or sheet
 * with a fixed integer chosen at construction. On every emission, onChanged switches on that
 * integer, casts the target and the emitted value to the types that branch expects, and updates
 * views, starts or finishes activities, or hands the value to a method on the target. The integer
 * is never changed after construction, so one observer instance always runs the same branch. A
 * mismatch between caseId, target type and value type ends in a ClassCastException.
 */
package com.application.zomato.brandreferral.view

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.calvizo.calvizoCommonsKit.databinding.CrystalFragmentBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeRvDataFinder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.helpers.formatDate
import com.zomato.chatsdk.chatuikit.helpers.formatTime
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewListFragment
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.closeActivity
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.getValidActivity
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.walletkit.giftCard.balancePage.data.HeaderData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetPageData
import kotlin.Pair
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInModels
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

/**
 * Shared LiveData observer; [caseId] selects which screen's handler runs for [target].
 */
class ObserverDispatcher(@JvmField val target: Any, @JvmField val caseId: Int) : Observer<Any?> {
    /**
     * Runs on each emission; the value's type depends entirely on the branch, so every branch
     * casts it itself, and several branches ignore it and react only to the fact that something
     * was emitted.
     */
    override fun onChanged(value: Any?) {
        // Branches 0 to 27 are matched exactly; any other caseId falls through to the final else
        // branch.
        when (caseId) {
            0 -> {
                val activity = target as BrandReferralActivity
                // A null response closes the screen; otherwise content and action are handled
                // independently, so one response can both render content and resolve an action.
                val response = value as BrandReferralResponse?
                if (response == null) {
                    closeActivity(activity)
                } else {
                    if (response.pageContentData != null) {
                        activity.setupPageContent(response)
                    }
                    // An action is resolved only when it carries an actionType; a pageActionData
                    // without one is neither resolved nor treated as missing, so nothing happens
                    // for it.
                    if (response.pageActionData?.actionType != null) {
                        activity.viewModel?.resolveAction(0, response.pageActionData)
                    }
                    // The overlay is shown only when both content and action are absent, so a
                    // response with either part never replaces the page with it.
                    if (response.pageContentData == null && response.pageActionData == null) {
                        val overlay = activity.overlay
                        if (overlay != null) {
                            val overlayData = NitroOverlayData()
                            overlayData.overlayType = 1
                            overlayData.sizeType = 5
                            // The overlay variant depends on connectivity at the moment of the
                            // emission: 1 when a network is available, 0 otherwise.
                            overlayData.ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                            overlay.setItem(overlayData)
                        }
                    }
                }
            }
            // The emitted value is ignored; any emission closes the host activity, but only while
            // the fragment is attached and its activity is still alive.
            1 -> {
                val fragment = target as LegendsCalendarFragment
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        getValidActivity(activity)?.finish()
                    }
                }
            }
            2 -> {
                val activity = target as ResMenuCartActivity
                // A null list is ignored. Blockers are handled one by one in list order, so
                // several bottom sheets or click actions can be triggered by a single emission.
                val blockers = value as List<BlockerItemData>?
                if (blockers != null) {
                    for (item in blockers) {
                        // Bottom sheet blockers are wrapped into an ActionItemData and sent
                        // through the shared resolver; the safe cast passes null data when
                        // blockerData is of another type.
                        if (item.blockerConfig?.type == "open_generic_bottom_sheet") {
                            val actionItemData = ActionItemData(
                                "open_generic_bottom_sheet",
                                item.blockerData as? GenericBottomSheetData
                            )
                            ActionItemResolver.resolve(
                                actionItemData,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                            // Skips the click_action check for this item, since its type has
                            // already been handled.
                            continue
                        }
                        // Blockers of any other type are skipped silently.
                        if (item.blockerConfig?.type == "click_action") {
                            activity.handleClickAction(item.blockerData as? ActionItemData)
                        }
                    }
                }
            }
            // The tag lookup keeps repeated emissions from stacking a second copy of the sheet
            // while one is already shown under the same tag.
            3 -> {
                val fragment = target as ProPlanPageV2Fragment
                val data = value as GenericBottomSheetData?
                if (fragment.childFragmentManager.findFragmentByTag("GenericBottomSheetV2") == null) {
                    val sheet = GenericBottomSheetV2.newInstance(data!!)
                    sheet.show(fragment.childFragmentManager, "GenericBottomSheetV2")
                }
            }
            4 -> {
                val fragment = target as ProMembershipRefundFragment
                // The disclaimer is set on every emission, including a null one, in which case it
                // gets null text.
                val data = value as RefundMembershipBottomContainerData?
                fragment.disclaimerTextView.setTextData(
                    ZTextData.create(21, data?.disclaimer, color = R.color.sushi_grey_700)
                )
                // Only the first button of the list is used; getItemAt yields null for a missing
                // list or index, and then the button is left as it was.
                val buttonData: ButtonData? = getItemAt(0, data?.buttons)
                if (buttonData != null) {
                    fragment.actionButton?.setButtonData(buttonData, R.dimen.dimen_0)
                    // The click listener captures this emission's button data, so a later emission
                    // replaces both the look and the click target.
                    fragment.actionButton?.setOnClickListener { fragment.handleButtonClick(buttonData) }
                }
            }
            5 -> {
                val activity = target as HomeActivity
                // The event content is expected to be a pair of tab id and badge text; any other
                // content gives a null pair, and then no tab is matched.
                val event = value as Event<*>
                val pair = event.content as? Pair<*, *>
                // The tab index comes from the current tabs LiveData; indexOfFirst gives -1 when
                // no tab has the id, and the whole chain gives null when the resource or its data
                // is missing.
                val tabId = pair?.first as String?
                val badgeText = pair?.second as String?
                val resource = activity.getHomeViewModel().tabsLiveData.value as Resource<*>?
                val tabIndex = (resource?.data as List<*>?)?.indexOfFirst { (it as Tab).id == tabId }
                // Both null and -1 end here without a change, since -1 fails the range check below
                // and then no tab view is found.
                if (tabIndex != null) {
                    val tabContainer = activity.getHomeBinding().bottomNavigation
                    // The index is checked against the navigation bar's children, which guards
                    // against a tabs list and a view hierarchy that have not been brought in line
                    // yet.
                    val tabView = if (tabIndex > -1 && tabIndex < tabContainer.childCount) {
                        tabContainer.getChildAt(tabIndex) as? BottomNavigationBar.TabView
                    } else {
                        null
                    }
                    if (tabView != null) {
                        val badgeView = tabView.badgeTextView
                        // shown is Unit when the emitted badge text was applied and null
                        // otherwise, and the null case drives the fallback below.
                        val shown = if (!badgeText.isNullOrEmpty()) {
                            badgeView.visibility = View.VISIBLE
                            badgeView.text = badgeText
                            Unit
                        } else {
                            null
                        }
                        if (shown == null) {
                            // For example, an emission of ("orders", "") on a tab whose own badge
                            // text is "New" shows "New"; with no tab badge text either, the badge
                            // view is hidden.
                            val tabItem = tabView.tabItem
                            // Fall back to the tab's own badge when no badge text was sent
                            if (!tabItem.badge?.text.isNullOrEmpty()) {
                                badgeView.visibility = View.VISIBLE
                                val textData = tabItem.badge
                                if (textData != null) {
                                    val bar = tabView.navigationBar
                                    var font: TextSizeData? = null
                                    // The badge font follows the tab's selection state, taking the
                                    // selected or unselected font from the bar's font config;
                                    // without a config the font becomes null.
                                    if (tabView.isSelected) {
                                        bar.fontConfig?.let { font = it.selectedFont }
                                    } else {
                                        bar.fontConfig?.let { font = it.unselectedFont }
                                    }
                                    // This writes the font into the tab item's own badge data, so
                                    // the choice stays on that object for later uses of it.
                                    textData.font = font
                                }
                                badgeView.setTextData(ZTextData.create(33, textData))
                            } else {
                                badgeView.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // The drawer update is handed to a static helper on the fragment; a null value fails
            // the non-null cast here.
            6 -> DrawerFragment.onDrawerDataChanged(target as DrawerFragment, value as HeaderDataProvider)
            // The value is ignored; any emission hides the loader in the fragment's layout.
            7 -> {
                val fragment = target as CrystalFragmentV2
                (fragment.binding as CrystalFragmentBinding).loader.visibility = View.GONE
            }
            8 -> {
                val activity = target as PostOrderPaymentActivity
                // The pair carries the intent first and the request code second; Number allows any
                // numeric boxed type for the code.
                val pair = value as Pair<*, *>?
                if (pair != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.startActivityForResult(pair.first as Intent, (pair.second as Number).toInt())
                }
            }
            // A null action, a detached fragment or a dying activity all skip the resolution, so
            // the action is dropped rather than kept for later.
            9 -> {
                val fragment = target as DinePaymentStatusFragment
                val actionItemData = value as ActionItemData?
                if (actionItemData != null && fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ActionItemResolver.resolve(
                            actionItemData,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            // Null or other event content reaches the finder as null; what it does then depends on
            // HomeRvDataFinder.
            10 -> {
                val fragment = target as HomeListFragment
                val event = value as Event<*>
                val actionData = event.content as? RemoveOrUpdateTabSnippetItemActionData
                HomeRvDataFinder.removeOrUpdateSnippetItem(fragment.getAdapter(), actionData)
            }
            // The value is ignored; every emission triggers a cart refresh through the view
            // model's repository.
            11 -> {
                val model = target as CartFragmentViewModel
                model.cartRepo.refreshCart()
            }
            12 -> {
                val activity = target as FullScreenVideoPlayer2Activity
                // A null position is ignored.
                val position = value as Int?
                if (position != null) {
                    // The scroll is posted to the RecyclerView, so it runs after the work queued
                    // before it rather than inside the observer callback.
                    activity.rv.post { activity.scrollToPosition(position) }
                }
            }
            // The value is ignored; the recreate call is sent through runOnUiThread, which runs it
            // at once when the observer is already on the main thread.
            13 -> {
                val activity = target as BaseActivity
                activity.runOnUiThread { activity.recreate() }
            }
            14 -> {
                val fragment = target as ReadReceiptsFragment
                // The pair carries a message id first and the API response second.
                val pair = value as Pair<*, *>
                val response = pair.second as ChatCoreBaseResponse<*>
                // Loading shows the progress view; success and error hide it; a logged-out user is
                // passed to the chat action listener and leaves the progress view as it is; any
                // other status does nothing.
                when (response.status) {
                    ChatCoreApiStatus.LOADING -> {
                        fragment.progressView?.visibility = View.VISIBLE
                    }
                    ChatCoreApiStatus.SUCCESS -> {
                        val receipts = response.data as ReadReceiptsResponse?
                        if (receipts?.success == true) {
                            var participants: ArrayList<ParticipantInfoItemData>? = null
                            val viewModel = fragment.viewModel
                            // participants stays null when there is no conversation id, which
                            // later keeps the adapter from being cleared.
                            if (viewModel?.conversationId != null) {
                                val readEvents = (response.data as ReadReceiptsResponse?)?.events?.readEvents
                                participants = ArrayList()
                                if (readEvents != null) {
                                    for (event in readEvents) {
                                        val userId = event.userId
                                        val clientId = event.clientId
                                        val userName = event.userName
                                        val photoUrl = event.photoUrl
                                        val timestamp = event.timestamp
                                        // Read events with any missing field are skipped, so the
                                        // list can be shorter than the events received.
                                        if (userId != null && clientId != null && userName != null &&
                                            photoUrl != null && timestamp != null
                                        ) {
                                            val time = timestamp.toLong()
                                            val id = clientId.toInt()
                                            // The owner type marks whether the read event belongs
                                            // to the current user, by client id and user id.
                                            val ownerType = if (ChatUtils.isCurrentUser(id, userId)) {
                                                OwnerType.SENDER
                                            } else {
                                                OwnerType.RECEIVER
                                            }
                                            val nameData = TextData(userName)
                                            val imageData = ImageData(photoUrl)
                                            val owner = OwnerData(ownerType, id, userId, image = imageData, name = nameData)
                                            // The time line joins the formatted date and time with
                                            // a bullet, both taken from the same timestamp.
                                            val timeData = TextData(formatDate(time) + " \u2022 " + formatTime(time))
                                            participants.add(ParticipantInfoItemData(owner, timeData, null, null))
                                        }
                                    }
                                }
                            }
                            // Results are applied only when their message id matches the
                            // fragment's current message, so a late answer for another message
                            // cannot overwrite the list.
                            if (pair.first == fragment.messageId && participants != null) {
                                val adapter = fragment.adapter
                                // The adapter is cleared before adding, so each matching response
                                // replaces the list instead of appending to it.
                                adapter.clearItems()
                                adapter.addData(participants)
                            }
                        }
                        fragment.progressView?.visibility = View.GONE
                    }
                    ChatCoreApiStatus.ERROR -> {
                        fragment.progressView?.visibility = View.GONE
                    }
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        fragment.chatActionListener?.onLogoutUserError()
                    }
                    else -> {}
                }
            }
            15 -> {
                val fragment = target as CrystalFragmentV3
                // Only an explicit false hides the view; true or null leave it as it is.
                val visible = value as Boolean?
                val view = fragment.floatingView
                if (view != null && view.visibility == View.VISIBLE && visible == false) {
                    // The hide runs 1500 ms later through the fragment's handler and looks up
                    // floatingView again at that time, since the view may be gone by then.
                    fragment.delayHandler.postDelayed({ fragment.floatingView?.visibility = View.GONE }, 1500L)
                }
            }
            16 -> {
                val fragment = target as DiningSearchV14Fragment
                // The container is emptied on every emission, so it holds at most one snippet, and
                // any value that is not the expected snippet data leaves it empty.
                fragment.snippetContainer?.removeAllViews()
                if (value is ImageTextSnippetDataType30) {
                    val renderer = ImageTextViewRendererType30(fragment.snippetInteraction)
                    val container = fragment.snippetContainer
                    if (container != null) {
                        // A fresh view holder is created for each emission and bound to the value;
                        // nothing is reused between emissions.
                        val holder = renderer.createViewHolder(container)
                        container.setPaddingRes(R.dimen.size_30, R.dimen.sushi_spacing_macro, R.dimen.size_30)
                        container.addView(holder.itemView)
                        holder.bind(value)
                    }
                }
            }
            17 -> {
                val fragment = target as ZomatoPayV3CartFragment
                // The tooltip is shown only when the response is non-null and its snippet data is
                // a TooltipSnippetType2Data; in every other case the code reaches the hide at the
                // end.
                var data = value as SnippetResponseData?
                if (data != null) {
                    if (data.snippetData as? TooltipSnippetType2Data == null) {
                        data = null
                    }
                    if (data != null) {
                        fragment.binding.tooltipView.visibility = View.VISIBLE
                        fragment.binding.tooltipView.setData(data.snippetData as? TooltipSnippetType2Data)
                        // Returning here skips the hide step that ends this branch.
                        return
                    }
                }
                fragment.binding.tooltipView.visibility = View.GONE
            }
            18 -> {
                val activity = target as LocationSearchActivity
                val model = value as AddressResultModel?
                CommonsViewHelper.hideKeyboard(activity)
                val intent = Intent()
                intent.putExtra("extra_user_address", model)
                activity.setResult(Activity.RESULT_OK, intent)
                val address = model!!
                // Only searches opened from the quick grocery source also store the picked
                // location, and only when it has a zomatoLocation.
                if (activity.model.searchConfig.source == LocationSearchSource.QUICK_GROCERY) {
                    val zomatoLocation = address.zomatoLocation
                    if (zomatoLocation != null) {
                        LocationSearchActivity.saveQuickGroceryLocation(zomatoLocation)
                    }
                }
                // The activity always finishes after setting the result, whatever the source.
                activity.finish()
            }
            19 -> {
                val fragment = target as LocationSearchFragment
                val show = value as Boolean?
                if (show != null && fragment.isAdded) {
                    // The same theme colour is applied to the dim view and the header background,
                    // so both stay alike whether or not the dim view is visible.
                    val color = if (fragment.isDarkTheme()) {
                        ResourceUtils.getColor(R.color.sushi_black)
                    } else {
                        ResourceUtils.getColor(R.color.sushi_indigo_050)
                    }
                    fragment.binding.dimView.setBackgroundColor(color)
                    fragment.binding.headerBackground.setBackgroundColor(color)
                    fragment.binding.dimView.visibility = if (show) View.VISIBLE else View.GONE
                    // The keyboard is hidden only when the dim view is being shown, not when it is
                    // hidden.
                    if (show) {
                        CommonsViewHelper.hideKeyboard(fragment.activity)
                    }
                }
            }
            20 -> {
                val fragment = target as ReviewListFragment
                // The pair carries a resource first and a has-more flag second.
                val pair = value as Pair<*, *>
                // Error resources are dropped here, so neither hasMore nor the list is updated for
                // them.
                if ((pair.first as Resource<*>).status != Resource.Status.ERROR) {
                    val first = pair.first as Resource<*>
                    val hasMore = pair.second as Boolean
                    // hasMore is stored before the resource is handed on, so it is already current
                    // when the resource is handled.
                    fragment.reviewsViewModel.hasMore = hasMore
                    fragment.handleReviewsResource(first)
                }
            }
            21 -> {
                val fragment = target as GiftCardBalanceFragment
                val header = value as HeaderData?
                val buttonData: ButtonData? = getItemAt(0, header?.buttonList)
                if (buttonData != null) {
                    fragment.interaction?.updateButton(buttonData)
                }
                fragment.interaction?.updateTitle(header?.title)
            }
            22 -> {
                val fragment = target as GiftCardOrderSummaryFragment
                val header = value as com.zomato.ui.lib.data.action.HeaderData?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.backButton?.setOnClickListener { activity.onBackPressed() }
                    }
                }
                fragment.titleTextView?.setTextData(ZTextData.create(35, header?.title))
                val buttonList = header?.buttonList
                if (buttonList != null) {
                    // Only the first button of a non-null list is used; an empty list leaves the
                    // button unchanged.
                    val buttonData: ButtonData? = getItemAt(0, buttonList)
                    if (buttonData != null) {
                        fragment.actionButton?.setButtonData(buttonData, R.dimen.sushi_spacing_micro)
                        fragment.actionButton?.setOnClickListener { fragment.handleButtonClick(buttonData) }
                    }
                }
            }
            // The value is ignored; any emission returns RESULT_OK with an empty intent and closes
            // the activity.
            23 -> {
                val fragment = target as ZomatoMoneyIntroPageFragment
                val intent = Intent()
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
                fragment.activity?.finish()
            }
            24 -> {
                val sheet = target as ZMoneyBottomSheet
                val container = value as ZMoneyBottomSheetPageData.BottomContainer?
                if (container != null) {
                    sheet.bottomContainer?.visibility = View.VISIBLE
                    updateMargins(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, sheet.bottomContainer)
                    sheet.actionButton?.setButtonData(container.buttonData)
                    // post returns a Boolean, so the safe call is non-null whenever actionButton
                    // exists and the branch returns; the bottom container is hidden only when the
                    // container data or actionButton is null.
                    if (sheet.actionButton?.post { sheet.updatePeekHeight() } != null) {
                        return
                    }
                }
                sheet.bottomContainer?.visibility = View.GONE
            }
            // The alert handling is left to a static helper on the fragment; a null value fails
            // the non-null cast.
            25 -> PaymentOptionsFragment.onAlertDataChanged(target as PaymentOptionsFragment, value as AlertData)
            26 -> {
                val fragment = target as RetryV2BottomSheetFragment
                // The result intent carries the payment method data under a key equal to the
                // payment method, and the same intent goes to the view model and back as the
                // activity result.
                val result = (value as PaymentOptionsUtils.ResultData?)!!
                val intent = Intent()
                intent.putExtra(result.paymentMethod, result.paymentMethodData)
                fragment.viewModel?.onPaymentOptionSelected(intent)
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
                fragment.activity?.finish()
            }
            // Tokenisation events are handed to a static helper on the sheet; a null event fails
            // the non-null cast.
            27 -> TokenisationOptInBottomSheetFragment.onTokenisationEvent(
                target as TokenisationOptInBottomSheetFragment,
                value as TokenisationOptInModels.Event
            )
            else -> {
                // Every caseId outside 0 to 27 is handled as a message for the VPA verification
                // screen.
                val activity = target as VPAVerificationActivity
                val text = value as String?
                if (!TextUtils.isEmpty(text)) {
                    val textView = activity.messageTextView
                    if (textView != null) {
                        text!!
                        val color: Int? = ContextCompat.getColor(activity, R.color.sushi_grey_900)
                        // Text between <bold> and </bold> is shown bold and coloured
                        val boldStart = text.indexOf("<bold>")
                        // The prefix runs up to the first opening tag, or is the whole text when
                        // there is none; for "Verify your UPI ID" it is all of it, and the bold
                        // text and suffix are empty.
                        val prefix = if (boldStart != -1) text.substring(0, boldStart) else text
                        val openIndex = text.indexOf("<bold>")
                        val closeIndex = text.indexOf("</bold>")
                        val boldText = if (openIndex != -1 && closeIndex != -1) {
                            // The 6 skips the length of the opening tag; a closing tag without an
                            // opening one, or the reverse, gives empty bold text.
                            text.substring(openIndex + 6, closeIndex)
                        } else {
                            ""
                        }
                        var suffix = ""
                        var suffixStart = text.indexOf("</bold>")
                        if (suffixStart != -1) {
                            // The 7 skips the length of the closing tag; for "Pay <bold>₹10</bold>
                            // now" the closing tag starts at 13, so the suffix starts at 20 and is
                            // " now".
                            suffixStart += 7
                            suffix = text.substring(suffixStart, text.length)
                        }
                        // The tags are left out of the shown text, so span offsets are counted in
                        // the rebuilt string and not in the raw one.
                        val spannable = SpannableString(prefix + boldText + suffix)
                        // The span covers just the bold text, which sits after the prefix. For
                        // "Pay <bold>₹10</bold> now" that is offsets 4 to 7.
                        spannable.setSpan(StyleSpan(Typeface.BOLD), prefix.length, boldText.length + prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        if (color != null) {
                            // The colour span covers the same range as the bold span, so bold text
                            // is also drawn in the grey colour; with empty bold text both spans
                            // have zero length.
                            spannable.setSpan(
                                ForegroundColorSpan(color),
                                prefix.length,
                                boldText.length + prefix.length,
                                33
                            )
                        }
                        textView.text = spannable
                    }
                    // The view is made visible after the text is set, so it shows once it holds
                    // the rebuilt message.
                    activity.messageTextView?.visibility = View.VISIBLE
                } else {
                    activity.messageTextView?.visibility = View.GONE
                }
            }
        }
    }
}
