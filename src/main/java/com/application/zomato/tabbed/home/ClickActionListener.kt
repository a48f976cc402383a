/*
 * Routes a click to one of twenty-three handlers chosen by an integer code fixed at construction,
 * with two untyped arguments whose runtime types depend on that code. Each branch casts the
 * arguments to the types it expects and then forwards the click to a listener, view model,
 * fragment or resolver. Several branches also report the click for tracking. Callers must pair
 * each code with arguments of matching types, because a mismatch fails at the cast when the click
 * happens, not when the listener is built.
 */
package com.application.zomato.tabbed.home

import android.view.HapticFeedbackConstants
import android.view.View

import androidx.compose.foundation.text.selection.c_2
import androidx.fragment.app.Fragment

import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.TypeSuggestedKeywordsView
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.menucart.rv.MenuHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.OrderItemHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.handcricket.rewards.HCRewardState2Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextV2Type37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.ImageTextV3Type8View
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.RestaurantCardV2Type6View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.utils.TooltipView
import com.zomato.ui.lib.utils.ViewAnimator2
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.wallet.utils.resolveAction

/**
 * Shared click listener: [actionType] selects the handler, the two args carry what it works on.
 */
class ClickActionListener(
    val actionType: Int,
    val primaryArg: Any?,
    val secondaryArg: Any?
) : View.OnClickListener {
    /**
     * The clicked view v is used only by codes 13, 14 and 21, for scale animation and haptic
     * feedback. Every other branch acts on the two arguments alone.
     */
    override fun onClick(v: View) {
        when (actionType) {

            // Code 0 casts primaryArg both to TrackableData and to ImageData, so that object must
            // be both, and secondaryArg must be the hosting HomeActivity. The click is tracked
            // before its action is posted, so a null click action is still tracked but never
            // posted.
            0 -> {
                val activity = secondaryArg as HomeActivity
                c_2.g?.getTrackingProvider()?.trackClick(primaryArg as TrackableData)
                val model = activity.getHomeViewModel()
                val clickAction = (primaryArg as ImageData).clickAction
                if (clickAction != null) {
                    model.clickActionLiveData.postValue(clickAction)
                }
            }

            // Code 1 notifies the snippet's interaction first. Tracking follows only when the
            // right button exists and has not opted out of click tracking.
            1 -> {
                val view = primaryArg as CrystalSnippetType2View
                val data = secondaryArg as CrystalSnippetDataType2
                view.interaction?.onCrystalSnippetType2SecondButtonClicked(data)
                val rightButton: BaseTrackingData? = data.rightButton
                if (rightButton != null && !rightButton.disableClickTracking()) {
                    c_2.g?.getTrackingProvider()?.trackClick(data.rightButton)
                }
            }

            // Code 2 does not skip a null choice: it forwards a null orientation type.
            2 -> {
                val view = primaryArg as PrintSettingView
                val choiceData = secondaryArg as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                view.interaction?.onOrientationSettingClicked(choiceData?.choiceType)
            }

            // Code 3 is a no-op when the listener is null. The view's data is read at click time,
            // not when the listener is built.
            3 -> {
                val listener = primaryArg as TypeSuggestedKeywordsView.TypeSuggestedKeywordsListener?
                val view = secondaryArg as TypeSuggestedKeywordsView
                listener?.onTypeSuggestedKeywordsItemClicked(view.data)
            }

            // Code 4 passes null to handleClickAction when the header, its right icon or that
            // icon's action is missing. Only a null view model skips the call.
            4 -> {
                val fragment = primaryArg as DelightFlowFragment
                val actionData = secondaryArg as OpenDelightFlowActionData
                fragment.viewModel?.handleClickAction(actionData.headerData?.rightIcon?.clickAction)
            }

            // Code 5 forwards only the header's id, not the whole header data.
            5 -> {
                val holder = primaryArg as MenuHeaderViewHolder
                val data = secondaryArg as MenuHeaderData
                holder.listener?.onLinkButtonClick(data.id)
            }

            // Code 6 forwards the image's click action, which may be null.
            6 -> {
                val holder = primaryArg as OrderItemHeaderViewHolder
                val image = secondaryArg as ImageData
                holder.interaction.orderItemHeaderImageClicked(image.clickAction)
            }

            7 -> {
                val holder = primaryArg as CartRemovableBillItemViewHolder
                val data = secondaryArg as CartRemovableBillItemWithPopupData
                holder.listener.onBillItemClicked(data)
            }

            // Code 8 tracks through AtomicInit.provider rather than c_2.g, and tracks before the
            // ticket's action is resolved.
            8 -> {
                val data = primaryArg as TicketSnippetType8Data
                val fragment = secondaryArg as PromoFragmentV3
                AtomicInit.provider?.getTrackingProvider()?.trackClick(data)
                fragment.getViewModel()?.resolveAction(null, data.clickAction, null)
            }

            9 -> {
                // Code 9 passes a null button through to the fragment unchanged.
                val fragment = primaryArg as OrderScheduleSelectorFragment
                val buttonData = secondaryArg as ButtonData?
                fragment.handleButtonClick(buttonData)
            }

            // Code 10 resolves the action only while the fragment is added and its activity is
            // neither finishing nor destroyed. Otherwise the click is dropped without any
            // tracking.
            10 -> {
                val fragment = primaryArg as SearchV14Fragment
                val clickAction = secondaryArg as ActionItemData
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    // The inline if yields the activity only when it is still alive, so this null
                    // comparison works as a liveness check.
                    if (activity != null &&
                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                    ) {
                        ActionItemResolver.resolve(
                            clickAction,
                            activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }

            11 -> {
                val holder = primaryArg as LocalMediaViewHolder
                val mediaItem = secondaryArg as LocalMediaItemData
                holder.interaction?.onLocalMediaItemClicked(mediaItem)
            }

            // Code 12 marks the snippet's current data for download and redraws it before
            // notifying, so the image updates even when no interaction is set. The notification
            // carries the passed-in data, not currentData.
            12 -> {
                val snippet = primaryArg as ImageBubbleSnippet
                val imageBubbleData = secondaryArg as ImageBubbleDataInterface
                val currentData = snippet.currentData
                if (currentData != null) {
                    currentData.shouldDownload = true
                    snippet.updateImage(currentData)
                }
                snippet.interaction?.onDownloadClicked(imageBubbleData)
            }

            // Code 13 animates the clicked view v, not the rate view, and starts the scale
            // animation before reporting the rating.
            13 -> {
                val rateView = primaryArg as FeedbackRateView
                val item = secondaryArg as FeedbackRateItem
                ViewAnimator2(null).animateScale(v, 0.85f, 0.1f, 0.05f)
                rateView.onRateItemClicked(item)
            }

            // Code 14 gives keyboard-tap haptic feedback before any input is read.
            14 -> {
                val fragment = primaryArg as ZomatoPayV3CartFragment
                val buttonData = secondaryArg as ButtonData?
                v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                val binding = fragment.binding
                val text = binding.amountInputField.zTextInputField?.editText?.text
                // Commas are stripped, so a typed "1,250" becomes "1250" both for the comparison
                // below and for the amount passed on.
                val enteredAmount = text.toString().replace(",", "", false)
                val inputData = fragment.getViewModel().getInputTextLiveData().value as InputTextDataType4?
                val titleText = inputData?.middleContainer?.inputData?.titleData?.text
                // If the typed amount equals the input title text, the bottom container's action
                // is resolved with no amount and no tracking. Otherwise the button's action is
                // resolved with the typed amount, and the button is then tracked.
                if (titleText.toString() == enteredAmount) {
                    val viewModel = fragment.getViewModel()
                    val currentInput = fragment.getViewModel().getInputTextLiveData().value as InputTextDataType4?
                    viewModel.resolveClickAction(currentInput?.bottomContainer?.bottomClickAction)
                } else {
                    fragment.getViewModel().resolveClickAction(buttonData?.clickAction, amount = enteredAmount)
                    c_2.g?.getTrackingProvider()?.trackClick(buttonData)
                }
            }

            // Code 15 applies the same added-fragment and live-activity check as code 10, written
            // here as a double negation.
            15 -> {
                val fragment = primaryArg as HCRewardsFragment
                val rewardData = secondaryArg as HCRewardState2Data
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null &&
                        (if (!(!activity.isFinishing and !activity.isDestroyed)) null else activity) != null
                    ) {
                        fragment.handleClickAction(rewardData.centerImage?.clickAction)
                    }
                }
                // This tap is tracked on the center image whether or not the action above was
                // handled.
                UiKitUtils.trackEvent(rewardData.centerImage, "tap", null, null, null)
            }

            // Code 16 passes null to handleClickAction when the bottom container, its button or
            // the button's action is missing.
            16 -> {
                val fragment = primaryArg as HCRoomFragment
                val roomState = secondaryArg as HCRoomState
                fragment.handleClickAction(roomState.bottomContainer?.button?.clickAction)
            }

            17 -> {
                val listener = primaryArg as ImageTextType28View.ImageTextType28Listener?
                val view = secondaryArg as ImageTextType28View
                listener?.onType28ItemClicked(view.data)
            }

            // Unlike code 1, nothing happens at all without a right button. When one exists,
            // tracking (unless disabled) runs before the interaction callback.
            18 -> {
                val data = primaryArg as V2ImageTextSnippetDataType37
                val view = secondaryArg as ImageTextV2Type37View
                val rightButton = data.rightButton
                if (rightButton != null) {
                    if (!rightButton.disableClickTracking()) {
                        c_2.g?.getTrackingProvider()?.trackClick(rightButton)
                    }
                    view.interaction?.onV2ImageTextSnippetType37RightButtonClicked(rightButton.clickAction)
                }
            }

            // Code 19 forwards the bottom button, or null when the view has no current data.
            19 -> {
                val listener = primaryArg as ImageTextV3Type8View.ImageTextV3Type8Listener?
                val view = secondaryArg as ImageTextV3Type8View
                listener?.onV3ImageTextSnippetType8ItemButtonClicked(view.currentData?.bottomButton)
            }

            // Code 20 does nothing without a listener. Otherwise it reads only the item at index
            // 0.
            20 -> {
                val cardView = primaryArg as RestaurantCardV2Type6View
                val cardData = secondaryArg as V2RestaurantCardDataType7
                val listener = cardView.listener
                if (listener != null) {
                    // The item is fetched through ListUtils2.getItemSafely and cast to
                    // ImageTitleWithGradientData. The listener receives its click action, or null
                    // if the lookup yields null.
                    val bottomItem = ListUtils2.getItemSafely(0, cardData.bottomItems) as ImageTitleWithGradientData?
                    listener.onResV2Type7BottomItemClicked(bottomItem?.clickAction)
                }
            }

            // Code 21 casts to TooltipDataType2 but holds the value as BaseTooltipData. The
            // listener receives both the action item and the data itself.
            21 -> {
                val tooltipView = primaryArg as TooltipView
                val tooltipData: BaseTooltipData = secondaryArg as TooltipDataType2
                // The context-click haptic fires even when the tooltip has no listener.
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                tooltipView.listener?.onTooltipActionClicked(tooltipData.actionItemData, tooltipData)
            }

            else -> {
                // Any code not matched above, including negative ones, lands here. Resolution
                // requires an added fragment and a live activity, as in code 10.
                val fragment = primaryArg as GiftCardOrderSummaryFragment
                val buttonData = secondaryArg as ButtonData
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null &&
                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                    ) {
                        val clickAction = buttonData.clickAction
                        // A null click action skips both resolution and tracking. Tracking runs
                        // only after the action is resolved, so a dropped click is never tracked.
                        if (clickAction != null) {
                            resolveAction(activity, clickAction)
                            AtomicInit.provider?.getTrackingProvider()?.trackClick(buttonData)
                        }
                    }
                }
            }
        }
    }
}
