package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A restaurant card V2 of type 7: the items along its bottom ([bottomItems]), each with its own tap. */
class V2RestaurantCardDataType7(
    @SerializedName("bottom_items")
    val bottomItems: List<ImageTitleWithGradientData>? = null,
) : UniversalRvData, Serializable
