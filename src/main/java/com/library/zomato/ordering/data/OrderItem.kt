package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A dish in the user's order, as the cart lists it: its [item_name], [quantity] and [uuid]. */
class OrderItem : Serializable {
    /** The menu item's id. */
    @SerializedName("item_id")
    var item_id: String? = null

    @SerializedName("item_name")
    var item_name: String? = null

    @SerializedName("quantity")
    var quantity: Int = 0

    /** The cart line's own id (one dish may be in the cart twice, customised differently). */
    @SerializedName("uuid")
    var uuid: String? = null

    /** The dish's cooking instruction blocks (of a [CookingInstructionsContainer.type]). */
    @SerializedName("cooking_instructions")
    var cookingInstructionsData: List<CookingInstructionsContainer>? = null

    /** A cooking instruction block of a type, e.g. "pills". */
    class CookingInstructionsContainer(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("data")
        val data: CookingInstructionData? = null
    ) : Serializable

    /** Whether the line stays on the checkout page at quantity 0. */
    @SerializedName("always_show_on_checkout")
    var isAlways_show_on_checkout: Boolean = false
}
