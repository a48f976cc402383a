package com.zomato.android.zcommons.filters.pills.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of pills ([horizontalListItems]); [shouldShowGradient] fades the row's ends. */
class HorizontalPillRvData(
    @SerializedName("items")
    val horizontalListItems: List<PillItem>? = null,
) : UniversalRvData, Serializable {
    var shouldShowGradient: Boolean = false

    /** One pill: its title. */
    class PillItem(
        @SerializedName("title")
        val title: TextData? = null,
    ) : UniversalRvData, Serializable
}
