/*
 * Handles clicks for many unrelated screens from one listener: the integer kind picks a branch,
 * and target and arg are cast to the two objects that branch needs. Kinds 0 to 19 have their own
 * branches, and every other value falls through to else. The three constructor values are the only
 * state, and they are read on each click. Most branches pass the click on to an interaction,
 * listener or fragment. Many also report it to a tracking provider, and the order of tracking and
 * dispatch differs between branches.
 */
package com.application.zomato.gold.newgold.cart.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.text.selection.c_2
import androidx.emoji2.text.e_2
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoAppliedViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivityHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.viewholder.TimelineViewHolder
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.android.zcommons.search.data.OpenSearchClickActionData
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoriesTopContainer
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.ActionableButton
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.chatsdk.utils.ChatSdkAnimationUtils
import com.zomato.chatsdk.views.RatingTagView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetViewModel
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionHandler
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.RadioButtonSnippetType5
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10ItemView
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47ResCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.zdatakit.utils.Utils

/**
 * Click listener shared by several screens; [kind] selects the handler and
 * [target] and [arg] are the values it works on.
 */
class MultiClickListener(val kind: Int, val target: Any?, val arg: Any?) : View.OnClickListener {
    /**
     * Only branches 1 and 7 use the clicked view. Every branch reads the fields fresh on each call
     * and keeps nothing between clicks.
     */
    override fun onClick(view: View?) {
        // Nothing checks that kind matches the types in target and arg. A mismatched pair throws
        // ClassCastException at the first cast. A null passed to a non-null cast such as `as
        // GoldCartFragment` throws NullPointerException. Any kind outside 0 to 19, negatives
        // included, takes the else branch.
        when (kind) {
            0 -> {
                // target may be null here and arg must be a GoldCartFragment. A null target, or a
                // button with no click action, ends in a payment retry.
                val buttonData = target as ButtonData?
                val fragment = arg as GoldCartFragment
                // Stays false when buttonData is null or its clickAction is null. In that case the
                // retry path below runs instead of the action.
                var clickHandled = false
                if (buttonData != null) {
                    buttonData.clickAction?.let { fragment.handleClickAction(it); clickHandled = true }
                }
                // Without a click action the button retries the payment
                if (!clickHandled) {
                    // Tracking runs before the retry. A missing payment instrument, method id or
                    // method type is sent as an empty string, so the tracking call is still made.
                    fragment.getCartViewModel()!!.trackPaymentRetryTapped(
                        fragment.getCartViewModel()?.cartModel?.paymentInstrument?.paymentMethodId ?: "",
                        fragment.getCartViewModel()?.cartModel?.paymentInstrument?.paymentMethodType ?: ""
                    )
                    fragment.retryPayment()
                }
            }
            1 -> {
                val listener = target as View.OnClickListener?
                val dialog = arg as AlertDialog
                // Posts the Runnable made by e_2 from listener, 6, view and dialog, with a delay
                // of 200 ms. When view is null nothing is posted and the click has no effect.
                view?.postDelayed(e_2(listener, 6, view, dialog), 200L)
            }
            2 -> {
                val viewHolder = target as CartPromoAppliedViewHolder
                val promoAppliedRvData = arg as CartPromoAppliedData
                // Both values handed to the interaction come from the bound promo data, so the
                // popup shown matches the row's current state.
                viewHolder.interaction.onPromoAppliedClick(promoAppliedRvData.popupObject, promoAppliedRvData.state)
            }
            3 -> {
                val adapter = target as OrderSummaryAdapter
                val viewHolder = arg as TimelineViewHolder
                // adapterPosition is -1 when the holder is no longer bound, so the range check
                // drops clicks that arrive during rebinding or removal.
                val position = viewHolder.adapterPosition
                if ((position >= 0) && (position < adapter.items.size)) {
                    val item = adapter.items[position]
                    // Only TimelineDataType2 rows respond. Rows of any other type at that position
                    // are ignored without tracking.
                    if (item is TimelineDataType2) {
                        val footer = item.footer
                        val listener = adapter.listener
                        val rightIcon = footer?.footerContainer?.rightIcon
                        // Needs both an adapter listener and a footer right icon. If either is
                        // missing, nothing is copied and nothing is tracked.
                        if ((listener != null) && (rightIcon != null)) {
                            // The adapter listener must be an OrderSummaryActivityHolder, or this
                            // cast throws.
                            val activityHolder = listener as OrderSummaryActivityHolder
                            val actionData = rightIcon.clickAction?.actionData
                            // Only clipboard actions are carried out here. A right icon with any
                            // other action data is tracked below but not dispatched.
                            if (actionData is CopyToClipboardData) {
                                val activity = activityHolder.activity
                                // The copy is skipped for an invalid activity, for example one
                                // that is finishing, but tracking below still runs.
                                if (!Utils.isActivityInvalid(activity)) {
                                    Utils.copyToClipboard(
                                        activity,
                                        actionData.text,
                                        ResourceUtils.getString(R.string.copied_to_clipboard)
                                    )
                                }
                            }
                            // Tracking does not depend on whether the copy ran. It is skipped only
                            // when the icon itself disables click tracking.
                            if (!rightIcon.disableClickTracking() &&
                                (c_2.g!!.getTrackingProvider() != null)
                            ) {
                                c_2.g!!.getTrackingProvider()!!.trackClick(rightIcon)
                            }
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as SearchV14Fragment
                val query = arg as String?
                if (fragment.searchBarData?.actionItemData?.actionType == null) {
                    fragment.openAutoSuggestion(
                        null,
                        fragment.searchBarData?.trackingDataList,
                        query,
                        fragment.searchViewModel.enableAutoCompleteFlag
                    )
                } else {
                    val actionData = fragment.searchBarData?.actionItemData?.actionData
                    // An open-search action also opens auto-suggestion, but it passes the action
                    // item along so its data reaches the suggestion screen.
                    if (actionData is OpenSearchClickActionData) {
                        fragment.openAutoSuggestion(
                            fragment.searchBarData?.actionItemData,
                            fragment.searchBarData?.trackingDataList,
                            query,
                            fragment.searchViewModel.enableAutoCompleteFlag
                        )
                    } else {
                        // Any other action type goes to the view model's generic click handling,
                        // and no auto-suggestion opens.
                        fragment.searchViewModel.handleClickAction(fragment.searchBarData?.actionItemData)
                    }
                }
            }
            5 -> {
                val storyFragment = target as ZStoryFragmentType4
                val vibesBottomContainer = arg as ZStoriesTopContainer
                // When the fragment is detached, takeIf yields null, so activity is null and the
                // action below is skipped.
                val fragment = storyFragment.takeIf { it.isAdded }
                val activity = fragment?.activity
                // The click action runs only for a live activity. Both tracking calls below run
                // even when it is skipped.
                if ((activity != null) && (!activity.isFinishing) && (!activity.isDestroyed)) {
                    c_2.g?.handleAction(activity, vibesBottomContainer.clickAction)
                }
                // Sends a "tap" event built from the story's tracking data, then records a click
                // on the story data's own bottom container. The clicked arg is used only for its
                // click action above.
                val eventTrackingProvider = AtomicInit.providerHolder?.getTrackingProvider()
                if (eventTrackingProvider != null) {
                    eventTrackingProvider.trackEvent(
                        BaseTrackingData.fromTrackingDataList(storyFragment.storyType4Data?.trackingDataList),
                        "tap"
                    )
                }
                val clickTrackingProvider = AtomicInit.providerHolder?.getTrackingProvider()
                if (clickTrackingProvider != null) {
                    clickTrackingProvider.trackClick(storyFragment.storyType4Data?.bottomContainer)
                }
            }
            6 -> {
                val bottomSheet = target as ActionInputBottomSheetFragmentType1
                val actionableButton = arg as ActionableButton
                // The listener hears about the action before the sheet is dismissed. A null
                // listener still leaves the sheet dismissed.
                bottomSheet.listener?.onActionButtonClicked(actionableButton.action)
                bottomSheet.dismiss()
            }
            7 -> {
                val ratingTagView = target as RatingTagView
                val data = arg as RatingTagsData
                // The press animation and click feedback run on the view before the tag is
                // reported, so they appear even when no question id is present.
                ChatSdkAnimationUtils.getInstance().animateClick(view, 0.85f, 0.1f, 0.05f)
                ChatUiViewHelper.applyClickFeedback(view!!)
                val questionId = ratingTagView.questionsAndTagsData?.questionID
                val tagId = data.id
                // The tag click is reported only when the view's question data has an id. The tag
                // id comes from the bound data.
                if (questionId != null) {
                    ratingTagView.listener.onTagClicked(questionId, tagId)
                }
            }
            8 -> {
                val crystalFragment = target as CrystalFragmentV3
                // arg may be null, and the fragment receives it unchanged.
                val headerData = arg as HeaderData?
                crystalFragment.handleHeaderClick(headerData)
            }
            9 -> {
                val topSnippetVM = target as TopSnippetViewModel
                val adapter = arg as LocationSearchAdapter
                // Only the exact action type "use_current_location" goes to the adapter callback,
                // with the source "search". Every other action, including a null snippet, goes to
                // the shared click-action handler.
                if (topSnippetVM.topSearchSnippet?.clickAction?.actionType == "use_current_location") {
                    adapter.callback?.useCurrentLocation("search")
                } else {
                    val handler = CommonsInitializer.getClickActionHandler("Zomato")
                    // If no handler is registered under that key, the click does nothing.
                    if (handler != null) {
                        handler.handleClickAction(topSnippetVM.topSearchSnippet?.clickAction, null)
                    }
                }
            }
            10 -> {
                val activity = target as PhotosActivity
                val bundle = arg as Bundle
                val intent = Intent(activity, SelectMediaActivity::class.java)
                // Writes the source into the caller's bundle, which changes it in place, before
                // the bundle is copied into the intent's extras.
                bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
                intent.putExtras(bundle)
                // The selection comes back to PhotosActivity's result callback with request code
                // 2331.
                activity.startActivityForResult(intent, 2331)
            }
            11 -> {
                val radioButtonSnippet = target as RadioButtonSnippetType5
                // A null arg is passed through to the interaction unchanged.
                val radioButtonData = arg as ZRadioButton5Data?
                radioButtonSnippet.interaction?.onRadioButtonSnippet5ButtonClicked(radioButtonData)
            }
            12 -> {
                val accordionItemView = target as AccordionSnippetType10ItemView
                val data = arg as AccordionSnippetDataType10ExpandedContainerItemData
                accordionItemView.interaction?.onZAccordionSnippetType10ItemClicked(data)
            }
            13 -> {
                val crystalSnippet = target as CrystalSnippetType2Holder
                val iconData = arg as IconData
                // The icon's own click action wins. When it has none, the snippet's current click
                // action is sent instead. For example, an icon without an action on a card with
                // action A sends A.
                crystalSnippet.interaction?.onCrystalSnippetV2Type2RightIconClick(iconData.clickAction ?: crystalSnippet.currentData?.clickAction)
                // Tracking follows the interaction call and is skipped when the icon disables
                // click tracking.
                if (!iconData.disableClickTracking()) {
                    val providerHolder = c_2.g
                    if (providerHolder != null) {
                        val trackingProvider = providerHolder.getTrackingProvider()
                        if (trackingProvider != null) {
                            trackingProvider.trackClick(iconData)
                        }
                    }
                }
            }
            14 -> {
                val galleryItemView = target as CarouselGalleryItemView
                val galleryItemData = arg as ZCarouselGalleryRvDataItem
                galleryItemView.interaction?.onCarouselGalleryItemClicked(galleryItemData)
            }
            15 -> {
                val snippetData = target as V2ImageTextSnippetDataType2?
                val resCardView = arg as ZV2ImageTextSnippetType47ResCardView
                val providerHolder = c_2.g
                if (providerHolder != null) {
                    val trackingProvider = providerHolder.getTrackingProvider()
                    if (trackingProvider != null) {
                        // snippetData may be null and is tracked and forwarded as it is. Tracking
                        // runs first, so the click is recorded even without an interaction.
                        trackingProvider.trackClick(snippetData)
                    }
                }
                resCardView.interaction?.onZV2ImageTextSnippetType47ResCardClick(snippetData)
            }
            16 -> {
                val snippet = target as ZV3ImageTextSnippetType34
                val item = arg as SwitchItem
                // The snippet's current data id goes along with the switch item. It is null when
                // no data is bound.
                snippet.interaction?.onV3ImageTextSnippetType34SwitchItemClicked(item, snippet.currentData?.id)
            }
            17 -> {
                val buttonData = target as ButtonData
                val snippet = arg as OrderHistorySnippetType2
                val providerHolder = c_2.g
                if (providerHolder != null) {
                    val trackingProvider = providerHolder.getTrackingProvider()
                    if (trackingProvider != null) {
                        trackingProvider.trackClick(buttonData)
                    }
                }
                // Tracking above does not depend on the interaction. The button's action is
                // forwarded only when an interaction is set.
                val interaction = snippet.interaction
                if (interaction != null) {
                    val clickAction = buttonData.clickAction
                    val snippetData = snippet.snippetData
                    // The snippet's current data is sent with the button's click action, so the
                    // receiver knows which order row was tapped.
                    interaction.onOrderHistoryType2ButtonClicked(snippetData, clickAction)
                }
            }
            18 -> {
                val trailingBlockData = target as ZTrailingBlockData?
                val restaurantCard = arg as ZV2RestaurantCardType4
                val providerHolder = c_2.g
                if (providerHolder != null) {
                    val trackingProvider = providerHolder.getTrackingProvider()
                    if (trackingProvider != null) {
                        trackingProvider.trackClick(trailingBlockData)
                    }
                }
                // Tracking runs first. The trailing block's click action is read only when the
                // card has an interaction.
                restaurantCard.interaction?.onTrailingBlockClicked(trailingBlockData?.clickAction!!)
            }
            19 -> {
                val interaction = target as ZTicketSnippetType6.Interaction?
                val ticketSnippet = arg as ZTicketSnippetType6
                // The interaction comes from target, not from the snippet. A null target means the
                // ticket data is not delivered.
                interaction?.onTicketSnippetType6BottomButtonClicked(ticketSnippet.ticketData)
            }
            else -> {
                val layoutData = target as BGLayoutType4Data
                val holder = arg as HorizontalListOverlayViewHolder
                // Fallback branch: the layout data is tracked first, then its click action goes to
                // the holder's interaction if one is set.
                val trackingProvider = AtomicInit.providerHolder?.getTrackingProvider()
                if (trackingProvider != null) {
                    trackingProvider.trackClick(layoutData)
                }
                holder.interaction?.onBGActionButtonClicked(layoutData.clickAction)
            }
        }
    }
}
