/*
 * Routes one tap to one of twenty handlers, chosen by the integer `clickListenerId` given at
 * construction. The `view` and `obj` fields are untyped, and each branch casts them to the pair of
 * types it expects, so the id and the two objects must be supplied together by whoever builds the
 * listener. The roles of the two fields change from branch to branch: sometimes `view` holds a
 * fragment or view holder and `obj` holds data, and sometimes the reverse. Most branches pass a
 * click action on to a listener, interaction or view model, and some also record a tracking event.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeViewModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.library.zomato.ordering.data.CartOfferAvailableStripData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.menucart.rv.viewholders.CartOfferViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.OrderItemHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.android.zcommons.tabbed.data.BannerData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.crystal.view.snippets.viewholder.FeedbackRateView
import com.zomato.dining.resPageV2.CustomTagData
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.gamification.handcricket.rewards.HCRewardState1Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalType4Holder
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalType3Holder
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineViewHolder
import com.zomato.ui.lib.utils.ViewAnimator2
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder

// Multi-purpose ViewClickListener
public class ActionClickListener(
    val clickListenerId: Int,
    val view: Any?,
    val obj: Any?
) : View.OnClickListener {
    /**
     * Casts with `as` to a non-null type throw when the field holds another type or null. A wrong
     * id/object pairing therefore only fails when the user taps, not when the listener is built.
     * Branches that cast with a nullable type (2, 4, 9, 11, 15, 18) accept a null field instead.
     */
    override fun onClick(clickedView: View) {
        when (clickListenerId) {
            0 -> {
                val view = view as BannerData
                val obj = obj as TabsFragment
                // A banner without a click action returns here, so it is neither tracked nor
                // handled.
                val actionData = view.clickAction ?: return
                UiKitUtils.trackEvent(view, "tap", null, null, null)
                obj.handleClickAction(actionData)
            }
            1 -> {
                val view = view as HomeActivity
                val obj = obj as ButtonData
                val model: HomeViewModel = view.getHomeViewModel()
                val clickAction = obj.clickAction
                // Posting to the LiveData hands the action to observers on the main thread. A null
                // action posts nothing.
                if (clickAction != null) model.clickActionLiveData.postValue(clickAction)
            }
            2 -> {
                val view = view as PrintSettingView
                // A null choice still notifies the interaction, with a null choice type.
                val obj = obj as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                view.interaction?.onSideSettingClicked(obj?.choiceType)
            }
            3 -> {
                val view = view as DinePaymentStatusFragment
                val obj = obj as ButtonData
                val interaction = view.interaction
                interaction?.handlePaymentAction(obj.clickAction)
            }
            4 -> {
                val view = view as DineCartPaymentFailureUIData?
                val obj = obj as DineSuborderCartFragment
                // The retry lambda runs first. The failure view is hidden afterwards even when the
                // failure data or its lambda is null.
                view?.retryPaymentLambda?.invoke()
                obj.pgFailure.visibility = View.GONE
            }
            5 -> {
                val view = view as CartOfferViewHolder
                val obj = obj as CartOfferAvailableStripData
                view.actionListener.onActionClicked(obj.actionData)
            }
            6 -> {
                val view = view as ItemsCardRVData
                val obj = obj as OrderItemHeaderViewHolder
                // The flag is flipped before the count is chosen. Example with `collapseCount` =
                // 3: collapsed to expanded passes 0, while expanded to collapsed passes 3. A
                // missing collapse config also gives 0.
                view.expanded = !view.expanded
                obj.updateExpanded(view, (if (view.expanded) null else view.cardCollapseConfig?.collapseCount) ?: 0)
            }
            7 -> {
                val view = view as CartRemovableBillItemViewHolder
                val obj = obj as CartRemovableBillItemWithPopupData
                val billItemType = obj.billItemType
                view.listener.showPopup(obj.popupObject, billItemType)
            }
            8 -> {
                val view = view as SearchV14Fragment
                val obj = obj as ActionItemData
                view.searchViewModel.handleClickAction(obj)
            }
            9 -> {
                val view = view as NitroTooltip.NitroTooltipListener?
                val obj = obj as NitroTooltipHelper
                // Both steps are skipped when the listener is null, so the tooltip stays visible
                // in that case.
                if (view != null) {
                    view.dismissTooltip()
                    obj.tooltip?.hide()
                }
            }
            10 -> {
                val view = view as FeedbackRateView
                val obj = obj as FeedbackRateItem
                // The tapped view itself, not the `FeedbackRateView`, gets the scale animation,
                // and the item is rendered right after it is started.
                ViewAnimator2(null).animateScale(clickedView, 0.7f, 0.2f, 0.1f)
                view.renderItem(obj)
            }
            11 -> {
                val view = view as ResPageV2Fragment
                val obj = obj as CustomTagData?
                ResPageV2Fragment.handleClickAction(view, obj?.clickAction, view.activity)
                // Tracking runs even when the tag data is null, in which case null is passed to
                // `trackClick`.
                c_2.g?.trackingProvider?.trackClick(obj)
            }
            12 -> {
                val view = view as HCRewardsFragment
                val obj = obj as HCRewardState1Data
                // The reward action runs only when the fragment is added and its activity is
                // non-null, not finishing and not destroyed. If the fragment is detached or its
                // activity is closing, the branch skips straight to tracking.
                val fragment = if (view.isAdded) view else null
                if (fragment != null) {
                    val activity = fragment.activity
                    // Only act while the hosting activity is still alive
                    if (activity != null && (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null) {
                        val image: ImageData? = obj.image
                        HCRewardsFragment.handleRewardClickAction(view, image?.clickAction)
                    }
                }
                // Tracking is outside the guard above, so the tap is recorded even when no action
                // was handled.
                UiKitUtils.trackEvent(obj.image, "tap", null, null, null)
            }
            13 -> {
                val view = view as HCRoomFragment
                val obj = obj as HCRoomState
                // The safe-call chain passes null when either `centerContainer` or `codeContainer`
                // is missing, and the fragment's handler receives that null.
                HCRoomFragment.handleRoomClickAction(view, obj.centerContainer?.codeContainer?.clickAction)
            }
            14 -> {
                val view = view as ZButtonItemData
                val obj = obj as ZButtonViewHolder
                // Tracking happens before the action check, so buttons without an action are still
                // tracked.
                AtomicInit.provider?.trackingProvider?.trackClick(view)
                view.action?.let { actionData ->
                    val listener = obj.listener
                    if (listener != null) {
                        // The second argument is true only for the `OPEN_O2_MENU` identifier and
                        // false for every other one. Nothing is dispatched when the listener is
                        // null.
                        listener.onActionItemClicked(actionData, view.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU)
                    }
                }
                // A runnable built from the view holder is posted to the button's view with a 100
                // ms delay. It runs after tracking and action dispatch, whether or not an action
                // existed.
                obj.buttonView.postDelayed(androidx.room.s(obj, 18), 100L)
            }
            15 -> {
                val view = view as CrystalType4Holder
                val obj = obj as CrystalSnippetDataType4?
                view.listener.onSnippetClicked(obj)
            }
            16 -> {
                val view = view as CrystalSnippetDataType3
                val obj = obj as CrystalType3Holder
                // The button can opt out of tracking, but the click is still forwarded below
                // either way.
                if (!view.bottomButton.disableClickTracking()) {
                    c_2.g?.trackingProvider?.trackClick(view.bottomButton)
                }
                // The whole snippet data is passed along with the button's click action, so the
                // listener can see which snippet was tapped.
                obj.listener?.onBottomButtonClicked(view.bottomButton.clickAction, view)
            }
            17 -> {
                val view = view as TextBoxSnippet
                val obj = obj as ActionItemData
                view.interaction?.handleClickAction(obj)
            }
            18 -> {
                // A null listener turns the click into a no-op.
                val view = view as TimelineViewHolder.Listener?
                val obj = obj as ButtonData
                view?.onTimelineContainerButtonClicked(obj)
            }
            else -> {
                // Every id outside 0–18, negatives included, lands here, so an unexpected id fails
                // this cast rather than being ignored.
                val view = view as BGLayoutType4Data
                val obj = obj as HorizontalListOverlayViewHolder
                AtomicInit.provider?.trackingProvider?.trackClick(view)
                // Tracking is sent before the interaction is called, and the interaction may be
                // null, in which case only tracking happens.
                obj.interaction?.onBGActionButtonClicked(view.clickAction)
            }
        }
    }
}
