/*
 * Routes one View.OnClickListener to seventeen different click behaviours across FAQ, home,
 * leaderboard, search, address, restaurant, feed, payment and snippet screens. Each
 * ClickDispatcher holds an integer selector fixed at construction. onClick switches on that
 * selector, casts owner and payload to the types its branch expects, and forwards the click to
 * that object's listener, view model, fragment or static handler. Selectors 0 through 15 each have
 * their own branch, and any other value falls to the image-with-description branch. The instance
 * keeps no state beyond its three constructor values, so every click reuses the same owner and
 * payload.
 */
package com.application.zomato.faq.views

import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.PopupMenu

import androidx.camera.core.ImageCapture

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputSnippet
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowViewModel
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBTopHeaderData
import com.library.zomato.ordering.searchv14.tracking.SearchV14Tracking
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionDispatcher
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.library.locations.address.ui.AddressListHolder
import com.zomato.library.locations.address.ui.AddressMenuItemClickListener
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.library.locations.address.ui.viewholder.AddressViewHolder
import com.zomato.library.locations.fragment.LocationCorrectionPromptFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantPhoneViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.data.action.StartDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.interactions.ActionItemClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipType4Snippet
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionItem
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder
import androidx.compose.foundation.text.selection.c_2

/**
 * Click listener shared by several views: [selector] picks the handler,
 * [owner] and [payload] are the values the handler works on.
 */
