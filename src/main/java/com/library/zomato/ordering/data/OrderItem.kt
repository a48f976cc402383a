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

    /** The options picked for the dish in its customisation sheet. */
    @SerializedName("choices")
    var choices: List<Choice>? = null

    /** What one of the dish costs, with its options. */
    @SerializedName("unit_cost")
    var unitCost: Double = 0.0

    /** An option picked in a group of the dish's customisation sheet. */
    class Choice(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null
    ) : Serializable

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

    /** The restaurant the dish is from (an instant cart's dish carries it): its image, id, name, currency and the currency's affix. */
    @SerializedName("res_image")
    private var resImage: String? = null
    @SerializedName("res_id")
    private var resId: Int = 0
    @SerializedName("res_name")
    private var resName: String? = null
    @SerializedName("currency")
    private var currency: String? = null
    @SerializedName("affix")
    private var affix: String? = null

    fun setResImage(resImage: String?) { this.resImage = resImage }
    fun setResId(resId: Int) { this.resId = resId }
    fun setResName(resName: String?) { this.resName = resName }
    fun setCurrency(currency: String?) { this.currency = currency }
    fun setAffix(affix: String?) { this.affix = affix }

    /** Whether the line stays on the checkout page at quantity 0. */
    @SerializedName("always_show_on_checkout")
    var isAlways_show_on_checkout: Boolean = false
}
