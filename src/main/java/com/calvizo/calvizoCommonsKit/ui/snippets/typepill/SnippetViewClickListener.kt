/*
 * Routes clicks from many unrelated snippets, view holders and fragments through one
 * View.OnClickListener. The integer clickType decides which types target and payload are cast to
 * and which callback receives the payload. Each branch casts, then forwards to the target's
 * interaction or listener. Callers must pair each clickType with matching objects, because a
 * mismatch throws ClassCastException at click time.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemsViewHolder
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.LocationSearchViewHolder
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetType24Adapter
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import com.zomato.walletkit.wallet.utils.resolveAction

// Shared click listener; clickType selects how target and payload are interpreted.
class SnippetViewClickListener(
    val clickType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    /**
     * Only the ticket branch reads the view argument; every other branch works only from the
     * target and payload captured at construction.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            // TYPE_PILL
            0 -> {
                // Target is cast as nullable, so a null target skips the callback, but payload
                // must be a non-null TypePillSnippetView or the cast throws.
                val viewHolder = target as TypePillSnippetView.Interaction?
                val presenterData = payload as TypePillSnippetView
                viewHolder?.onTypePillClicked(presenterData.currentData)
            }

            // BUTTON
            1 -> {
                val viewHolder = target as MenuButtonViewHolder
                val buttonData = payload as ButtonData
                viewHolder.itemClickListener?.onButtonClicked(buttonData)
            }

            // CART ITEM
            2 -> {
                val viewHolderData = target as CartOrderItemsData
                val viewHolder = payload as CartOrderItemsViewHolder
                // The toggle must come before the icon lookup because both the icon and the
                // callback read the new state. If expanded was false it becomes true, which gives
                // the up triangle and onExpandStateChanged(true).
                viewHolderData.setExpanded(!viewHolderData.getExpanded())
                val iconText = ResourceUtils.getString(
                    if (viewHolderData.getExpanded()) R.string.icon_font_up_triangle else R.string.icon_font_down_triangle
                )
                viewHolder.expandIcon.setText(iconText)
                viewHolder.interaction?.onExpandStateChanged(viewHolderData.getExpanded())
            }

            // MESSAGE FEEDBACK
            3 -> {
                val fragment = target as MessageFeedbackFragment
                val button = payload as ButtonData
                fragment.onClickAction(button.clickAction)
            }

            // LOCATION SEARCH VIEW HOLDER
            4 -> {
                val viewHolder = target as LocationSearchViewHolder
                val data = payload as LocationSearchViewData
                viewHolder.interaction?.onLocationSearchClicked(data)
            }

            // LOCATION SEARCH VIEWMODEL
            5 -> {
                val item = (target as LocationItemVM).locationItemData
                val dataData = payload as LocationSearchAdapter
                // The item is forwarded only when zomatoLocation and identifier are both set and
                // delivers is true. If any check fails, location stays null and the click is
                // ignored.
                val location = if (item.zomatoLocation == null) null else {
                    if (item.identifier == null) null else {
                        item.takeIf { it.delivers }
                    }
                }
                location?.let {
                    // identifier was checked for null just above, so this assertion passes it on
                    // as a non-null value.
                    dataData.interaction?.onLocationItemClicked(it, it.identifier!!)
                }
            }

            // CAROUSEL GALLERY ITEM
            6 -> {
                val viewHolder = target as CarouselGalleryItemHolder
                val item = payload as ZCarouselGalleryRvDataItem
                viewHolder.listener?.onCarouselGalleryItemClicked(item)
            }

            // TYPE24 SNIPPET DISMISS
            7 -> {
                val viewHolder = target as ImageTextSnippetType24Adapter.ViewHolder
                val crossIconSnippet = payload as ImageTextSnippetDataType24
                viewHolder.interaction?.onSnippetDismissed(crossIconSnippet)
            }

            // TICKET SNIPPET TYPE 5
            8 -> {
                val viewHolder = target as ZTicketSnippetType5.Interaction?
                val item = payload as ZTicketSnippetType5
                // view is asserted non-null here, so a direct onClick(null) throws in this branch.
                // Missing ticket data only yields null id and icon arguments.
                viewHolder?.onTicketSnippetType5RightIconClicked(
                    item.ticketSnippetType5Data?.id,
                    view!!,
                    item.ticketSnippetType5Data?.rightContainerData?.iconData
                )
            }


            else -> {
                // Every clickType outside 0 to 8 lands here, so target must be a
                // ZWalletDashboardFragment and payload a ButtonData.
                val fragment = target as ZWalletDashboardFragment
                val payloadButtonData = payload as ButtonData
                val clickAction = payloadButtonData.clickAction
                // The action is resolved only while the fragment is attached and its activity
                // exists and is neither finishing nor destroyed, and only when clickAction is
                // non-null. In every other case the click does nothing.
                if (fragment.isAdded) {
                    val activity = (fragment.activity)
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        if (clickAction != null) {
                            resolveAction(
                                activity,
                                clickAction
                            )
                        }
                    }
                }
            }
        }
    }
}
