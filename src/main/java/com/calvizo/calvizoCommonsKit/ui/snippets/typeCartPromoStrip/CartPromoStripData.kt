package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's promo strip: its header (with a button when the strip opens something). */
class CartPromoStripData(
    @Expose @SerializedName("header") val promoHeaderData: PromoHeaderData? = null
) : UniversalRvData, Serializable {
    /** The strip's header: its button, and its [state] ("select": a tap opens the promos). */
    class PromoHeaderData(
        @Expose @SerializedName("button") val button: ButtonData? = null,
        @Expose @SerializedName("state") val state: String? = null
    ) : Serializable
}
