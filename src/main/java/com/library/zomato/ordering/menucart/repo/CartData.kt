package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.data.cart.CartButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The cart as the server sends it: its rows, its bottom button, whether confetti plays over its
 * offer popups, and the offers the restaurant header's buttons open.
 */
class CartData(
    @Transient
    val rows: List<UniversalRvData>? = null,
    @SerializedName("button")
    val buttonData: CartButtonData? = null,
    @SerializedName("show_confetti")
    val showConfetti: Boolean? = null,
    @SerializedName("promo_code_offer_snippet")
    val promoCodeOfferSnippetData: PromoCodeOfferSnippetData? = null,
    @SerializedName("savings_data")
    val savingsData: SavingsData? = null,
    /** The cart's flow, e.g. [FLOW_SINGLE_SERVE]. */
    @SerializedName("flow_type")
    val flowType: String? = null,
    /** The version of the cart's freebie offers ("v2": the unlock popup shows once) and the dishes' offers. */
    @SerializedName("freebie_offer_version")
    val freebieOfferVersion: String? = null,
    @SerializedName("dish_offers")
    val dishOffers: List<DishOffer>? = null,
    /** The cart's subtotal, which the freebie offers are unlocked by. */
    @SerializedName("subtotal")
    val subtotal: Double? = null,
    /** The cart's restaurant, its currency and how the currency is written (its affix). */
    @SerializedName("restaurant")
    val restaurant: Restaurant? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("menu_info")
    val menuInfo: MenuInfo? = null,
    /** The section the page scrolls to once it shows this cart. */
    @SerializedName("scroll_to_section_id")
    val scrollToSectionId: String? = null,
    /** The location snippet stuck to the bottom of the cart, if the cart has one. */
    @SerializedName("bottom_sticky_location")
    val bottomStickyLocation: com.zomato.android.zcommons.location.CartLocationData? = null
) : Serializable {

    companion object {
        const val FLOW_SINGLE_SERVE = "single_serve"
    }

    /** A dish's offer: of [type] "freebie", its [getOfferData] is the freebie offer. */
    class DishOffer(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("freebie_offer")
        private val freebieOffer: com.library.zomato.ordering.data.FreebieOffer? = null
    ) : Serializable {
        val offerData: Serializable?
            get() = if (type == "freebie") freebieOffer else null
    }

    class Restaurant(
        @SerializedName("name")
        private val name: String? = null,
        @SerializedName("thumbimage")
        private val thumbimage: String? = null
    ) : Serializable {
        fun getName(): String? = name
        fun getThumbimage(): String? = thumbimage
    }

    class MenuInfo(
        @SerializedName("affix")
        private val affix: String? = null
    ) : Serializable {
        fun getAffix(): String? = affix
    }

    /** Of the load that brought this cart: the mode of the cart it was for, why it was made and when it was asked for (ms). */
    @Transient
    var cartMode: CartMode = CartMode.FOREGROUND
    @Transient
    var cartPageLoadCallType: CartPageLoadCallType? = null
    @Transient
    var requestTriggerTimestamp: Long = 0

    /** What the user saves on the cart: the timed offer running on it, if any. */
    class SavingsData(
        @SerializedName("timed_offer_data")
        val timedOfferData: TimedOfferData? = null
    ) : Serializable

    /** An offer that holds for a while (its [id]); its timer snippet plays an attention animation when [shouldAnimate]. */
    class TimedOfferData(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("should_animate")
        val shouldAnimate: Boolean? = null,
        /** When the offer ends (ms since the epoch). */
        @SerializedName("end_time")
        val endTime: Long? = null
    ) : Serializable

    /** The cart's offers, each of a category (the header's buttons name one). */
    class PromoCodeOfferSnippetData(
        @SerializedName("items")
        val items: List<OfferItem>? = null
    ) : Serializable

    /** An offer of a category, and what a tap on its header button does. */
    class OfferItem(
        @SerializedName("offer_category")
        val offerCategory: String? = null,
        @SerializedName("click_action")
        val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null
    ) : Serializable
}
