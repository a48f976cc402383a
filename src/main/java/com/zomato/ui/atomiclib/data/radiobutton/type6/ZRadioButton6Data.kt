package com.zomato.ui.atomiclib.data.radiobutton.type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A radio row (type 6): its [id] and whether it is picked. */
class ZRadioButton6Data(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("is_selected")
    private var selected: Boolean? = null
) : UniversalRvData, Serializable {
    fun isSelected(): Boolean = selected == true
}
