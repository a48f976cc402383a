package com.library.zomato.ordering.home.data

import android.app.Activity
import android.os.Bundle
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A dish found by the dish search: its restaurant [resId], its [itemId] and whether it is customised before it is added. */
class DishSearchCartDataModel(
    @SerializedName("res_id")
    val resId: Int? = null,
    @SerializedName("item_id")
    val itemId: String? = null,
    @SerializedName("is_customizable")
    val isCustomizable: Boolean? = null
) : Serializable {
    /** The menu's extras that open restaurant [resId] on this dish ([addToCart]: the dish is added). */
    fun getMenuCartBundle(activity: Activity, addToCart: Boolean): Bundle = Bundle().apply {
        putInt("res_id", resId ?: 0)
        putString("item_id", itemId)
        putBoolean("add_to_cart", addToCart)
    }
}
