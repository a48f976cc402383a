package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tab of the out-of-stock sheet (a category of similar dishes); its impression is tracked once ([isTracked]). */
class CartSimilarItemTabData(
    @SerializedName("id")
    val id: String? = null
) : Serializable {
    var isTracked: Boolean = false
}
