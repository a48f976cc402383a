/*
 * Routes taps from many unrelated screens through one View.OnClickListener, so a single class can
 * be attached wherever a small click handler is needed. Each instance is built with an integer
 * actionId plus two untyped objects, host and payload, and onClick chooses a branch by actionId.
 * Each branch casts host and payload to the types it expects, then forwards to that object's
 * interaction, listener or fragment method, or updates the view itself. The instance holds no
 * state besides these three fields, so the code that creates it must pair each actionId with
 * matching host and payload types.
 */
package com.application.zomato.notification

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripSnippet as CartPromoStripView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ImageTextType38ViewHolder
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.snippets.ZBlockRatingView
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetType29ItemView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentMethodOptionHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption

/**
 * Click listener shared by several screens; [actionId] picks the handler, [host] and [payload] carry what it works on.
 */
class MultiActionClickListener(@JvmField val actionId: Int, @JvmField val host: Any?, @JvmField val payload: Any?) : View.OnClickListener {
    /**
     * Works only by actionId. Most casts are hard casts, so a host or payload of the wrong type
     * throws ClassCastException at click time. Casts to a nullable type let null through to the
     * callee.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            // Reads the checked state from the payload switch, but reports it only when the
            // clicked view is itself a ZSwitch. Clicks from any other view are ignored.
            0 -> {
                val viewHolder = host as NotificationPreferenceViewHolder
                val zSwitch = payload as ZSwitch
                if (view is ZSwitch) {
                    viewHolder.listener?.onToggleChanged(zSwitch.isChecked)
                }
            }
            // Does nothing when the button has no clickAction. Otherwise the action is resolved
            // with the GoldFAQActivity as its context.
            1 -> {
                val buttonData = host as ButtonData
                val activity = payload as GoldFAQActivity
                val clickAction = buttonData.clickAction
                if (clickAction != null) {
                    ActionItemResolver.resolve(clickAction, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
            }
            // Tracks a "tap" event on every click before branching. Action types other than "auth"
            // and "api_call_multi_action" do nothing beyond that tracking.
            2 -> {
                val buttonData = host as ButtonData
                val fragment = payload as ZPLFragment
                UiKitUtils.trackEvent(buttonData, "tap", null, null, null)
                val clickAction = buttonData.clickAction
                // For "auth", a logged-in user whose successAction is "api_call_multi_action"
                // first gets the loading UI, then the API call. A logged-out user is sent to login
                // with the CUSTOM action, and the button stays as it was.
                if (clickAction?.actionType == "auth") {
                    val authActionData = clickAction.actionData as? AuthActionData
                    val successAction = authActionData?.successAction
                    // A logged-in user whose successAction has another type still sees the CTA
                    // text cleared, the loader shown and the button disabled, and no call is made.
                    if (ZUtil.isUserLoggedIn()) {
                        fragment.ctaButton?.text = null
                        fragment.ctaLoader?.visibility = View.VISIBLE
                        fragment.ctaButton?.isClickable = false
                        if (successAction?.actionType == "api_call_multi_action") {
                            val apiCallActionData = fragment.getApiCallAction(successAction).actionData as? ApiCallActionData
                            if (apiCallActionData != null) {
                                fragment.makeApiCall(apiCallActionData)
                            }
                        }
                    } else {
                        ZUtil.openLoginScreen(fragment.context, UserLoggedInAction.CUSTOM)
                    }
                } else if (clickAction?.actionType == "api_call_multi_action") {
                    val apiCallActionData = fragment.getApiCallAction(clickAction).actionData as? ApiCallActionData
                    if (apiCallActionData != null) {
                        fragment.makeApiCall(apiCallActionData)
                    }
                    fragment.ctaButton?.text = null
                    fragment.ctaButton?.isClickable = false
                    fragment.ctaLoader?.visibility = View.VISIBLE
                }
            }
            // Forwards the payload action to the snippet's interaction. If no interaction is set,
            // nothing happens.
            3 -> {
                val snippet = host as InstructionListSnippet
                val actionItemData = payload as ActionItemData
                snippet.interaction?.onInstructionListingBottomButtonClicked(actionItemData)
            }
            4 -> {
                val data = host as CartPromoStripData
                val stripView = payload as CartPromoStripView
                // Only a promo header whose state is "select" reaches the interaction. Any other
                // state, or a null header, makes the tap a no-op.
                if (data.promoHeaderData?.state == "select") {
                    stripView.interaction?.onCartPromoStripClicked(data)
                }
            }
            5 -> {
                val viewHolder = host as ImageTextType38ViewHolder
                // The snippet data may be null and is passed through unchanged.
                val snippetData = payload as ImageTextSnippetDataType38?
                viewHolder.interaction?.onMenuItemDescriptionExpanded(snippetData)
            }
            6 -> {
                val viewHolder = host as CustomisationHeaderViewHolder
                val headerData = payload as MenuCustomisationHeaderData
                // The subtitle is updated before the interaction is notified, so the listener sees
                // the header already showing subtitle1.
                viewHolder.subtitleText.text = headerData.subtitle1
                viewHolder.interaction.onHeaderClicked(headerData)
            }
            // Every path in this branch ends with dismiss(), including when viewModel is null.
            // isCancelled is cleared first on each path.
            7 -> {
                val fragment = host as CartOosRecommendationFragment
                val buttonData = payload as ButtonData?
                fragment.isCancelled = false
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // A button with its own clickAction hands it to the view model through
                    // LiveData and leaves both carts untouched.
                    if (buttonData?.clickAction != null) {
                        viewModel.clickActionLiveData.value = buttonData.clickAction
                    } else {
                        val repo = viewModel.repo
                        val selectedItems = repo.cartRepository.selectedItems
                        // Swap the recommended selections into the main cart
                        for ((key, items) in repo.recommendationCartRepository.selectedItems) {
                            // Example: if the main cart holds key K and the recommendations also
                            // hold K with one item of quantity 3, K's main entry is dropped and
                            // that item is passed to addItem with quantity 3. Keys present only in
                            // the main cart are kept.
                            if (selectedItems.containsKey(key)) {
                                selectedItems.remove(key)
                            }
                            for (item in items) {
                                repo.cartRepository.addItem(item, item.quantity)
                            }
                        }
                        // Runs once, after every recommended key has been merged.
                        repo.cartRepository.refreshCart()
                    }
                }
                fragment.dismiss()
            }
            // Hands the promo straight to the renderer with no null checks.
            8 -> {
                (host as PromoViewRenderer).onPromoClicked(payload as PromoVHData)
            }
            9 -> {
                val viewHolder = host as OrderItemViewHolder
                val cardData = payload as OrderItemCardData
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    // The click reports the order's tab id and the row's position.
                    cardData.tabId
                    // The position is read at click time, so it reflects where the row is now, not
                    // where it was bound. If the holder is no longer attached, RecyclerView
                    // reports NO_POSITION, and that value is passed on unchanged.
                    val adapterPosition = viewHolder.adapterPosition
                    interaction.onOrderItemClicked(cardData.tabId, adapterPosition)
                }
            }
            10 -> {
                // Declared as the base fragment type, so handleClickAction is called through
                // BaseCommonsKitFragment, with the crystal resolver flow and no extra argument.
                val fragment: BaseCommonsKitFragment = host as ReferralScratchCardFragment
                val iconData = payload as IconData
                fragment.handleClickAction(iconData.clickAction, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
            }
            // Replaces the host TextView's text with the payload, for example to show a longer or
            // alternate string when the view is tapped.
            11 -> {
                val textView = host as TextView
                val text = payload as CharSequence
                textView.text = text
            }
            12 -> {
                (host as DiningMapsFragment).onImageDataClicked(payload as ImageData)
            }
            // The listener is required here, so there is no null check. The payload must be a
            // String key.
            13 -> {
                val viewHolder = host as PostViewHolder
                val postKey = payload as String
                viewHolder.listener.onPostKeyClicked(postKey)
            }
            14 -> {
                (host as ZBlockRatingView.ZBlockRatingViewInteraction).onActionItemClicked(payload as ActionItemData)
            }
            // The tracking call comes before the interaction. Either step is skipped, without
            // error, when its receiver is null.
            15 -> {
                val item = host as TagLayoutItemDataType1
                val tagView = payload as TagLayoutType1View
                c_2.g?.getTrackingProvider()?.trackClick(item)
                tagView.interaction?.onTagLayoutType1Clicked(item)
            }
            16 -> {
                val itemView = host as V2ImageTextSnippetType29ItemView
                // Nullable item data is forwarded as is, and the call is skipped when the view has
                // no interaction.
                val itemData = payload as V2ImageTextSnippetDataType29?
                itemView.interaction?.onV2Type29ItemClicked(itemData)
            }
            // Passes the tapped ZTextView together with the holder's current textData, so the
            // callee gets both the view and its bound model.
            17 -> {
                val viewHolder = host as TextSnippetViewHolder
                val textView = payload as ZTextView
                viewHolder.interaction?.onTextClicked(textView, viewHolder.textData)
            }
            else -> {
                // Catches every actionId not matched above, including negative ones. The host may
                // be null, but the payload cast runs before the null check, so it must be a
                // PaymentOption either way.
                val interaction = host as PaymentMethodOptionHolder.Interaction?
                val option = payload as PaymentOption
                if (interaction != null) {
                    // The clicked view must be non-null here, because the !! operator throws if it
                    // is null.
                    interaction.onPaymentOptionClicked(view!!, option)
                }
            }
        }
    }
}
