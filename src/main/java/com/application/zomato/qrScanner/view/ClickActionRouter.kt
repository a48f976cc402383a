/*
 * Routes clicks from many unrelated screens, snippets and list view holders through one
 * View.OnClickListener, with an integer case id picking what to do. The target object and case id
 * are fixed at construction and are never checked against each other. At click time onClick casts
 * the target to the class matching the id. It then does one of three things: calls a method on
 * that object, passes the object's current data to its listener or interaction, or leaves the
 * screen. A mismatched pair fails with ClassCastException on the first click, not when the router
 * is built.
 */
package com.application.zomato.qrScanner.view

import android.view.View

import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippet
import com.daldelia.quickdelivery.common.QuickDeliveryToolbarCallback
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.menucart.rv.viewholders.MenuDataViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuInteractionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemV3ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRendererViewHolder
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuMetrics
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker
import com.zomato.chatsdk.chatuikit.atoms.ChatFormButton
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.chatsdk.chatuikit.snippets.ChatActionSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.reviewsFeed.feed.snippets.viewholder.ReviewFeedViewHolder
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackRateViewHolder
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.searchbar.SearchBarSnippetCallback
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3VH
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoType1VH
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextType21Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14

/**
 * Shared click listener; [caseId] selects which kind of [target] handles the click.
 */
