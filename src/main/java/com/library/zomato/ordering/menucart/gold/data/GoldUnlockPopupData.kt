package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The popup that tells gold was unlocked: [popupId] names it, [getSource] is where the plan was chosen. */
class GoldUnlockPopupData(
    @SerializedName("popup_id")
    val popupId: String? = null,
    @SerializedName("source")
    private val source: Int? = null,
) : Serializable {
    fun getSource(): Int? = source
}
