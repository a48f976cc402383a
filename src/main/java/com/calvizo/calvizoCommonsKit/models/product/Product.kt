package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A product put in the quick-delivery cart: its images, price per unit and how many. */
class Product(
    @SerializedName("images")
    val images: List<String> = emptyList(),
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("unit_price")
    val unitPrice: Double = 0.0,
    @SerializedName("product_id")
    val productId: String? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("quantity")
    val quantity: Int = 0
) : Serializable
