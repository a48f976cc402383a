package com.zomato.android.zcommons.filters.pills.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of pills ([horizontalListItems]) of the kind [listType] names; [shouldShowGradient] fades the row's ends. */
class HorizontalPillRvData(
    @SerializedName("items")
    val horizontalListItems: ArrayList<PillItem> = ArrayList(),
    @SerializedName("list_type")
    val listType: String? = null,
) : UniversalRvData, Serializable {
    var shouldShowGradient: Boolean = false

    /** One pill: its title. */
    open class PillItem(
        @SerializedName("title")
        val title: TextData? = null,
    ) : UniversalRvData, Serializable
}
