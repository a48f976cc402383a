package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The delivery instructions snippet (type 4): its items, each an instruction's data (a voice note, a checkbox …). */
class InstructionsV4Data(
    @SerializedName("items") val items: List<Item>? = null,
) : Serializable {
    class Item(@SerializedName("data") val data: Any? = null) : Serializable
}
