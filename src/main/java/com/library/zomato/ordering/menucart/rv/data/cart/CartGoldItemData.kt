package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's Gold membership row: its right button; [loaderSourceId] names the row to the loader. */
class CartGoldItemData(
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,
    @SerializedName("loader_source_id")
    val loaderSourceId: String? = null
) : UniversalRvData, Serializable
