/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: actionCode picks a
 * branch, and payload and host carry the objects that branch needs, cast without checks to the
 * types it expects. Most branches record click tracking and then hand a click action to a screen's
 * view model, listener or navigator. The gift card and money branches first confirm that the
 * fragment is added and its activity is neither finishing nor destroyed. Any code outside 0 to 13
 * falls to the expandable payment chevron toggle, so a wrong code or a mismatched payload or host
 * throws ClassCastException.
 */
package com.application.zomato.tabbed.home

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingView
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.rv.MenuHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRemovableBillItemViewHolder
import com.library.zomato.ordering.offerwall.v3.repo.PromoWallBottomContainerData
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatSnippetViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.ImageTextV3Type8View
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.utils.resolveAction
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentsViewHolder

/**
 * The roles of payload and host differ per branch: usually host is the screen and payload the
 * data, but in the print setting, menu header and crystal snippet branches the view is in payload.
 * Callers must pass them the way each branch casts.
 */
class MultiActionClickListener(
    val actionCode: Int,
    val payload: Any?,
    val host: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionCode) {
            // The image's click action, if any, is posted rather than set, so observers receive it
            // on a later main-thread pass instead of synchronously.
            FOOD_SSL_MESSAGE_CLICK -> {
                val activity = host as HomeActivity
                val imageData = payload as ImageData
                c_2.g?.trackingProvider?.trackClick(imageData)
                val model = activity.getHomeViewModel()
                imageData.clickAction?.let { model.actionLiveData.postValue(it) }
            }
            // Tracks the icon click, then forwards its click action, possibly null, to the
            // fragment's cartCommunicator.
            GPAY_BANNER_CLICK -> {
                val iconData = payload as IconData
                (host as ZomatoPayV3CartFragment).apply {
                    c_2.g?.trackingProvider?.trackClick(iconData)
                    cartCommunicator.handleActionClick(
                        iconData.clickAction
                    )
                }
            }
            // A null host passes a null choiceType to the interaction, and a null interaction
            // skips the call entirely.
            SFM_SETTING_RIGHT_SECTION_CLICK -> {
                (payload as PrintSettingView).interaction?.onSideSettingClicked((host as PrintSettingData.SettingData.RightSectionData.ChoiceData?)?.choiceType)
            }
            // The payment-change lambda runs before pgFailure is hidden, and the view is hidden
            // even when the payload or its lambda is null.
            PAY_VIA_DIFFERENT_METHOD_CLICK -> {
                (host as DineSuborderCartFragment).apply {
                    (payload as DineCartPaymentFailureUIData?)?.changePaymentMethodLambda?.invoke()
                    pgFailure.visibility = View.GONE
                }
            }
            MENU_HEADER_RIGHT_BUTTON_CLICK -> {
                (payload as MenuHeaderViewHolder).listener?.onRightButtonClicked((host as ButtonData).clickAction)
            }
            // A popup is shown only when popupObject is non-null; otherwise the click has no
            // effect.
            CART_REMAINING_BILL_ITEM_CLICK -> {
                (host as CartRemovableBillItemViewHolder).apply {
                    (payload as CartRemovableBillItemWithPopupData).let {
                        if (it.popupObject != null) {
                            popupListener.showPopup(
                                it.popupObject,
                                it.billItemType
                            )
                        }
                    }
                }
            }
            // The payload may be null; then trackClick receives null and the fragment's view model
            // is asked to resolve a null action.
            V3_PROMO_BOTTOM_BUTTON_CLICK -> {
                (host as PromoFragmentV3).apply {
                    (payload as PromoWallBottomContainerData?).run {
                        AtomicInit.providerHolder?.trackingProvider?.trackClick(this?.button)
                        getViewModel().resolveAction(null, this?.button?.clickAction, null)
                    }
                }
            }
            // Only the two casts run, so wrong types still throw, but valid input has no effect.
            V3_ORDER_ALERT_ITEM_CLICK -> {
                ((payload as ChatSnippetViewHolder)).apply {
                    (host as ChatSnippetData).apply {
                        // Nothing happens on this click.
                    }
                }
            }
            // Tracking happens before handleAction and regardless of whether the button has a
            // click action.
            RESTAURANT_REGULAR_BUTTON_SNIPPET_TAP -> {
                (host as RestaurantActivity).apply {
                    val button = (payload as ButtonData)
                    c_2.g?.trackingProvider?.trackClick(button)
                    button.clickAction?.let {
                        handleAction(it)
                    }
                }
            }
            // The icon's own click action wins over the snippet data's. For example, an icon
            // without an action on a snippet with one sends the snippet's action. Tracking runs
            // after the callback and is skipped when the icon disables click tracking.
            V4_CRYSTAL_SNIPPET_TYPE_5_CLICK -> {
                val iconData = host as IconData
                (payload as CrystalSnippetType5).apply {
                    if (callback != null) callback?.onCrystalSnippetType5Clicked(
                        iconData.clickAction ?: snippetData?.clickAction
                    )
                }
                if (!iconData.disableClickTracking()) {
                    c_2.g?.trackingProvider?.trackClick(iconData)
                }
            }
            // Falls back to the bottom button's action when the item has none; the listener is
            // still called with null when both are missing.
            IMAGE_TEXT_TYPE_8_CLICK -> {
                (host as ImageTextV3Type8View).apply {
                    val clickAction =
                        itemData?.clickAction ?: itemData?.bottomButton?.clickAction
                    (payload as ImageTextV3Type8View.ImageTextV3Type8Listener?)?.onV3ImageTextSnippetType8ItemClicked(
                        clickAction
                    )
                }
            }
            // Navigation to GiftCartFragment needs the fragment added, its activity alive and a
            // navigator present. It passes the current cart request, which may be null.
            GIFT_CARD_CUSTOMISATION_PAGE_NEXT_CLICKED -> {
                (payload as GiftCardCustomisationFragment).run {
                    val fragment = this.takeIf { isAdded }
                    fragment?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.also { activity ->
                        navigator?.let {
                            val cartData = uiState?.cartRequest
                            it.showFragment(GiftCartFragment.getInstance(cartData), "GiftCartFragment")
                        }
                    }
                }
                (host as ButtonData?)?.let { button ->
                    (payload as GiftCardCustomisationFragment).apply {
                        val cardId = uiState?.cartRequest?.cardId
                        val giftAmount = uiState?.cartRequest?.amount?.toString()
                        val msg = uiState?.cartRequest?.message.orEmpty()
                        // Keys are left out for missing values. For example, with no cardId and an
                        // amount of 500, the map holds only var3 as 500 and var4 as the message.
                        val trackingMap = mutableMapOf<String, String>().apply {
                            cardId?.let { put("var2", it) }
                            giftAmount?.let { put("var3", it) }
                            giftAmount?.let { put("var4", msg) }
                        }
                        AtomicInit.providerHolder?.trackingProvider
                            ?.trackEvent(button, "tap", trackingMap)
                    }

                }
            }
            // Both activity guards must pass and host must be a ButtonData with a click action.
            // The action is resolved against the activity before tracking, so a throw in
            // resolveAction skips tracking.
            GIFT_CARD_ORDER_SUMMARY_PAGE_SUBMIT_CLICKED -> {
                (payload as GiftCardOrderSummaryFragment).run {
                    this.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }
                        ?.also { activity ->
                            (host as ButtonData?)?.let { button ->
                                button.clickAction?.let { action ->
                                    resolveAction(activity, action)
                                    AtomicInit.providerHolder?.trackingProvider
                                        ?.trackClick(button)
                                }
                            }
                        }
                }
            }
            // Uses the same guard, resolve, then track order as the order summary branch. Here
            // host is cast to a non-null type, so a null host throws once the guards pass.
            ZOMATO_MONEY_INTRO_PAGE_JOIN_CLICK_CODE -> {
                (payload as ZomatoMoneyIntroPageFragment).run {
                    this.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }
                        ?.also { activity ->
                            val button = host as ZButtonFontWithBadgeCountData
                            button.clickAction?.let { action ->
                                resolveAction(activity, action)
                                AtomicInit.providerHolder?.trackingProvider
                                    ?.trackClick(button)
                            }
                        }
                }
            }
            else -> {
                // Expandable payment item chevron toggle
                (payload as ExpandablePaymentsViewHolder).run {
                    // The current state is read from the chevron glyph text. A down chevron means
                    // the item is collapsed, so the click expands it; any other text collapses it.
                    val isChevronDown = iconFontTextViewChevron.value.text == itemView.context.resources.getString(
                        R.string.icon_font_chevron_down_large
                    )
                    if (isChevronDown) {
                        this.setExpanded(true, host as ExpandablePaymentOption)
                        // showExpanded is updated after setExpanded, so the option model records
                        // the same state the view now shows.
                        host.showExpanded = true
                    } else {
                        this.setExpanded(false, host as ExpandablePaymentOption)
                        host.showExpanded = false
                    }
                }
            }
        }
    }

    private companion object {
        const val FOOD_SSL_MESSAGE_CLICK = 0
        const val GPAY_BANNER_CLICK = 1
        const val SFM_SETTING_RIGHT_SECTION_CLICK = 2
        const val PAY_VIA_DIFFERENT_METHOD_CLICK = 3
        const val MENU_HEADER_RIGHT_BUTTON_CLICK = 4
        const val CART_REMAINING_BILL_ITEM_CLICK = 5
        const val V3_PROMO_BOTTOM_BUTTON_CLICK = 6
        const val V3_ORDER_ALERT_ITEM_CLICK = 7
        const val RESTAURANT_REGULAR_BUTTON_SNIPPET_TAP = 8
        const val V4_CRYSTAL_SNIPPET_TYPE_5_CLICK = 9
        const val IMAGE_TEXT_TYPE_8_CLICK = 10
        const val GIFT_CARD_CUSTOMISATION_PAGE_NEXT_CLICKED = 11
        const val GIFT_CARD_ORDER_SUMMARY_PAGE_SUBMIT_CLICKED = 12
        const val ZOMATO_MONEY_INTRO_PAGE_JOIN_CLICK_CODE = 13
    }
}
