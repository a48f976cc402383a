package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Restaurant card 4: its right block takes taps. */
class V2RestaurantCardDataType4(
    @SerializedName("right_block")
    val rightBlock: BlockContainerData? = null
) : Serializable
