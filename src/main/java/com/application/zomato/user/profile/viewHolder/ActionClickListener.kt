/*
 * Handles clicks for many unrelated snippets through one View.OnClickListener. An integer
 * actionType, fixed at construction, selects one of the branches 0 to 14, or the else branch for
 * any other value. Each branch casts target and payload with `as` to the exact types it expects
 * and forwards to a listener, callback or helper on them. A mismatched pair therefore throws
 * ClassCastException on click. Most branches use safe calls, so a missing listener or null data
 * makes the click do nothing.
 */
package com.application.zomato.user.profile.viewHolder

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.user.profile.model.FeedReviewItemRvData
import com.application.zomato.user.profile.viewModel.FeedReviewViewModel
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.PaymentsButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPersonalDetailsViewHolder
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.library.locations.address.v2.views.LocationTextFieldView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ImagePreviewActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemHolder as CarouselGalleryViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2Holder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

class ActionClickListener(
    val actionType: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * The clicked view v is used only by branch 5, for haptic feedback.
     */
    override fun onClick(v: View) {

        when (actionType) {
            // target must be a FeedReviewViewHolder and payload a FeedReviewItemRvData. The review
            // is forwarded only when the holder's listener implements
            // FeedReviewViewModel.Listener.
            0 -> {
                val reviewHolder = target as FeedReviewViewHolder
                val reviewItemRvData = payload as FeedReviewItemRvData
                val listener = reviewHolder.listener
                if (listener is FeedReviewViewModel.Listener)
                    listener.onReviewClicked(reviewItemRvData.review)
            }

            1 -> {
                // Only a click action whose actionData is a PaymentsDataWrapper reaches the
                // holder's listener. A null click action, or any other data type, does nothing.
                val data = target as ButtonData
                val holder = payload as PaymentsButtonViewHolder
                val clickAction = data.clickAction
                val actionData = if (clickAction?.actionData is PaymentsDataWrapper)
                    (clickAction.actionData as PaymentsDataWrapper)
                else null
                if (actionData != null)
                    holder.listener?.onPaymentAction(actionData, data)
            }

            2 -> {
                val calliBackWrapper = target as CartCreditsVH
                val calliBackData = payload as CartCreditsData
                // The popup is shown only when the credits data carries a non-null popupObject.
                calliBackData.popupObject?.let {
                    calliBackWrapper.popupListener.showPopup(it)
                }
            }

            3 -> {
                val cartPersonalDetailsViewHolderWrapper = target as CartPersonalDetailsViewHolder
                val cartPersonalDetailsWrapper = payload as CartUserInfoData
                // The click action is passed through unchanged, even when it is null.
                cartPersonalDetailsViewHolderWrapper.handleClickAction(
                    cartPersonalDetailsWrapper.clickAction
                )

            }

            4 -> {
                val selectAudioModuleWrapper = target as TvShowDetailActivity
                // The payload cast allows null, so openShare can receive a null ShareData along
                // with the activity.
                val shareButtonPayload = payload as ShareData?
                TvShowDetailActivity.openShare(selectAudioModuleWrapper, shareButtonPayload)
            }

            5 -> {
                val storyContainerWrapper = target as ZStoryFragmentType4
                val storyData = payload as ZStoryType4Data

                // FLAG_IGNORE_GLOBAL_SETTING makes the device vibrate even when the user has
                // turned off haptic feedback system-wide.
                v.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                // Tracking reads moreIcon from the fragment's own storyType4Data. The action below
                // uses moreIcon from the payload instead.
                c_2.g?.getTrackingProvider()?.trackClick(storyContainerWrapper.storyType4Data?.rightIconsContainer?.moreIcon)

                // The action runs only while the fragment is added and its activity is neither
                // finishing nor destroyed.
                val fragment = storyContainerWrapper.takeIf { it.isAdded }
                fragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    c_2.g?.handleAction(activity, storyData.rightIconsContainer?.moreIcon?.clickAction)
                }

                // Video and animation are paused after the action, even when the action did not
                // run.
                storyContainerWrapper.videoViewModel?.pause()
                storyContainerWrapper.animator?.pause()
            }

            6 -> {
                val subtitleActionData = target as ActionableButtonWithSubtitle
                val clickDispatcher = payload as ClosingBannerViewType1
                // Nothing is dispatched when the subtitle data has no action button.
                val actionButton = subtitleActionData.actionButton
                if (actionButton != null)
                    clickDispatcher.listener?.onActionButtonClicked(actionButton)

            }

            7 -> {
                val errorButtonWrapper = target as ErrorStateBannerView.Interaction
                val errorButtonTypeWrapperV2 = payload as ErrorStateBannerView
                // The banner's current state is read at click time and passed to the interaction.
                errorButtonWrapper.onAction(errorButtonTypeWrapperV2.state)
            }

            8 -> {
                val actionWrapper = target as LocationTextFieldView
                // A null payload passes a null click action to onRightButtonClicked. Nothing
                // happens when the field view has no tagCallbacks.
                val actionWrapperData = payload as ButtonData?
                actionWrapper.tagCallbacks?.let {
                    val clickAction = actionWrapperData?.clickAction
                    it.listener.onRightButtonClicked(clickAction)
                }
            }

            9 -> {
                val snippetData1Item1Wrapper = target as CrystalSnippetType1
                // The payload may be null and is forwarded unchanged to the listener.
                val snippetData1Item1 = payload as CrystalSnippetDataType1?
                snippetData1Item1Wrapper.listener?.onLeftImageClicked(snippetData1Item1)
            }

            10 -> {
                val snippetData2Item1Wrapper = target as CrystalSnippetType2Holder
                // The payload may be null and is forwarded unchanged, as in branch 9.
                val snippetData2Item1 = payload as CrystalSnippetDataType2?
                snippetData2Item1Wrapper.listener?.onLeftImageClicked(snippetData2Item1)
            }

            11 -> {
                val carouselGalleryItem = target as CarouselGalleryViewHolder
                val carouselGalleryItemList = payload as ZCarouselGalleryRvDataItem
                carouselGalleryItem.listener?.onCarouselGalleryItemClicked(carouselGalleryItemList)
            }

            12 -> {
                val historyType2Holder = target as OrderHistoryType2Holder
                val historyType2Item = payload as ImageData
                // The image is wrapped in an ActionItemData of type "show_image_floating_view"
                // carrying an ImagePreviewActionData. This lets the holder's generic click handler
                // show a preview.
                historyType2Holder.listener?.handleClickAction(
                    ActionItemData("show_image_floating_view", ImagePreviewActionData(historyType2Item))
                )
            }

            13 -> {
                // The argument with `!!` is evaluated only when the card has a listener. In that
                // case, target and its clickAction must be non-null, or a NullPointerException is
                // thrown. Tracking still receives a possibly null target.
                val expertActionData = target as ZTrailingBlockData?
                val expertItem = payload as ZV2RestaurantCardType4
                c_2.g?.getTrackingProvider()?.trackClick(expertActionData)
                expertItem.listener?.onTrailingBlockClicked(expertActionData?.clickAction!!)


            }

            14 -> {
                // A null listener makes the click do nothing. Otherwise it receives the ticket
                // snippet's bottomButtonData.
                val viewItemWrapper = target as ZTicketSnippetType6.Listener?
                val bottomButtonData = payload as ZTicketSnippetType6
                if (viewItemWrapper != null)
                    viewItemWrapper.onTicketSnippetType6BottomButtonClicked(bottomButtonData.bottomButtonData)
            }

            else -> {
                // Every unmatched actionType lands here. It rebinds the overlay holder with the
                // payload's layoutData rather than notifying a listener.
                val viewHolder = target as HorizontalListOverlayViewHolder
                val overlayRvData = payload as BGLayoutType4Data
                viewHolder.bindData(overlayRvData.layoutData)
            }


        }

    }
}
