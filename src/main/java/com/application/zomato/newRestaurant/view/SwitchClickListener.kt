/*
 * Routes a single View click to one of many behaviours chosen by an integer code, so one listener
 * class can serve many screens, snippets and view holders. Each instance captures two untyped
 * objects, host and data, and onClick casts them to the concrete types the selected branch
 * expects. The branch then forwards to an interaction callback, resolves a click action against a
 * live activity, logs tracking, or changes and rebinds UI state. The caller must pair the code
 * with objects of the matching types, because a mismatch only fails with a ClassCastException when
 * the view is tapped, not when the listener is built. Codes 0 to 24 have their own branches, and
 * every other value, including negative ones, falls through to the payment-option branch.
 */
package com.application.zomato.newRestaurant.view

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripSnippet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.deprecated.billInfo.BillInfoSnippet
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.library.zomato.ordering.order.ordersummary.BillInfoPopUpItem
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.utils.CtaGlowHelper
import com.zomato.android.zmediakit.photos.photos.listeners.PhotoListener
import com.zomato.android.zmediakit.photos.photos.view.PhotoActivity
import com.zomato.android.zmediakit.photos.photos.view.PhotoViewHost
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoViewModelHolder
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Snippet
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselSnippetType
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.ImageTextType28Renderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.BlockContainerData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextParentViewHolder
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.walletkit.wallet.utils.resolveAction
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionSnippet

/**
 * Shared click listener; [clickType] selects which of the handlers below runs
 * with the two captured objects.
 */