class ClickDispatcher(
    @JvmField val selector: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The selector must agree with the runtime types of owner and payload. A mismatch makes
        // that branch's cast throw when the view is clicked, and a non-nullable cast of a null
        // value throws as well. Every branch returns on its own, so nothing runs after the when.
        when (selector) {
            0 -> {
                // The toolbar's listener is optional, and with none set the click is ignored.
                val genericFaqToolbar = owner as GenericFaqToolbar
                val listener = genericFaqToolbar.listener
                if (listener != null) {
                    listener.onButtonClicked()
                }
                return
            }
            1 -> {
                val promoInputSnippet = owner as PromoInputSnippet
                val promoInputData = payload as PromoInputData
                promoInputSnippet.handlePromoClick(promoInputData)
                return
            }
            2 -> {
                val tagData = owner as TagData
                val homeListFragment = payload as HomeListFragment
                // Only a tag whose click action type equals scroll_to_top does anything. A missing
                // action or any other type makes the click a no-op, and no tracking is sent.
                val clickAction = tagData.clickAction
                if (clickAction != null) {
                    val actionType = clickAction.actionType
                    if (actionType != null && actionType == "scroll_to_top") {
                        // Tracking runs before the tag is hidden, using the fragment's current
                        // adapter and recycler view.
                        SearchV14Tracking.trackTagClicked(tagData, homeListFragment.getAdapter(), homeListFragment.recyclerView)
                        val tagView = homeListFragment.tagView
                        if (tagView != null) {
                            // The tag is hidden before the refresh and does not linger above
                            // refreshed content.
                            tagView.setVisibility(View.GONE)
                        }
                        // The refresh callback is obtained through getFromParent with the
                        // RefreshCallback type. If none is returned, the click only tracks and
                        // hides the tag.
                        val refreshCallback = homeListFragment.getFromParent(HomeListFragment.RefreshCallback::class.java)
                        if (refreshCallback != null) {
                            refreshCallback.onRefreshRequested()
                        }
                    }
                }
                return
            }
            3 -> {
                val delightFlowFragment = owner as DelightFlowFragment
                val data = payload as StartDelightFlowActionData
                val delightFlowViewModel: DelightFlowViewModel? = delightFlowFragment.viewModel
                if (delightFlowViewModel != null) {
                    // A null button passes a null click action to handleClickAction. Nothing runs
                    // if the fragment's view model is null.
                    delightFlowViewModel.handleClickAction(data.button?.clickAction)
                }
                return
            }
            4 -> {
                // Owner may be null here, but the payload is still cast without a null check and
                // must be a LeaderBoardFragment.
                val lBTopHeaderData = owner as LBTopHeaderData?
                val leaderBoardFragment = payload as LeaderBoardFragment
                if (lBTopHeaderData != null) {
                    val actionData = lBTopHeaderData.rightIcon?.clickAction?.actionData
                    if (actionData != null) {
                        // The tap is tracked whenever the right icon has action data, even when
                        // that data is not an ApiCallActionData and no request follows.
                        UiKitUtils.trackEvent(lBTopHeaderData.rightIcon, "tap", null, null, null)
                        if (actionData is ApiCallActionData) {
                            val url = actionData.url
                            if (url != null) {
                                // The request type is set before requestFromStartWithEndpoint, so
                                // the call starts with INITIAL. It uses the action's url and its
                                // post params, and a null url skips the request.
                                leaderBoardFragment.requestHelper.requestType = RequestType.INITIAL
                                leaderBoardFragment.requestHelper.requestFromStartWithEndpoint(url, actionData.postParams)
                            }
                        }
                    }
                }
                return
            }
            5 -> {
                // A null dispatcher drops the click, and the button's click action is never read.
                val actionDispatcher = owner as ActionDispatcher?
                val buttonData = payload as ButtonData
                if (actionDispatcher != null) {
                    actionDispatcher.dispatchAction(buttonData.clickAction)
                }
                return
            }
            6 -> {
                // Delegates to a static handler on SelfieValidationView, passing the clicked view
                // together with the capture use case.
                SelfieValidationView.onCaptureClicked(owner as SelfieValidationView, payload as ImageCapture, view)
                return
            }
            7 -> {
                val crystalFragmentV3 = owner as CrystalFragmentV3
                val headerData = payload as HeaderData
                crystalFragmentV3.onOrderSwitcherClicked(headerData)
                return
            }
            8 -> {
                val diningSearchV14Fragment = owner as DiningSearchV14Fragment
                val str = payload as String
                // Three outcomes are possible. With no action type, search opens without action
                // data. With OpenSearchClickActionData, search opens with the full action item.
                // Any other action data goes to the view model instead of openSearch. A null
                // searchBarData counts as no action type.
                val actionType = diningSearchV14Fragment.searchBarData?.actionItemData?.actionType
                if (actionType == null) {
                    diningSearchV14Fragment.openSearch(
                        null,
                        diningSearchV14Fragment.searchBarData?.trackingDataList,
                        str,
                        diningSearchV14Fragment.viewModel.enableAutoCompleteFlag
                    )
                } else {
                    val actionData = diningSearchV14Fragment.searchBarData?.actionItemData?.actionData
                    if (actionData is OpenSearchClickActionData) {
                        val actionItemData = diningSearchV14Fragment.searchBarData?.actionItemData
                        diningSearchV14Fragment.openSearch(
                            actionItemData,
                            diningSearchV14Fragment.searchBarData?.trackingDataList,
                            str,
                            diningSearchV14Fragment.viewModel.enableAutoCompleteFlag
                        )
                    } else {
                        val viewModel: DiningSearchViewModel = diningSearchV14Fragment.viewModel
                        viewModel.handleClickAction(diningSearchV14Fragment.searchBarData?.actionItemData)
                    }
                }
                return
            }
            9 -> {
                val addressViewHolder = owner as AddressViewHolder
                val addressActionsListener = payload as AddressListHolder.AddressActionsListener
                // A holder with no bound item ignores the click.
                val userAddressItem: UserAddressItem? = addressViewHolder.item
                if (userAddressItem == null) {
                    return
                }
                // The listener must be a UserAddressesActivity. Its address list supplies the full
                // UserAddress, and it is also the popup's context.
                val userAddressesActivity = addressActionsListener as UserAddressesActivity
                val id = userAddressItem.userAddress.id
                var address: UserAddress? = null
                // A linear search keeps the first address whose id equals the item's and skips
                // null entries. For example, ids [5, 9, 9] with item id 9 pick the element at
                // index 1.
                for (candidate in userAddressesActivity.addresses) {
                    if (candidate != null && candidate.id == id) {
                        address = candidate
                        break
                    }
                }
                // With no matching address, no menu is shown.
                if (address == null) {
                    return
                }
                // The popup aligns to the end edge of the clicked view and follows layout
                // direction in right-to-left locales.
                val popupMenu = PopupMenu(userAddressesActivity, view, Gravity.END)
                // The menu from the resource is inflated first, and the item's options are
                // appended after its entries.
                popupMenu.inflate(R.menu.account_page_address_options)
                if (userAddressItem.options != null) {
                    val menu: Menu = popupMenu.menu
                    // Each option becomes an item in group 0 whose item id equals its index, so
                    // options [A, B] get ids 0 and 1. All use order 0 and so appear in insertion
                    // order. A null options list adds nothing.
                    for (i6 in 0 until userAddressItem.options!!.size) {
                        menu.add(0, i6, 0, userAddressItem.options!![i6].text)
                    }
                }
                // The listener receives both the resolved address and the original item, so it can
                // act on either.
                popupMenu.setOnMenuItemClickListener(AddressMenuItemClickListener(userAddressesActivity, address, userAddressItem))
                popupMenu.show()
                return
            }
            10 -> {
                val locationCorrectionPromptFragment = owner as LocationCorrectionPromptFragment
                // The init model may be null, and then null reaches handleButtonClick. Only the
                // secondary button is forwarded.
                val locationCorrectionPromptInitModel = payload as LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?
                locationCorrectionPromptFragment.handleButtonClick(locationCorrectionPromptInitModel?.secondaryButton)
                return
            }
            11 -> {
                val restaurantPhoneViewHolder = owner as RestaurantPhoneViewHolder
                val str2 = payload as String
                // The number passed on is the payload string given at construction, not text read
                // from the view at click time.
                restaurantPhoneViewHolder.listener.onPhoneNumberClicked(str2)
                return
            }
            12 -> {
                val feedType11ViewHolder = owner as FeedType11ViewHolder
                val actionItemData3 = payload as ActionItemData
                val interaction = feedType11ViewHolder.listener
                if (interaction != null) {
                    // This path always passes null as the second argument.
                    interaction.onFeedType11Clicked(actionItemData3, null)
                }
                return
            }
            13 -> {
                val v2ImageTextSnippetType68 = owner as V2ImageTextSnippetType68
                val v2ImageTextSnippetType68Data = payload as V2ImageTextSnippetType68Data
                val v2ImageTextSnippetType68Interaction = v2ImageTextSnippetType68.interaction
                if (v2ImageTextSnippetType68Interaction != null) {
                    v2ImageTextSnippetType68Interaction.v2ImageTextSnippetType68Clicked(v2ImageTextSnippetType68Data)
                }
                // Tracking does not depend on the interaction. It runs after the callback, or
                // alone when no interaction is set, but only when both the provider holder and its
                // tracking provider exist. It records the snippet's trackingData rather than the
                // payload.
                val providerHolder: AtomicProviderHolder? = c_2.g
                if (providerHolder != null) {
                    val trackingProvider: TrackingProvider? = providerHolder.trackingProvider
                    if (trackingProvider != null) {
                        trackingProvider.trackClickEvent(v2ImageTextSnippetType68.trackingData)
                    }
                }
                return
            }
            14 -> {
                val zResCardViewHolder = owner as ZResCardBaseHelper.ZResCardViewHolder
                val buttonData3 = payload as ButtonData
                val interaction = zResCardViewHolder.interaction
                // An interaction that does not implement ActionItemClickListener is treated like
                // no interaction, so the click is dropped.
                val actionItemClickListener = if (interaction is ActionItemClickListener) interaction else null
                if (actionItemClickListener != null) {
                    actionItemClickListener.onActionItem1Clicked(buttonData3.clickAction)
                }
                return
            }
            15 -> {
                val tooltipType4Snippet = owner as TooltipType4Snippet
                val tooltipDataType4 = payload as TooltipDataType4
                val bottomTooltipSnippetListener = tooltipType4Snippet.interaction
                if (bottomTooltipSnippetListener != null) {
                    // A missing bottom button passes a null click action to the listener.
                    bottomTooltipSnippetListener.onActionItemClicked(tooltipDataType4.bottomButton?.clickAction)
                }
                return
            }
            else -> {
                // Every selector outside 0 to 15 reaches this branch, including negative values.
                // Owner may be null, but the payload must be an ImageWithDescriptionItem.
                val imageWithDescriptionListener = owner as ImageWithDescriptionViewHolder.ImageWithDescriptionListener?
                val imageWithDescriptionItem = payload as ImageWithDescriptionItem
                if (imageWithDescriptionListener != null) {
                    imageWithDescriptionListener.onItemClicked(imageWithDescriptionItem)
                }
                return
            }
        }
    }
}
