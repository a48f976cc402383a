package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tab of a restaurant's menu. */
class ZMenuTab(
    @SerializedName("id")
    private val id: String? = null,
    /** The menus the tab shows. */
    @SerializedName("menus")
    val menus: List<ZMenu>? = null
) : Serializable {
    fun getId(): String? = id
}