class ClickActionRouter(
  @JvmField val target: Any,
  @JvmField val caseId: Int
) : View.OnClickListener {
  /**
   * Each branch reads the target's state at click time, so it sends whatever data is bound at that
   * moment, not what was bound when the listener was attached. The clicked view v is forwarded
   * only in cases 2 and 21.
   */
  override fun onClick(v: View) {
    when (caseId) {
      0 -> {
        val activity = target as QrCaptureActivity
        // This calls finish directly, so any onBackPressed handling the activity has is skipped,
        // unlike cases 1 and 6.
        activity.finish()
      }
      1 -> {
        val activity = target as NitroBookmarksActivity
        activity.onBackPressed()
      }
      2 -> {
        val headerView = target as UserProfileHeaderView
        // If either currentData or its header listener is null, the click is dropped silently.
        headerView.currentData?.headerClickListener?.onClick(v)
      }
      3 -> {
        val snippet = target as CartTipSnippet
        // callOnClick runs only the listener attached to the action view, so this click behaves as
        // if that view had been tapped.
        snippet.actionView.callOnClick()
      }
      4 -> {
        val toolbarCallback = target as QuickDeliveryToolbarCallback
        toolbarCallback.onNavigationClick()
      }
      5 -> {
        val sheet = target as DineBottomSheet
        // The listener receives sheet.data before dismiss runs, while the sheet is still showing.
        sheet.listener?.onButtonClicked(sheet.data)
        sheet.dismiss()
      }
      6 -> {
        val activity = target as DineTimelineActivity
        activity.onBackPressed()
      }
      7 -> {
        val holder = target as MenuRendererViewHolder
        holder.interaction?.onClicked()
      }
      8 -> {
        val holder = target as MenuDataViewHolder
        holder.interaction.onItemClicked(holder.data)
      }
      9 -> {
        val holder = target as MenuPromoViewHolder
        val promoData = holder.promoData
        // The promo click is skipped when no promo data is bound, even if an interaction is set.
        if (promoData != null) {
          holder.interaction?.onPromoClicked(promoData)
        }
      }
      10 -> {
        val holder = target as MenuItemV3ViewHolder
        val menuItemData = holder.data.menuItemData
        if (menuItemData != null) {
          val listener = holder.menuItemListener
          if (listener != null) {
            val recommendedItemData = holder.recommendedItemData
            // An item inside a recommendation list reports its index in that list, for example 2,
            // instead of the holder's adapter position.
            val position = if (recommendedItemData != null) {
              recommendedItemData.positionInRecommendationList
            } else {
              holder.adapterPosition
            }
            // This evaluates to false when menuItemData is null or its flag is unset, so a missing
            // value never counts as expanded.
            val imageExpanded = holder.data.menuItemData?.imageExpanded == true
            val parentId = holder.recommendedItemData?.parentMenuItemData?.id
            // The last three arguments are the same constants for every click from this branch.
            // parentId is null unless the item is a recommendation with a parent.
            listener.onMenuItemImageV3Clicked(menuItemData, position, imageExpanded, true, parentId, 1, "CARD")
          }
          // This runs whenever menuItemData is present, even when no menu item listener is set.
          holder.handleImageClick()
        }
      }
      11 -> {
        val holder = target as MenuInteractionViewHolder
        holder.interaction?.onItemClicked(holder.data)
      }
      12 -> {
        val fragment = target as CartFragment
        // If the fragment has no activity, for example after detaching, the click does nothing.
        fragment.activity?.onBackPressed()
      }
      13 -> {
        val fragment = target as SpecialInstructionsBottomSheet
        fragment.activity?.onBackPressed()
      }
      14 -> {
        val fragment = target as SmartMenuFragment
        val resId = fragment.menuRepository?.resId
        // The back-press event is tracked before navigation, and resId may be null when no
        // repository is set.
        SmartMenuMetrics.trackEvent(MenuARMetrics.EventName.EVENT_AR_BACK_BUTTON_PRESS, resId)
        fragment.activity?.onBackPressed()
      }
      15 -> {
        BaseGenericFormActivity.handleBackClick(target as BaseGenericFormActivity)
      }
      16 -> {
        val sheet = target as GenericFormBottomSheet
        val parentData = sheet.viewModel?.getBottomSheetData?.parentData
        // The sheet reloads its content from the parent data; without parent data the click is a
        // no-op.
        if (parentData != null) {
          sheet.viewModel?.loadBottomSheetContent(parentData)
        }
      }
      17 -> {
        val fragment = target as ItemSelectionV2Fragment
        // The event is tracked before back handling, so it is recorded even if the back press is
        // consumed.
        ChatTracker.trackEvent("ITEM_SELECTION_V2_ON_BACK_PRESSED")
        ChatUiViewHelper.handleBackPress(fragment)
      }
      18 -> {
        val button = target as ChatFormButton
        button.interaction?.onButtonClicked(button.buttonData)
      }
      19 -> {
        val snippet = target as ChatInputSnippet
        // The safe cast means an interaction of any other type makes the send click a no-op.
        val interaction = snippet.interaction as? ChatInputSnippet.ChatInputInteraction
        interaction?.onSendButtonClicked(snippet.inputTextField?.text.toString(), snippet.replyData)
      }
      20 -> {
        val snippet = target as ChatActionSnippet
        snippet.interaction?.onClicked(snippet.data)
      }
      21 -> {
        val toolbar = target as TriviaToolbar
        val interaction = toolbar.callback
        // Without a callback nothing happens, and the button data lookup is skipped.
        if (interaction != null) {
          // Second entry of the right icons belongs to this button
          val buttonData = toolbar.toolbarData?.rightIconArray?.let { ListUtils2.getItemAt(1, it) }
          interaction.onIconClicked(v, buttonData)
        }
      }
      22 -> {
        val holder = target as ReviewFeedViewHolder
        holder.handleClick()
      }
      23 -> {
        val holder = target as FeedbackRateViewHolder
        val clickAction = holder.data?.clickAction
        // The interaction is called only when the bound data carries a click action.
        if (clickAction != null) {
          holder.interaction?.onClickAction(clickAction)
        }
      }
      24 -> {
        val searchBar = target as SearchBarSnippetCallback
        searchBar.interaction.onSearchBarClicked()
      }
      25 -> {
        val holder = target as AddRatingSnippetType3VH
        // Tracking is optional; with no provider the expansion below still runs.
        val trackingProvider = AtomicInit.providerHolder?.getTrackingProvider()
        if (trackingProvider != null) {
          trackingProvider.trackButtonClick(holder.data?.viewAllConfig?.bottomButton)
        }
        val data = holder.data
        // Rebinding with the full item count shows every item. For example, 5 items gives
        // bindItems(data, 5), and null data gives a count of 0.
        val count = data?.items?.size ?: 0
        holder.bindItems(data, count)
        // The view-all container is hidden after expansion, so this branch can run at most once
        // per binding unless the container is shown again elsewhere.
        holder.viewAllContainer.visibility = View.GONE
      }
      26 -> {
        MastHeadVideoType1VH.onSnippetClicked(target as MastHeadVideoType1VH)
      }
      27 -> {
        val header = target as ZHeaderSnippetType7
        header.interaction?.onHeaderSnippetType7BottomContainerButtonClicked(header.data)
      }
      28 -> {
        val snippet = target as ImageTextType21Snippet
        snippet.interaction?.onImageTextType21Click(snippet.data)
      }
      else -> {
        val snippet = target as ZV2ImageTextSnippetType14
        snippet.interaction?.onImageTextType14V2RightActionClick(snippet.currentData)
      }
    }
  }
}
