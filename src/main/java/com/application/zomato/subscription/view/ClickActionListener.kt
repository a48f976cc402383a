/*
 * Dispatches taps from many unrelated screens through one View.OnClickListener: the integer kind
 * picks a branch, and that branch casts target and payload to the pair of types it expects. Most
 * branches then hand the data's click action to the target's interaction or listener, a view model
 * or a resolver, in some cases adding haptic feedback and click tracking. The creator of the
 * listener must pair each kind with matching objects, because a mismatched or null non-nullable
 * value makes the cast throw when the view is tapped. Any kind other than 0 to 17 falls into the
 * gift card branch.
 */
package com.application.zomato.subscription.view

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.library.zomato.ordering.menucart.rv.viewholders.OrderItemHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.gamification.handcricket.rewards.HCRewardState2Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationSearchItemData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextType29Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.ImageTextV2Type66Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ImageTextV3Type35Snippet
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.utils.TooltipView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.wallet.utils.resolveAction

/**
 * Shared click listener for several screens; [kind] selects which click is handled
 * and how [target] and [payload] are interpreted.
 */
class ClickActionListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
  /**
   * Runs on every tap and keeps no state, so the whole behaviour is fixed by the kind, target and
   * payload given at construction.
   */
  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        val __d = payload as ImageData
        val __t = target as SubscriptionFragment
        // The fragment's viewModel is nullable, so the tap does nothing when it is absent.
        __t.viewModel?.resolveAction(__d.clickAction)
      }
      1 -> {
        val __d = payload as com.zomato.ui.atomiclib.data.button.ButtonData?
        val __t = target as ZomatoPayV3CartFragment
        v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        // The typed amount is read as text and commas are stripped before use, so an entry of
        // "1,250" becomes "1250".
        val enteredText = __t.binding.amountInputField.zTextInputField?.editText?.text
        val amount = enteredText.toString().replace(",", "")
        val titleText = __t.getViewModel().getInputTextLiveData().value
          ?.middleContainer?.inputData?.titleData?.text
        // Unchanged amount: use the bottom container's action, otherwise submit the new amount.
        if (titleText.toString() == amount) {
          val communicator = __t.getViewModel()
          val bottomClickAction = __t.getViewModel().getInputTextLiveData().value
            ?.bottomContainer?.bottomClickAction
          communicator.resolveClickAction(bottomClickAction)
        } else {
          __t.getViewModel().resolveClickAction(__d?.clickAction, amount = amount)
          // Tracking happens only on the path that submits a new amount, after the view model has
          // been asked to resolve the button action.
          c_2.g?.getTrackingProvider()?.trackClick(__d)
        }
      }
      2 -> {
        val __d = payload as com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData.SettingData.RightSectionData.ChoiceData?
        val __t = target as PrintSettingView
        __t.interaction?.onOrientationSettingClicked(__d?.choiceType)
      }
      3 -> {
        val __d = payload as com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
        val __t = target as OrderItemHeaderViewHolder
        __t.interaction.orderItemRightAction(__d.header?.rightIconButton, __t.adapterPosition)
      }
      4 -> {
        val __d = payload as com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
        val __t = target as CartHeaderViewHolder
        __t.interaction?.onCartHeaderClicked(__d.clickAction)
      }
      5 -> {
        val __d = payload as ActionItemData
        val __t = target as SearchV14Fragment
        // The action is resolved only while the fragment is attached and its activity is neither
        // finishing nor destroyed, so a late tap does not start work on a dead screen.
        if (__t.isAdded) {
          val activity = __t.activity
          if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            ActionItemResolver.resolve(__d, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
          }
        }
      }
      6 -> {
        val __d = payload as LocalMediaItemData
        val __t = target as LocalMediaViewHolder
        __t.interaction?.onLocalMediaItemClicked(__d)
      }
      7 -> {
        val __d = payload as ImageBubbleDataInterface
        val __t = target as ImageBubbleSnippet
        __t.interaction?.onImageBubbleClicked(__d)
      }
      8 -> {
        // Unlike most branches, target holds the data and payload holds the fragment here; a
        // caller must pass them in this order.
        val __d = target as IconData
        val __t = payload as ZomatoPayV3CartFragment
        // The click is tracked before the action is resolved, and nothing here checks whether the
        // icon has a click action.
        c_2.g?.getTrackingProvider()?.trackClick(__d)
        __t.getViewModel().resolveClickAction(__d.clickAction)
      }
      9 -> {
        val __d = payload as HCRewardState2Data
        val __t = target as HCRewardsFragment
        if (__t.isAdded) {
          val activity = __t.activity
          if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            HCRewardsFragment.handleRewardClickAction(__t, __d.animatedImage?.clickAction)
          }
        }
        // Tracking sits outside the lifecycle guard, so the tap is recorded even when the reward
        // action is skipped.
        UiKitUtils.trackEvent(__d.animatedImage, "tap", null, null, null)
      }
      10 -> {
        val __d = payload as GameButtonDataType1?
        val __t = target as HCRoomFragment
        // The game button is put into its clicked state before the room action is handled, so the
        // state changes even if the button data is null.
        __t.gameButton?.updateClickedState(true)
        HCRoomFragment.handleRoomClickAction(__t, __d?.clickAction)
      }
      11 -> {
        val __d = payload as LocationSearchItemData
        val __t = target as LocationSearchAdapter
        // The interaction gets no item, only a selection flag, and a null isSelected counts as
        // false.
        __t.interaction?.onLocationItemClicked(null, __d.isSelected == true)
      }
      12 -> {
        val __d = payload as ImageTextType29Snippet
        // Both the listener and the item's data may be null, so a missing listener makes the tap a
        // no-op.
        val __t = target as ImageTextType29Snippet.ImageTextType29Listener?
        __t?.onType29ItemClicked(__d.currentData)
      }
      13 -> {
        // Nothing is done for this click beyond the type checks.
        payload as TextData
        target as ImageTextV2Type66Snippet
      }
      14 -> {
        val __d = payload as ActionItemData
        val __t = target as ImageTextV3Type35Snippet
        __t.interaction?.onV3ImageTextSnippetType35ButtonClicked(__d)
      }
      15 -> {
        // Roles are swapped here as well: payload is the card view and target is its data.
        val __d = payload as V2RestaurantCardType8View
        val __t = target as V2RestaurantCardDataType8
        // FLAG_IGNORE_GLOBAL_SETTING asks Android to vibrate even when the user has turned off
        // touch feedback system-wide.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        AtomicInit.provider?.getTrackingProvider()?.trackClick(__t.bottomRightImage)
        // Tracking and the story action both read the same bottomRightImage, so they always
        // describe the same element.
        __d.interaction?.onV2ResCardType8StoryOpenClicked(__t.bottomRightImage.clickAction)
      }
      16 -> {
        // With a null payload, the listener is called with a null action item and null data.
        val __d = payload as TooltipType1ItemData?
        val __t = target as TooltipView
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        __t.listener?.onTooltipActionClicked(__d?.actionItemData, __d)
      }
      17 -> {
        // Payload is the view holder and target is the background data, the same reversed order as
        // kind 15.
        val __d = payload as HorizontalListOverlayViewHolder
        val __t = target as BGLayoutType6Data
        AtomicInit.provider?.getTrackingProvider()?.trackClick(__t)
        __d.interaction?.onBGActionButtonClicked(__t.clickAction)
      }
      else -> {
        val __d = payload as com.zomato.ui.atomiclib.data.button.ButtonData
        val __t = target as GiftCardCustomisationFragment
        if (__t.isAdded) {
          val activity = __t.activity
          if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val clickAction = __d.clickAction
            // A button without a click action is neither resolved nor tracked; otherwise the
            // action is resolved first and tracked afterwards.
            if (clickAction != null) {
              resolveAction(activity, clickAction)
              AtomicInit.provider?.getTrackingProvider()?.trackClick(__d)
            }
          }
        }
      }
    }
  }
}
