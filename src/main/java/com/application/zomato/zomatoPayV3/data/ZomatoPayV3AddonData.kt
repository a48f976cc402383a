package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An add-on offered on the Zomato Pay cart (a row, or the snippet pinned at its top): its [id], [title] and whether it is chosen. */
class ZomatoPayV3AddonData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("is_selected")
    val isSelected: Boolean = false
) : UniversalRvData, Serializable {
    /** The same add-on, chosen or not as [selectedAddons] says. */
    fun withSelection(selectedAddons: Set<String>) = ZomatoPayV3AddonData(id, title, id in selectedAddons)
}
