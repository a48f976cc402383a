/*
 * Routes one click to one of many handlers, chosen by an integer code fixed at construction. Each
 * code expects a specific pair of target and payload types. onClick casts both and forwards the
 * click to a listener, a navigation call or a tracking call. The three constructor values are the
 * only state, so an instance dispatches the same way on every click. Any code outside 0 to 17
 * falls through to the banner handler.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.order.ordersummary.BillInfoPopUpItem
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsKitHolder
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.chatsdk.chatuikit.atoms.ChatDateRangePicker
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.snippets.ChatInputAttachmentView
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionHandler
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType3
import com.zomato.ui.atomiclib.snippets.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutType3Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextType45Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3Snippet
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippet
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.banner.BannerSnippet
import androidx.compose.foundation.text.selection.c_2

/**
 * target and payload must match the types the chosen branch casts to with as; a wrong pairing
 * throws ClassCastException at click time, not at construction.
 */
class OrderRefundClickListener(
    val clickActionType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(clickActionType) {
            // A null listener skips the call, while a null rightIcon still calls the listener,
            // with a null click action.
            0 -> {
                (target as TimelineType2VH).listener?.onTimelineFooterRightIconClicked(
                    (payload as FooterContainer).rightIcon?.clickAction
                )
            }
            1 -> { // cartTip snippet
                (target as CartTipSnippetData).apply tipData@{
                    // The total is set to NaN before the snippet is updated, so the snippet and
                    // the reset listener both see the cleared total.
                    total = Double.NaN
                    (payload as CartTipSnippet).apply {
                        updateTipData(this@tipData)
                        // The listener is notified only after updateTipData, so it observes the
                        // already-updated snippet.
                        listener?.onResetClick(this@tipData)
                    }
                }
            }
            // A null target makes this a no-op. The footer snippet's own listener is handed to the
            // target rather than invoked here.
            2 -> {
                (target as FooterSnippet.FooterListener?)?.onFooterClicked((payload as FooterSnippet).listener)
            }
            // If the snippet's callbacks are null, the nullable cast yields null and no bill item
            // click is reported.
            3 -> { // billInfo snippet
                ((target as BillInfoSnippet).callbacks as BillInfoPopUpItem?)?.onBillItemClicked((payload as BillItemData).billItemType)
            }
            4 -> { // cart item free dish button
                (target as CartItemViewHolder).listener?.onClickChangeFreeDishButton(
                    (payload as ButtonData).clickAction
                )
            }
            5 -> { // backed-up active order
                // These bare casts smart-cast target and payload for the rest of the branch.
                target as ActiveOrderTable
                payload as BackUpActiveOrderDBWrapper
                // Non-null data opens the order itself. Otherwise the user is sent to delivery
                // support chat for the same order id.
                if (target.data != null) {
                    with(CommonsKitHolder){
                        // For orderId 42 the deeplink becomes the prefix followed by 42. The
                        // application context is used, not the payload's context directly.
                        communicator.openDeeplink(payload.context.applicationContext, "foodapp://t/" + target.orderId)
                    }
                    // Each outcome records its own event name with the order id and two empty
                    // strings, so the two paths can be told apart in tracking.
                    AeroBarTrackingHelper.trackAeroBarEvent(
                        "order_clicked_from_error_page",
                        target.orderId, "", ""
                    )
                } else {
                    with(CommonsKitHolder) {
                        communicator.openDeeplink(
                            payload.context.applicationContext, "foodapp://chat?service_type=delivery&tab_id=" + target.orderId
                        )
                    }
                    AeroBarTrackingHelper.trackAeroBarEvent(
                        "support_clicked_from_error_page",
                        target.orderId, "", ""
                    )
                }
            }
            6 -> { // headerSnippet type1
                // A null target skips performAction, but the click is still tracked below.
                target as ActionHandler?
                payload as HeaderSnippetType1Data
                target?.performAction(payload.bottomButton?.clickAction)
                // Tracking runs only when every call in the chain before it returns non-null.
                c_2.g?.getTrackingProvider()?.trackClick(payload.bottomButton)
            }
            7 -> { // zStory type3
                (target as ZStoryFragmentType3).resolveClickAction(
                    (payload as ZStoryType3Data).topContainer.clickAction,
                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                    null
                )
                // payload is cast again to the same type, because the earlier cast was not kept in
                // a variable.
                c_2.g?.getTrackingProvider()?.trackClick(
                    (payload as ZStoryType3Data).topContainer
                )
            }
            // The listener is called only when the picker's view data and its id are both
            // non-null, and only if payload is a non-null listener.
            8 -> { // chat date range picker
                (target as ChatDateRangePicker).viewData?.id?.let {
                    (payload as ChatDateRangePicker.ChatDateRangePickerListener?)?.onDateRangePickerClicked(it)
                }
            }
            9 -> { // chat input attachment icon
                (payload as ChatInputAttachmentView).apply {
                    (target as AttachmentIconData).iconType?.let {
                        // A null iconType or a null listener means no callback fires.
                        listener?.onAttachmentIconClicked(it)
                    }
                }
            }
            10 -> { // crystal header
                (target as CrystalFragmentV2).trackSwitcherClick((payload as HeaderData))
            }
            11 -> { // hand cricket tooltip
                (target as HCGamePlayFragment).handleClickAction(
                    (payload as TooltipDataType3).bottomImage2Data?.clickAction
                )
            }
            12 -> { // restaurant post
                (target as PostViewHolder).apply {
                    // The payload must be the post key string. The listener is accessed without a
                    // null check.
                    payload as String
                    listener.onPostKeyClicked(payload)
                }
            }
            // A null payload is passed through to the listener as is.
            13 -> { // radio button
                (target as RadioButton3Snippet).listener?.onRadioButtonSnippet3ButtonClicked(
                    payload as ZRadioButton3Data?
                )
            }
            14 -> { // crystal snippet left image
                (target as CrystalSnippetV2Type1).listener?.onLeftImageClicked((payload as CrystalSnippetDataType1?))
            }
            15 -> { // tag layout type3
                (target as TagLayoutType3Snippet).apply {
                    listener?.onTagLayoutType3ActionClicked(payload as TagLayoutItemDataType3?)
                }
            }

            16 -> { // v2 image text snippet type 45
                val headerData = target as V2ImageTextSnippetDataType45.TopContainer
                (payload as V2ImageTextType45Snippet).apply {
                    // Tracking can be switched off per header, but the listener below is notified
                    // either way.
                    if (!headerData.disableClickTracking()) {
                        c_2.g?.getTrackingProvider()?.trackClick(headerData)
                    }
                    // The snippet's own data is passed here, not the header container used for
                    // tracking.
                    listener?.onZV2ImageTextSnippetType45Clicked(data)
                }
            }

            17 -> { // info rail type3
                (payload as InfoRailType3Snippet).apply {
                    // The click is tracked before the listener acts on the rail's click action.
                    c_2.g?.getTrackingProvider()?.trackClick((target as InfoRailType3))
                    listener?.onInfoRailType3Clicked((target as InfoRailType3).clickAction,
                            (target as InfoRailType3))
                }
            }
            else -> { // payment banner
                (target as BannerSnippet.BannerListener?)?.onBannerClicked(payload as BannerData)
            }
        }
    }
}
