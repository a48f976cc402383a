package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A set of tooltips shown one after another.
 */
class ZTooltipDataContainer(
    @SerializedName("tooltips")
    val tooltips: List<TooltipActionData>? = null
) : Serializable
