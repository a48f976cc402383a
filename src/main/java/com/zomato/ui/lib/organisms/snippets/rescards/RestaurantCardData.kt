package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A restaurant card of a list: its id, and whether the user has bookmarked it. */
open class RestaurantCardData(
    @SerializedName("id")
    override var id: String? = null,
    @SerializedName("is_bookmarked")
    var isBookmarked: Boolean? = null,
) : UniversalRvData, IdentifiableData, Serializable
