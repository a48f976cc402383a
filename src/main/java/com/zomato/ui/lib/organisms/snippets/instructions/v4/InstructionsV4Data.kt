package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The delivery instructions snippet (type 4): its items, each an instruction's data (a voice note, a checkbox …). */
class InstructionsV4Data(
    @SerializedName("items") val items: List<Item>? = null,
) : UniversalRvData, Serializable {
    /** An instruction: its [type] ("audio" for a voice note) and data. */
    class Item(
        @SerializedName("data") val data: Any? = null,
        @SerializedName("type") val type: String? = null
    ) : Serializable
}
