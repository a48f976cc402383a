package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart's savings row: what the order saves, animated in once when [shouldAnimate]. */
class SavingsDataItem(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("should_animate")
    val shouldAnimate: Boolean? = null
) : UniversalRvData, Serializable
