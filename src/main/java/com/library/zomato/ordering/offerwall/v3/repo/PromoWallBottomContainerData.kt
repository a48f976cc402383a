package com.library.zomato.ordering.offerwall.v3.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The bar at the bottom of the offers page: its title with the image before it, its button, its
 * background gradient and the offers already chosen ([selectedCoupons]).
 */
class PromoWallBottomContainerData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @SerializedName("button")
    val button: ButtonData? = null,
    @SerializedName("gradient")
    val gradient: GradientColorData? = null,
    @SerializedName("selected_coupons")
    val selectedCoupons: SelectedCoupons? = null
) : Serializable {

    /** The chosen offers: how they are laid out and the snippet that holds them. */
    class SelectedCoupons(
        @SerializedName("layout_config")
        val layoutData: LayoutData? = null,
        @SerializedName("snippet_data")
        val snippetData: Any? = null
    ) : Serializable

    /** The snippet type of the chosen offers and how many cards show across the screen. */
    class LayoutData(
        @SerializedName("snippet_type")
        val snippetType: String? = null,
        @SerializedName("visible_cards")
        val visibleCards: Float? = null
    ) : Serializable
}
