package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartButtonData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The cart as the server sends it: its rows, its bottom button, whether confetti plays over its
 * offer popups, and the offers the restaurant header's buttons open; its headers, sticky snippets,
 * toggled rows, validation and the timers of its offers.
 */
class CartData(
    /** The cart's rows when the cart is made here; a server's cart gives them in [results]. */
    rows: List<UniversalRvData>? = null,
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
    val bottomStickyLocation: CartLocationData? = null,
    /** The page's header, and the snippet and tooltip stuck to the top of the cart. */
    @SerializedName("page_header")
    val pageHeader: HeaderSnippetDataType7? = null,
    @SerializedName("sticky_header_snippet")
    val cartStickyHeaderSnippet: SnippetResponseData? = null,
    @SerializedName("sticky_tooltip_container")
    val cartStickyTooltipContainer: SnippetResponseData? = null,
    /** The restaurant header of the cart, with its header rows and its toggle. */
    @SerializedName("res_header")
    val cartHeaderData: CartResHeader? = null,
    @SerializedName("promo_v2_data")
    val promoV2Data: PromoCodeOfferSnippetData? = null,
    /** The snippet stuck to the bottom of the cart: its checkbox, its radio row and the location it shows. */
    @SerializedName("bottom_sticky_snippet_data")
    val bottomStickySnippetDataData: BottomStickySnippetData? = null,
    /** The rows that opt out of the paper bill and of cutlery, and what toggling each runs. */
    @SerializedName("opt_out_bill_data")
    val optOutBillData: ActionSnippetData? = null,
    @SerializedName("cutlery_data")
    val cutleryData: ActionSnippetData? = null,
    /** The checkout button, with its right-hand button (disabled while the order can't be placed). */
    @SerializedName("checkout_button_data")
    val checkoutButtonData: CartButtonData? = null,
    /** Whether the cart came with a popup to show. */
    @SerializedName("is_popup_present")
    val isPopupPresent: Boolean = false,
    /** Whether the order goes on to its payment without another tap. */
    @SerializedName("should_proceed_to_auto_payment")
    val shouldProceedToAutoPayment: Boolean = false,
    /** The server's validation of the cart: its code and message. */
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("cart_location_config")
    val cartLocationConfig: CartLocationConfig? = null,
    /** Snippets placed at given positions of the cart. */
    @SerializedName("positional_snippets")
    val cartPositionalSnippets: List<SnippetResponseData?>? = null,
    /** How the cart's rows show: whether its recommended dishes follow them. */
    @SerializedName("item_display_config")
    val itemDisplayConfig: ItemDisplayConfig? = null,
    /** The guided tour that the cart shows, if any. */
    @SerializedName("tour_data")
    val tourData: TourData? = null,
    /** The location rows the cart lists above its rows, if the server gives them. */
    @SerializedName("location_data_list")
    val locationDataList: List<CartLocationData?>? = null,
    /** What started the calculation that gave this cart. */
    @SerializedName("calculate_cart_source")
    override val calculateCartSource: String? = null
) : Serializable, CalculateCart {

    @Transient
    private val givenRows = rows

    /** The cart's rows as the server sends them: each a snippet whose type ([ROW_TYPES]) names its row's data. */
    @SerializedName("results")
    private val results: List<SnippetResponseData>? = null

    /** The cart's rows: those it was made with, else the server's. */
    val rows: List<UniversalRvData>?
        get() = givenRows ?: results?.mapNotNull { it.snippetData as? UniversalRvData }

    companion object {
        const val FLOW_SINGLE_SERVE = "single_serve"

        /** The rows a server's cart lists, by their snippet type. */
        @JvmField
        val ROW_TYPES: Map<String, Class<*>> = mapOf(
            "cart_order_item" to CartOrderItemData::class.java,
            "cart_personal_details" to CartUserInfoData::class.java,
            "cart_promo_applied" to CartPromoAppliedData::class.java,
            "cart_promo_error" to CartPromoErrorData::class.java,
            "cart_apply_promo" to CartApplyPromoData::class.java,
        )
    }

    /** A dish's offer: of [type] "freebie", its [getOfferData] is the freebie offer. */
    class DishOffer(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("freebie_offer")
        private val freebieOffer: FreebieOffer? = null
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
        val endTime: Long? = null,
        /** Whether the offer's timer shows (and counts down from [timerConfig]). */
        @SerializedName("is_timer_info_required")
        val isTimerInfoRequired: Boolean? = null,
        @SerializedName("timer_config")
        val timerConfig: TimerConfig? = null
    ) : Serializable

    /** A timer's time left, in seconds. */
    class TimerConfig(
        @SerializedName("remaining_time")
        val remainingTime: Long? = null
    ) : Serializable

    /** A cart row that the user toggles ([id]); toggling it runs [actionData]. */
    class ActionSnippetData(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("action_data")
        val actionData: ActionItemData? = null
    ) : Serializable

    /** Whether the cart hides its location header. */
    class CartLocationConfig(
        @SerializedName("should_hide_location_header")
        val shouldHideLocationHeader: Boolean? = null
    ) : Serializable

    /** Whether the cart's recommended dishes show after its rows (they do unless false). */
    class ItemDisplayConfig(
        @SerializedName("show_recommendations")
        val showRecommendations: Boolean? = null
    ) : Serializable

    /** The cart's offers, each of a category (the header's buttons name one). */
    class PromoCodeOfferSnippetData(
        @SerializedName("items")
        val items: List<OfferItem>? = null,
        /** The button that the header's right shows for the offers. */
        @SerializedName("navigation_button")
        val navigationButton: CartResHeader.RightButton? = null
    ) : Serializable

    /** An offer of a category, and what a tap on its header button does. */
    class OfferItem(
        @SerializedName("offer_category")
        val offerCategory: String? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}
