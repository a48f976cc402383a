package com.library.zomato.ordering.offerwall.view

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The offer wall: its promos, of which one may be picked ([selectedPromoId]); its top row clears the pick. */
class OfferwallView(context: Context) : LinearLayout(context) {
    var promoData: OfferwallData? = null
    var selectedPromoId: String? = null

    fun clearSelection() {
        selectedPromoId = null
    }
}

/** The offer wall's data: its top row. */
class OfferwallData(
    @SerializedName("top_container")
    val topContainer: TopContainer? = null
) : Serializable {
    /** The top row: the promo code it shows. */
    class TopContainer(
        @SerializedName("display_code")
        val displayCode: String? = null,
        @SerializedName("know_more_button")
        val knowMoreButton: ButtonData? = null
    ) : Serializable
}
