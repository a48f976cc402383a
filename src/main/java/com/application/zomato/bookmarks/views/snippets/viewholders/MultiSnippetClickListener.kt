/*
 * Routes a view click to one of ten handlers, picked by eventType 0 to 8, with every other value
 * falling to the ticket snippet case. Each branch force-casts data and holder to its own pair of
 * types, and the roles differ between branches: sometimes data is the view or screen and holder
 * the model, sometimes the reverse. A mismatched pair throws on click rather than at construction,
 * and so does a null given to a non-nullable cast. The bookmark branches track before acting, so
 * tracking fires only when there is an action to hand on.
 */
package com.application.zomato.bookmarks.views.snippets.viewholders

import android.view.View
import com.application.zomato.bookmarks.BookmarkTrackingHelper
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.user.bookmarks.BookmarksButtonData
import com.application.zomato.user.bookmarks.BookmarksClickActionHandler
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.crystalrevolution.jumbo.CrystalJumboTracker
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1View
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartClickableBillItemVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData
import com.zomato.chatsdk.chatuikit.snippets.ChatInputSnippet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5

/** Click listener that dispatches on [eventType] to one of several snippet click handlers,
    using [data] and [holder] as that handler's arguments.
 */
class MultiSnippetClickListener : View.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed at construction.
     */
    val eventType: Int
    val data: Any?
    val holder: Any?

    constructor(eventType: Int, data: Any?, holder: Any?) {
        this.eventType = eventType
        this.data = data
        this.holder = holder
    }

    override fun onClick(v: View?) {
        when (eventType) {
            0 -> {
                val dataCasted = data as BookmarkCollectionActionSnippetData
                val holderCasted = holder as BookmarkCollectionActionViewHolder
                // With no action item nothing is tracked and the listener is not called.
                dataCasted.actionItemData?.let { action ->
                    BookmarkTrackingHelper.trackActionItemClick(action.actionData)
                    holderCasted.listener?.onActionItemClicked(action)
                }
            }
            1 -> {
                val dataCasted = data as BookmarksClickActionHandler
                val holderCasted = holder as BookmarksButtonData
                // Without a click action the button click is neither tracked nor handled.
                if (holderCasted.clickAction != null) {
                    BookmarkTrackingHelper.trackButtonClick(holderCasted)
                    dataCasted.handleClickAction(holderCasted.clickAction)
                }
            }
            2 -> {
                val dataCasted = data as ZDineCheckoutBillItemType1View
                val holderCasted = holder as ZDineCheckoutBillItemType1Data
                // Passes the second button's click action, which may be null, along with the whole
                // item data.
                dataCasted.interaction?.onBillItemButtonClicked(holderCasted.buttonTwoData?.clickAction, holderCasted)
            }
            3 -> {
                val dataCasted = data as ItemCookingInstructionVH
                // Nullable, so a missing instruction text still reaches the static click handler.
                val holderCasted = holder as TextData?
                ItemCookingInstructionVH.onInstructionTextClicked(dataCasted, holderCasted)
            }
            4 -> {
                val dataCasted = data as CartClickableBillItemVH
                val holderCasted = holder as CartClickableBillItemData
                // Forwards the item's title, type and popup data; nothing happens when the view
                // holder has no interaction.
                dataCasted.interaction?.onBillItemClicked(holderCasted.title, holderCasted.billItemType, holderCasted.popupData)
            }
            5 -> {
                val dataCasted = data as CartItemViewHolder
                val holderCasted = holder as ImageData
                dataCasted.interaction?.onImageInstructionClicked(holderCasted)
            }
            6 -> {
                val dataCasted = data as OrderSummaryActivity
                val holderCasted = holder as ActionItemData?
                OrderSummaryActivity.trackClick(dataCasted.orderId, dataCasted.resId, "support")
                CrystalJumboTracker.trackEvent(
                    dataCasted.tabId,
                    dataCasted.orderId,
                    dataCasted.resId,
                    dataCasted.orderStatus,
                    dataCasted.orderSubStatus,
                    dataCasted.businessType,
                    "Order Details",
                    "",
                    "",
                    ""
                )
                // A supplied action item is resolved with the crystal action-item flow type;
                // without one the click falls back to opening chat for this order.
                if (holderCasted != null) {
                    ActionItemResolver.resolve(
                        holderCasted,
                        dataCasted,
                        flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                    )
                } else {
                    UnifiedChatHelper.openChat(dataCasted, null, "order_summary", dataCasted.orderId)
                }
            }
            7 -> {
                val dataCasted = data as ChatInputSnippet
                val holderCasted = holder as AttachmentIconData
                // A soft cast: when the interaction is not a ChatInputInteraction, the click does
                // nothing.
                val actionTap = dataCasted.interaction as? ChatInputSnippet.ChatInputInteraction
                actionTap?.onAttachmentIconClicked(
                    holderCasted.iconType,
                    dataCasted.inputTextField?.text?.toString()?.trim() ?: "",
                    dataCasted.replyData
                )
            }
            8 -> {
                val dataCasted = data as InfoRailType4Data?
                val holderCasted = holder as InfoRailType4View
                // Only non-null data that has a click action reaches the interaction.
                if (dataCasted != null) {
                    val clickAction = dataCasted.clickAction
                    if (clickAction != null) {
                        holderCasted.interaction.onInfoRailType4Clicked(clickAction)
                    }
                }
            }
            else -> {
                // Default branch for every eventType not listed above; with a null interaction the
                // click is ignored.
                val dataCasted = data as ZTicketSnippetType5.Interaction?
                val holderCasted = holder as ZTicketSnippetType5
                // Passes the bottom container button's click action, which is null if any link in
                // that chain is null.
                dataCasted?.onTicketSnippetType5BottomContainerButtonClicked(
                    holderCasted.ticketSnippetType5Data?.bottomContainerData?.buttonData?.clickAction
                )
            }
        }
    }
}