class SwitchClickListener(
    @JvmField val clickType: Int,
    @JvmField val host: Any?,
    @JvmField val data: Any?
) : View.OnClickListener {

    /**
     * Builds a code 5 listener with the arguments placed in swapped order: the action item is
     * stored as host and the view holder as data, which matches how branch 5 reads them back.
     */
    constructor(customisationHeaderViewHolder: CustomisationHeaderViewHolder?, actionItemData: ActionItemData?) :
        this(5, actionItemData, customisationHeaderViewHolder)

    /**
     * No branch reads the tapped view. Every input comes from the captured host and data, and
     * branch 17 passes the search bar's own layout in place of the tapped view.
     */
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val actionItemData = host as ActionItemData
                val resMenuCartActivity = data as ResMenuCartActivity
                val offersBottomSheetData = actionItemData.actionData as? OffersBottomSheetData
                // A missing offers payload or id list counts as zero offers. For example, a null
                // list logs offerCount "0" and hasNoOffers "true", while a list of three ids logs
                // "3" and "false".
                val size = offersBottomSheetData?.offerIdList?.size ?: 0
                val resMenuInitModel = resMenuCartActivity.resMenuInitModel
                // Calling toString on a nullable id gives the text "null" when the init model or
                // its resId is absent, so the event is still sent with that text as its first
                // value.
                val resId = resMenuInitModel?.resId.toString()
                val offerCount = size.toString()
                val hasNoOffers = (size == 0).toString()
                // The event is built and logged before the fragment lookup, so the tap is recorded
                // even when no menu fragment is available to handle it.
                val jumboEventBuilder = TablesTracker.JumboEventBuilder()
                jumboEventBuilder.eventName = "O2MenuOfferButtonTapped"
                jumboEventBuilder.firstValue = resId
                jumboEventBuilder.secondValue = offerCount
                jumboEventBuilder.thirdValue = hasNoOffers
                jumboEventBuilder.fourthValue = "header"
                Jumbo.logEvent(jumboEventBuilder.build())
                val menuFragment = resMenuCartActivity.getMenuFragment()
                // Without a menu fragment the tap is tracked but has no visible effect.
                if (menuFragment != null) {
                    menuFragment.onOffersButtonClicked(actionItemData)
                }
            }
            1 -> {
                val cartPromoStripData = host as CartPromoStripData
                val cartPromoStripSnippet = data as CartPromoStripSnippet
                // Any missing link in this chain, whether the header, the button or its action,
                // yields null and so sends the tap to the remove callback below.
                val clickAction = cartPromoStripData.promoHeaderData?.button?.clickAction
                // A header button with a click action opens the strip, otherwise the tap removes the promo
                if (clickAction != null) {
                    cartPromoStripSnippet.interaction?.onCartPromoStripClicked(cartPromoStripData)
                } else {
                    cartPromoStripSnippet.interaction?.onPromoRemoveClicked(cartPromoStripData)
                }
            }
            2 -> {
                val billInfoSnippet = host as BillInfoSnippet
                val billItemData = data as BillItemData
                val interaction = billInfoSnippet.callbacks
                // The callbacks object is cast to BillInfoPopUpItem, so any other implementation
                // set on the snippet throws here. A null callbacks object skips the click.
                if (interaction != null) {
                    (interaction as BillInfoPopUpItem).onBillItemClicked(billItemData.billItemType)
                }
            }
            3 -> {
                val dineHistoryOrderActivity = host as DineHistoryOrderActivity
                val buttonData = data as ButtonData
                // The click is only resolved against an activity that is neither finishing nor
                // destroyed. Otherwise the tap is dropped silently, even when the button carries
                // an action.
                val activity: Activity? =
                    if (!dineHistoryOrderActivity.isFinishing and !dineHistoryOrderActivity.isDestroyed) dineHistoryOrderActivity else null
                if (activity != null) {
                    val clickAction = buttonData.clickAction
                    if (clickAction != null) {
                        // The flow type tags this resolution as coming from the action-item
                        // resolver path.
                        ActionItemResolver.resolve(clickAction, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                    }
                }
            }
            4 -> {
                val newCartButton = host as NewCartButton
                val clickListener = data as NewCartButton.NewCartButtonClickListener
                // A visible loader means a cart request is already running, so the tap is ignored
                // completely, including glow tracking and the listener callback.
                if (newCartButton.binding.loader.visibility != View.VISIBLE) {
                    val glowStartTime = newCartButton.glowStartTime
                    // A start time of 0 marks that no glow is pending. Because the first
                    // qualifying tap resets it to 0 just below, the GlowTap event is logged at
                    // most once per glow.
                    if (glowStartTime != 0L && CtaGlowHelper.isWithinGlowWindow(glowStartTime)) {
                        newCartButton.glowStartTime = 0L
                        val placeOrderText = newCartButton.cartButtonData?.cartButtonCheckoutData?.placeOrderText
                        CtaGlowHelper.trackEvent(
                            "GlowTap", "cart_checkout_button", placeOrderText,
                            CtaGlowHelper.glowVariant.toString(), CtaGlowHelper.glowDuration.toString()
                        )
                    }
                    // This runs on every accepted tap, whether or not it fell inside the glow
                    // window or was tracked.
                    CtaGlowHelper.handleGlowTap(newCartButton.glowData, "cart_checkout_button")
                    // The listener receives the button's state, data and checkout params as they
                    // are at tap time, so changes made before the tap are reflected.
                    clickListener.onCartButtonClicked(newCartButton.buttonState, newCartButton.cartButtonData, newCartButton.checkoutParams)
                }
            }
            5 -> {
                val customisationHeaderViewHolder = data as CustomisationHeaderViewHolder
                val restaurantCardClickAction = host as ActionItemData
                // Both casts are non-null, so a listener built through the secondary constructor
                // with null arguments throws here.
                customisationHeaderViewHolder.interaction.onRestaurantCardClicked(restaurantCardClickAction)
            }
            // Nullable casts let a null fragment or button reach the static helper unchanged.
            6 -> MenuFragment.onMenuButtonClicked(host as MenuFragment?, data as MenuButton?)
            7 -> {
                val promoViewRenderer = host as PromoViewRenderer
                // The data may be null, and the renderer receives it as null.
                val promoVHData = data as PromoVHData?
                promoViewRenderer.onPromoClicked(promoVHData)
            }
            8 -> {
                val orderItemViewHolder = host as OrderItemViewHolder
                val orderItemCardData = data as OrderItemCardData
                // adapterPosition is read at tap time. For a holder no longer bound in a
                // RecyclerView it is RecyclerView.NO_POSITION, which is -1.
                orderItemViewHolder.interaction.onOrderItemClicked(orderItemCardData.tabId, orderItemViewHolder.adapterPosition)
            }
            9 -> {
                val genericListingFragment = host as GenericListingFragment
                val buttonData = data as ButtonData
                val genericListingLogic = genericListingFragment.genericListingLogic
                // If the fragment has no listing logic, the button's action is dropped.
                if (genericListingLogic != null) {
                    genericListingLogic.handleClickAction(buttonData.clickAction)
                }
            }
            10 -> {
                // A null listener makes the tap a no-op, and the photo activity is left open.
                val photoListener = host as PhotoListener?
                val photoActivity = data as PhotoActivity
                if (photoListener != null) {
                    val selectedId = photoActivity.photoActionItemData?.id
                    // The listener must also be a PhotoViewModelHolder, and the view model's host
                    // must be a PhotoViewHost, or one of these casts throws.
                    val photoViewModel = (photoListener as PhotoViewModelHolder).viewModel
                    val selectionData = photoViewModel.selectionData
                    // The selected id is stored before the change notification below, so observers
                    // read the new value. It may be null when the activity has no action item
                    // data. The host activity is finished only after that.
                    selectionData.selectedId = selectedId
                    selectionData.notifyChange(4)
                    (photoViewModel.viewHost as PhotoViewHost).activity.finish()
                }
            }
            11 -> {
                val iconData = host as IconData
                // The fragment's activity may be null when the fragment is detached, and the
                // helper receives it as is.
                val fragment: Fragment = data as ExperiencePageFragment
                // Impression tracking runs before the action is handled. If any link in this
                // safe-call chain is null, tracking is skipped and the action still proceeds.
                androidx.compose.foundation.text.selection.c_2.g?.trackingProvider()?.trackImpression(iconData)
                ExperiencePageFragment.handleActionItemClick(iconData.clickAction, fragment.activity)
            }
            12 -> {
                val diningMapsFragment = host as DiningMapsFragment
                // A null image is passed on to the fragment unchanged.
                val imageData = data as ImageData?
                diningMapsFragment.onImageDataClicked(imageData)
            }
            13 -> {
                val resPageV2Fragment = host as ResPageV2Fragment
                val blockContainerData = data as BlockContainerData
                // The action is handled first, and then an impression and a click are both tracked
                // for the same block data.
                ResPageV2Fragment.handleClickAction(resPageV2Fragment, blockContainerData.clickAction, resPageV2Fragment.activity)
                androidx.compose.foundation.text.selection.c_2.g?.trackingProvider()?.trackImpression(blockContainerData)
                androidx.compose.foundation.text.selection.c_2.g?.trackingProvider()?.trackClick(blockContainerData)
            }
            14 -> {
                val bottomContainerData = host as BottomContainerData
                val zPayDiningStatusFragment = data as ZPayDiningStatusFragment
                // The image impression is tracked even when the fragment has no interaction to
                // handle the action.
                androidx.compose.foundation.text.selection.c_2.g?.trackingProvider()?.trackImpression(bottomContainerData.image)
                val interaction = zPayDiningStatusFragment.interaction
                if (interaction != null) {
                    // A missing image yields a null click action, which is still forwarded
                    // together with a null second argument.
                    interaction.handleClickAction(bottomContainerData.image?.clickAction, null)
                }
            }
            15 -> {
                val deliveryOrderItemData = host as DeliveryOrderItemData
                val writeReviewV2Snippet = data as WriteReviewV2Snippet
                // The safe cast means that a missing click action, or action data of any other
                // type, ends the tap here.
                val ratingClickActionData = deliveryOrderItemData.clickAction?.actionData as? CrystalDeliveryRatingClickActionData
                if (ratingClickActionData != null) {
                    val tabId = ratingClickActionData.tabId
                    // Only rating actions that point at a tab are forwarded
                    if (tabId != null && tabId.length > 0) {
                        writeReviewV2Snippet.interaction?.onDeliveryItemClicked(deliveryOrderItemData)
                    }
                }
            }
            16 -> {
                val reviewActivity = host as ReviewActivity
                val buttonData = data as ButtonData
                val communicator = androidx.appcompat.widget.n.f
                // If the value read above is null, the review button does nothing.
                if (communicator != null) {
                    communicator.open(reviewActivity, buttonData.clickAction)
                }
            }
            17 -> {
                // The stored listener may be null, in which case the tap is ignored.
                val onClickListener = host as View.OnClickListener?
                val vSearchBar = data as VSearchBar
                if (onClickListener != null) {
                    // The wrapped listener receives the search layout as its view, whichever view
                    // was actually tapped.
                    onClickListener.onClick(vSearchBar.searchLayout)
                }
            }
            18 -> {
                val itemViewHolder = host as MultiCarouselSnippetType.ItemViewHolder
                val zMultiScrollViewRvDataItem = data as ZMultiScrollViewRvDataItem
                // Without an item click listener the carousel tap is ignored.
                itemViewHolder.itemClickListener?.onItemClicked(zMultiScrollViewRvDataItem)
            }
            19 -> {
                val imageTextType28Renderer = host as ImageTextType28Renderer
                // Nullable snippet data is forwarded as is to the renderer's interaction.
                val v2ImageTextSnippetDataType28 = data as V2ImageTextSnippetDataType28?
                imageTextType28Renderer.interaction?.onSnippetClicked(v2ImageTextSnippetDataType28)
            }
            20 -> {
                val multiLineTextSnippetDataType6 = host as MultiLineTextSnippetDataType6
                val multiLineTextSnippetType6 = data as MultiLineTextSnippetType6
                val midContainer = multiLineTextSnippetDataType6.midContainer
                if (midContainer != null) {
                    val isExpanded = midContainer.isExpanded
                    // Toggles the expanded flag between 0 and 1
                    if (isExpanded != null) {
                        // Any stored value other than 0 becomes 0. For example, 1 gives 0, 2 also
                        // gives 0, and 0 gives 1. A null flag is left as it is.
                        multiLineTextSnippetDataType6.midContainer?.isExpanded = if (isExpanded.toInt() == 0) 1 else 0
                    }
                }
                // The snippet is rebound every time, even when the container or its flag was null
                // and nothing changed.
                multiLineTextSnippetType6.bindData(multiLineTextSnippetDataType6, true)
            }
            21 -> {
                val timelineType3 = host as TimelineType3
                val timelineData = data as TimelineData?
                timelineType3.interaction?.onTimelineType3InstructionEdit(timelineData, timelineType3.timelineIndex)
            }
            22 -> {
                val actionItemData = host as ActionItemData
                val textTagItemViewHolder = data as TextTagItemViewRenderer.TextTagItemViewHolder
                // The comparison is case-sensitive, so "Tooltip" does not match. A null actionType
                // matches neither check and goes to the bottom-container callback.
                if (actionItemData.actionType.equals("tooltip", false)) {
                    textTagItemViewHolder.showTooltip(textTagItemViewHolder.anchorView, actionItemData)
                } else if (actionItemData.actionType.equals("show_generic_tooltip", false)) {
                    textTagItemViewHolder.showGenericTooltip(textTagItemViewHolder.anchorView, actionItemData)
                } else {
                    textTagItemViewHolder.interaction?.onBottomContainerClicked(actionItemData)
                }
            }
            23 -> {
                val textParentViewHolder = host as TextParentViewHolder
                val linearLayout = data as LinearLayout
                // The holder's current data is read at tap time, so it reflects the latest bind.
                textParentViewHolder.interaction?.onTextParentClicked(linearLayout, textParentViewHolder.currentData)
            }
            24 -> {
                val giftCardLandingPageFragment = host as GiftCardLandingPageFragment
                // The data must be the badge-count subtype, but only its ButtonData fields are
                // used.
                val buttonData: ButtonData = data as ZButtonFontWithBadgeCountData
                // A fragment that is not added to an activity ignores the tap.
                val fragment: Fragment? = if (giftCardLandingPageFragment.isAdded) giftCardLandingPageFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    // The activity must exist and be neither finishing nor destroyed before any
                    // action is resolved.
                    if (activity != null && !activity.isFinishing and !activity.isDestroyed) {
                        val clickAction = buttonData.clickAction
                        if (clickAction != null) {
                            resolveAction(activity, clickAction)
                            // An impression is tracked only after an action was actually resolved,
                            // so buttons without an action are not tracked.
                            AtomicInit.providerHolder?.trackingProvider()?.trackImpression(buttonData)
                        }
                    }
                }
            }
            else -> {
                // Any code not listed above lands here. The payment option is cast before the
                // listener null check, so a wrong data type throws even when the listener is null.
                val paymentOptionListener = host as PaymentOptionSnippet.PaymentOptionListener?
                val paymentOption = data as PaymentOption
                if (paymentOptionListener != null) {
                    paymentOptionListener.onPaymentOptionClicked(paymentOption)
                }
            }
        }
    }
}
