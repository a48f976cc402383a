package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * A gold membership action: what to run ([actionItemData]), the [source] screen or block it came
 * from (0, 1, 8 the menu; 2, 7, 9 the cart), the serialized [trackingData] of its element, and the
 * amount text that replaces "@@" in its popups ([replaceWithText]).
 */
class GoldActionData(
    @SerializedName("action")
    val actionItemData: ActionItemData? = null,
    @SerializedName("source")
    val source: Int? = null,
    @SerializedName("tracking_data")
    val trackingData: String? = null,
    @SerializedName("replace_with_text")
    val replaceWithText: String? = null
) : Serializable
