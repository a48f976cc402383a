package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A tab of the out-of-stock sheet (an unavailable cart item: its image, name, what is in the cart,
 * its tag and whether it is picked); its impression is tracked once ([isTracked]).
 */
class CartSimilarItemTabData(
    @SerializedName("id")
    val id: String? = null,
    val image: ImageData? = null,
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val tagImage: ImageData? = null,
    val isSelected: Boolean = false
) : BaseTrackingData()
