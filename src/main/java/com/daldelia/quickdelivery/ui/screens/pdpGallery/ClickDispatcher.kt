/*
 * Routes a click on any view it is attached to into one of many unrelated screen handlers, picked
 * by the integer kind given at construction. Each kind fixes the runtime types that target and
 * payload must have. onClick casts them and forwards the click to the matching view holder,
 * fragment, interaction or static helper, so a dispatcher built with a kind and objects that do
 * not match throws ClassCastException when clicked. ImageThumbnailAdapter builds it with kind 0 to
 * move its thumbnail selection.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.library.zomato.ordering.data.ShowSimilarResMenuConfig
import com.library.zomato.ordering.menucart.helpers.MenuTrackingHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.commons.helpers.ListUtils
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.search.recyclerview.views.LocationMenuItemClickListener
import com.zomato.library.locations.search.recyclerview.views.LocationSearchItemView
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.ReviewFeedViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType3
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2Holder
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.ImageTextData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseVH
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextType36Holder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/**
 * kind picks the branch in onClick, and target and payload are the two objects that branch casts
 * and uses; v, the clicked view, is read only by kind 5 and the fallback branch.
 */
class ClickDispatcher(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 expects the adapter as target and the clicked thumbnail holder as
                // payload.
                val adapter = target as ImageThumbnailAdapter
                val holder = payload as ImageThumbnailAdapter.ThumbnailViewHolder
                // The listener is told the clicked position before the selection moves, so while
                // this call runs selectedPosition still holds the old value.
                adapter.listener.onThumbnailClicked(holder.adapterPosition)
                val pos = holder.adapterPosition
                // Rebinding the old and then the new position swaps the borders: with 2 selected
                // and 5 clicked, item 2 rebinds grey and item 5 rebinds green.
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.selectedPosition = pos
                adapter.notifyItemChanged(pos)
                return
            }
            1 -> {
                val viewHolder = target as CartItemViewHolder
                val cartOrderItemData = payload as CartOrderItemData
                // Nothing happens if the holder has no interaction set; the false argument is
                // passed through unchanged.
                viewHolder.interaction?.onClickEditCustomizations(
                    cartOrderItemData.orderItem,
                    viewHolder.getEditCustomizationsSource(),
                    false
                )
                return
            }
            2 -> {
                val showSimilarResMenuConfig = target as ShowSimilarResMenuConfig
                val fragment = payload as MenuFragment
                // The config's own action, if any, runs before the fragment's show-similar
                // callback and the tracking call.
                val buttonClickAction = showSimilarResMenuConfig.buttonClickAction
                if (buttonClickAction != null) {
                    fragment.handleActionItem(buttonClickAction)
                }
                MenuFragment.onShowSimilarResMenuClicked(fragment)
                val resId = fragment.viewModel?.getMenuRepo()?.resId
                val fabText = fragment.getContainerView()?.findViewById<ZTextView>(R.id.fab3_text_view)
                // A hidden fab label means the fab is collapsed
                val isCollapsed = fabText != null && fabText.visibility != View.VISIBLE
                // If the fab label cannot be found, the click is tracked as "Expanded". It is
                // tracked as "Collapsed" only when the label exists and is not VISIBLE.
                MenuTrackingHelper.trackSimilarResMenuButtonClick(resId, if (isCollapsed) "Collapsed" else "Expanded")
                // After the click, the similar-restaurant menu is hidden both on this fragment and
                // through the MenuTabFragment flag.
                fragment.similarResMenuVisible = false
                fragment.updateSimilarResMenuViews()
                MenuTabFragment.showSimilarResMenuOnTab = false
                return
            }
            3 -> {
                val fragment = target as DiningMapsFragment
                // The image data may be null, and it is forwarded to the fragment as it is.
                val imageData = payload as ImageData?
                fragment.onImageDataClicked(imageData)
                return
            }
            4 -> {
                val fragment = target as HCGamePlayFragment
                val tooltipData = payload as TooltipDataType3
                // Only the tooltip's first bottom image's click action is used, and it is passed
                // as null when that image or its action is absent.
                fragment.handleClickAction(tooltipData.bottomImage1Data?.clickAction)
                return
            }
            5 -> {
                val context = target as Context
                val itemView = payload as LocationSearchItemView
                // The popup is anchored to the clicked view, so v must not be null for this kind.
                val popupMenu = PopupMenu(context, v, Gravity.END)
                // The inflated resource items come first, and one item per action is appended
                // after them.
                popupMenu.inflate(R.menu.account_page_address_options)
                val actionsList = itemView.locationItemData?.actionsList
                if (actionsList != null) {
                    val menu = popupMenu.menu
                    val size = actionsList.size
                    for (i in 0 until size) {
                        val buttonData = ListUtils.safeGet(i, actionsList)
                        // Each appended item gets its index in actionsList as its item id, so a
                        // chosen item maps back to that index. A null entry from safeGet gives an
                        // item with null text.
                        menu.add(0, i, 0, buttonData?.text)
                    }
                }
                // Clicks on the popup's items are handled by LocationMenuItemClickListener with
                // the same item view and context.
                popupMenu.setOnMenuItemClickListener(LocationMenuItemClickListener(itemView, context))
                popupMenu.show()
                return
            }
            6 -> {
                val viewHolder = target as PostViewHolder
                val actionItemData = payload as ActionItemData
                // interaction is called without a null check here, unlike most other branches.
                viewHolder.interaction.onRatingInfoClicked(actionItemData)
                return
            }
            7 -> {
                val buttonData = target as ButtonData
                val activity = payload as ReviewActivity
                // The click is tracked through the provider from c_2.g before the action is handed
                // to the restaurant kit communicator with this activity.
                c_2.g?.getTrackingProvider()?.trackClick(buttonData)
                RestaurantKitInitialiser.communicator.handleClickAction(activity, buttonData.clickAction, null)
                return
            }
            8 -> {
                val viewHolder = target as ReviewFeedViewHolder
                val actionItemData = payload as ActionItemData
                // Sends the holder's current snippet data along with the action, or null if the
                // holder has no view model.
                viewHolder.interaction?.onFeedSnippetType3PersonDetailsClicked(
                    actionItemData,
                    viewHolder.viewModel?.snippetData
                )
                return
            }
            9 -> {
                val actionData = target as AddBottomViewActionData
                val viewHolder = payload as AddRatingSnippetType2Holder
                val clickAction = actionData.buttonData?.clickAction
                // Without a click action, this kind neither notifies the holder nor tracks the
                // click.
                if (clickAction != null) {
                    viewHolder.interaction?.onAddRatingSnippetType2BottomButtonClicked(clickAction)
                    AtomicInit.providerHolder?.getTrackingProvider()?.trackClick(actionData.buttonData)
                }
                return
            }
            10 -> {
                // Both values are cast as nullable and passed to the static handler, so null
                // target or payload does not throw here.
                MastHeadBaseVH.handleImageTextClick(target as MastHeadBaseVH?, payload as ImageTextData?)
                return
            }
            11 -> {
                val viewHolder = target as ImageTextType36Holder
                // The snippet data may be null and is forwarded to the holder's interaction
                // unchanged.
                val snippetData = payload as ImageTextSnippetDataType36?
                viewHolder.interaction?.onMenuItemDescriptionExpanded(snippetData)
                return
            }
            12 -> {
                val viewHolder = target as TextViewHolder
                val textView = payload as ZTextView
                // Passes the holder's currently bound data along with the clicked text view.
                viewHolder.interaction?.onTextClicked(textView, viewHolder.currentData)
                return
            }
            else -> {
                // Every kind not matched above lands here, so an unexpected kind is treated as a
                // payment-option click. A null interaction makes it a no-op, but a null v throws.
                val interaction = target as PaymentMethodOptionHolder.Interaction?
                val paymentOption = payload as PaymentOption
                interaction?.onPaymentOptionClicked(v!!, paymentOption)
                return
            }
        }
    }
}
