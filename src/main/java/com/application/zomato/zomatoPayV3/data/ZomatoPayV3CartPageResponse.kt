package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.io.Serializable

/** The Zomato Pay cart page that the server answers: what the payment SDK needs for the cart. */
class ZomatoPayV3CartPageResponse(
    @SerializedName("payment_sdk_data")
    val paymentSdkData: PaymentSdkData? = null,
    @SerializedName("ribbon")
    val ribbonData: RibbonData? = null,
    @SerializedName("loader_data")
    val loaderData: TextData? = null,
    /** The cart's subtotal can't be paid this way: the cart shows the error and more space under its rows. */
    @SerializedName("show_subtotal_ineligible_error")
    val showSubtotalIneligibleError: Boolean? = null
) : Serializable {

    /** The ribbon over the cart: its title, image and colour, and a header tag above it. */
    class RibbonData(
        @SerializedName("title")
        val titleData: TextData? = null,
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @SerializedName("image")
        val imageData: ImageData? = null,
        @SerializedName("header")
        val header: RibbonHeader? = null
    ) : Serializable

    class RibbonHeader(
        @SerializedName("title")
        val titleData: TextData? = null,
        @SerializedName("bg_color")
        val bgColor: ColorData? = null
    ) : Serializable

    /** The header that the page shows over its loader while the cart loads (its title). */
    @SerializedName("header_data")
    val headerData: TextData? = null

    /** The add-on pinned at the cart's top. */
    @SerializedName("top_sticky_snippet")
    val topStickySnippetData: ZomatoPayV3AddonData? = null

    /** The payment SDK's part of the cart page: how its cart buttons show, and the pay button's data. */
    class PaymentSdkData(
        @SerializedName("cart_buttons_data")
        val cartButtonsData: CartButtonsData? = null,
        @SerializedName("cart_button")
        val cartButton: GenericCartButton.GenericCartButtonData? = null
    ) : Serializable

    /** How the cart buttons show: [shouldHideLeftView] hides the button's left part (the payment method). */
    class CartButtonsData(
        @SerializedName("should_hide_left_view")
        val shouldHideLeftView: Boolean? = null
    ) : Serializable
}
