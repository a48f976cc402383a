package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A block of rows laid out in a staggered grid ([itemList]). */
class StaggeredVerticalData(
    @SerializedName("items")
    val itemList: List<UniversalRvData>? = null,
) : UniversalRvData, Serializable
