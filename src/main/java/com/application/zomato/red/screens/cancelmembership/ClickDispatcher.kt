/*
 * Routes taps from many unrelated screens through one View.OnClickListener that holds only an int
 * and two untyped slots fixed at construction. On each tap, onClick switches on branch, casts
 * target and payload to the types that branch expects, and hands off to a fragment, view model,
 * view holder or listener, often with a click-tracking call as well. Several branches also change
 * the objects they receive before calling out: they toggle a filter flag, an expand flag or a
 * player's volume. Any branch value other than 0 to 21 falls through to the last case.
 */
package com.application.zomato.red.screens.cancelmembership

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.text.selection.c_2
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zfe.MealPlanInfoBottomViewData
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.clevertap.android.sdk.inbox.e_2
import com.google.android.exoplayer2.ExoPlayer
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.DishTagViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface
import com.zomato.chatsdk.chatuikit.snippets.ZiaImageBubbleViewHolder
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.StringHelper
import com.zomato.crystal.data.InstructionData
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.trBookingFlowV2.BottomContainerData
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder
import kotlin.jvm.internal.Ref
import java.util.ArrayList

// Click listener shared by several screens; [branch] selects which handler runs.
class ClickDispatcher(val branch: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * Every cast runs at tap time and not at construction. A branch paired with the wrong target
     * or payload type therefore only fails, with a cast exception, when the user taps. Branches
     * that cast with a nullable type accept null and use safe calls from then on.
     */
    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                val actionItem = target as ActionItemData
                val activity = payload as RefundGoldFeedbackActivity
                // The activity given as payload is handed to the resolver along with the action
                // item, under the action-item-resolver flow type.
                ActionItemResolver.resolve(actionItem, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
            1 -> {
                val fragment = target as DrawerFragment
                val container = payload as TopContainer
                // The posted action is read from the view model's current page state, not from the
                // payload. The container is used only for tracking, and tracking still runs when
                // viewModel is null and nothing is posted.
                fragment.viewModel?.let { viewModel ->
                    viewModel.actionItemEvent.postValue(
                        DataWrapper(viewModel.pageState.value?.headerData?.topContainer?.clickAction)
                    )
                }
                c_2.g?.getTrackingProvider()?.trackClick(container)
            }
            2 -> {
                val fragment = target as ZFEOnboardingFragment
                val data = payload as MealPlanInfoBottomViewData
                fragment.onMealPlanInfoClicked(data)
            }
            3 -> {
                val inboxHolder = target as e_2
                val player = payload as ExoPlayer?
                val volume = player?.volume ?: 0.0f
                if (volume > 0.0f) {
                    player?.volume = 0.0f
                    inboxHolder.n.setImageDrawable(
                        ResourcesCompat.getDrawable(inboxHolder.b.resources, R.drawable.ct_volume_off, null)
                    )
                } else if (volume == 0.0f) {
                    player?.volume = 1.0f
                    inboxHolder.n.setImageDrawable(
                        ResourcesCompat.getDrawable(inboxHolder.b.resources, R.drawable.ct_volume_on, null)
                    )
                }
            }
            4 -> {
                val sheet = target as InstructionsBottomSheet
                val model = payload as InstructionsBottomSheet.InitModel?
                val list = ArrayList<InstructionData>()
                // Map keys are ignored. Only non-null values with a non-empty instruction are
                // kept, in the map's iteration order, so an empty map submits an empty list.
                for ((_, value) in sheet.instructionsMap) {
                    if (value != null && !value.instruction.isNullOrEmpty()) {
                        list.add(value)
                    }
                }
                // The sheet submits and then dismisses itself, and it dismisses even when no
                // listener is set.
                sheet.listener?.onInstructionsSubmitted(StringHelper.nonNull(model?.bottomSheetType), list)
                sheet.dismiss()
            }
            5 -> {
                val failureData = target as DineCartPaymentFailureUIData?
                val fragment = payload as DineCheckoutCartFragment
                // The change-payment lambda runs before the failure container is hidden. The
                // container is hidden even when the failure data is null.
                failureData?.changePaymentMethodLambda?.invoke()
                fragment.paymentFailureContainer?.visibility = View.GONE
            }
            6 -> {
                val item = target as FilterObject.FilterItem
                val holder = payload as DishTagViewHolder
                // The flag flips before the listener is called, so the listener sees the new
                // state. For example, an applied tag arrives with isApplied false.
                item.isApplied = !item.isApplied
                holder.itemView.isHapticFeedbackEnabled = true
                holder.itemView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                holder.listener?.onDishTagClicked(item)
            }
            7 -> {
                val holder = target as CustomisationHeaderViewHolder
                val headerData = payload as MenuCustomisationHeaderData
                holder.interaction.onHeaderClicked(headerData)
            }
            8 -> {
                val wrapper = target as PromoHeaderDataWrapper
                val holder = payload as PromoHeaderViewHolder
                // The header's own click action takes priority. If it is null, the header button's
                // action is sent instead, and the button is what gets tracked.
                if (wrapper.promoHeaderData?.clickAction != null) {
                    holder.listener?.onPromoHeaderClicked(wrapper.promoHeaderData?.clickAction)
                    UiKitUtils.trackEvent(wrapper.promoHeaderData, "tap", null, null, null)
                } else {
                    holder.listener?.onPromoHeaderClicked(wrapper.promoHeaderData?.button?.clickAction)
                    UiKitUtils.trackEvent(wrapper.promoHeaderData?.button, "tap", null, null, null)
                }
            }
            9 -> {
                val actionTextData = target as Ref.ObjectRef<*>
                val fragment = payload as MenuFragment
                // The value is read through the ref at tap time, so it tracks whatever was last
                // assigned to element after this listener was created. A null element is allowed
                // by the nullable cast.
                UiKitUtils.trackEvent(actionTextData.element as TrackableData?, "tap", null, null, null)
                fragment.storeAvailabilityBanner?.visibility = View.GONE
            }
            10 -> (target as PromoViewRenderer).onPromoClicked(payload as PromoVHData)
            11 -> {
                val holder = target as OrderItemViewHolder
                val cardData = payload as OrderItemCardData
                // The position is read at tap time, so it reflects where the holder sits now.
                // RecyclerView reports -1 for a holder no longer bound to the adapter.
                holder.interaction?.onOrderItemClicked(cardData.tabId, holder.adapterPosition)
            }
            12 -> {
                val storyData = target as ZStoryType3Data
                // A fragment that is not added becomes null here. Haptics and share-icon tracking
                // still happen, but the share action is skipped.
                val fragment = (payload as ZStoryFragmentType3).takeIf { it.isAdded }
                view.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                val shareIcon = storyData.shareIcon
                if (shareIcon != null) {
                    c_2.g?.getTrackingProvider()?.trackClick(shareIcon)
                }
                val activity = fragment?.activity
                // The action is only handled for a live activity, which avoids acting on one that
                // is closing or already destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    c_2.g?.handleAction(activity, storyData.shareIcon?.clickAction)
                }
            }
            13 -> {
                val holder = target as ZiaImageBubbleViewHolder
                val imageBubbleData = payload as ZiaImageChatBubbleDataInterface
                // The holder's current data is flagged for download and rebound before the
                // interaction is notified. The notification passes the payload, not the current
                // data.
                holder.currentData?.let {
                    it.shouldDownload = true
                    holder.setImageData(it)
                }
                holder.interaction?.onImageBubbleClicked(imageBubbleData)
            }
            14 -> (target as DiningMapsFragment).onImageDataClicked(payload as ImageData?)
            15 -> {
                val fragment = target as TrBookingFragment
                val containerData = payload as BottomContainerData
                // Haptics fire before the click action is handled, and the button is tracked after
                // it.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                fragment.handleClickAction(containerData.buttonData?.clickAction)
                c_2.g?.getTrackingProvider()?.trackClick(containerData.buttonData)
            }
            16 -> {
                val containerData = target as com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
                val fragment = payload as ZPayDiningStatusFragment
                // Here tracking precedes the action, and a null view model means only tracking
                // happens.
                c_2.g?.getTrackingProvider()?.trackClick(containerData.bottomButtonContainer)
                fragment.viewModel?.handleAction(containerData.bottomButtonContainer?.clickAction, null)
            }
            17 -> {
                val fragment = target as HCGamePlayFragment
                val imageData = payload as ImageData?
                fragment.handleClickAction(imageData?.clickAction)
                view.isHapticFeedbackEnabled = true
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
            18 -> (target as ImageTextSnippetType35).interaction?.onImageTextType35Click(payload as ImageTextSnippetDataType35)
            19 -> (target as ZV2ImageTextSnippetType10).interaction?.onBottomButtonClicked(payload as V2ImageTextSnippetDataType10)
            20 -> {
                val snippetData = target as MultiLineTextSnippetDataType6
                val snippet = payload as MultiLineTextSnippetType6
                c_2.g?.getTrackingProvider()?.trackClick(snippetData.midContainer?.endIcon)
                val midContainer = snippetData.midContainer
                if (midContainer != null) {
                    val expanded = midContainer.isExpanded
                    if (expanded != null) {
                        // Zero becomes 1 and any other value becomes 0, so 1 or 2 both collapse to
                        // 0. A null isExpanded is left unchanged, yet the snippet is still
                        // rebound.
                        midContainer.isExpanded = if (expanded.toInt() == 0) 1 else 0
                    }
                }
                // The snippet is rebound with the same data object it was handed, now carrying the
                // flipped flag, so the new expand state shows on screen. The end icon was tracked
                // before the flip.
                snippet.bindData(snippetData, true)
            }
            21 -> {
                val timeline = target as TimelineType3
                val timelineData = payload as TimelineData
                // The timeline passes its own stored index along with the data it was given, so
                // the listener learns which timeline entry is being edited.
                timeline.interaction?.onTimelineType3InstructionEdit(timelineData, timeline.timelineIndex)
            }
            else -> {
                // Every unlisted branch number lands here. The clicked layout and the holder's
                // current text data are forwarded to the interaction, if one is set.
                val holder = target as TextSnippetViewHolder
                val layout = payload as LinearLayout
                holder.interaction?.onTextClicked(layout, holder.textData)
            }
        }
    }
}
