package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A dish's cooking instruction block: the pills the user can pick (e.g. "Less spicy"). */
class CookingInstructionData(
    @SerializedName("pills")
    val pills: List<Pill>? = null
) : Serializable {

    /** A pill: its text and whether it is picked. */
    class Pill(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("is_selected")
        val isSelected: Boolean? = null
    ) : Serializable
}
