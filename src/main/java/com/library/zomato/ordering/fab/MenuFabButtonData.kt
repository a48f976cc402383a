package com.library.zomato.ordering.fab

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The menu's floating button as the server sends it: how its tour's tooltip behaves. */
class MenuFabButtonData(
    @SerializedName("tooltip_config")
    val tooltipConfig: TooltipConfig? = null
) : Serializable {
    /** The tour shows again only after [tooltipTtlInDays] days (0 or none: never). */
    class TooltipConfig(
        @SerializedName("tooltip_ttl_in_days")
        val tooltipTtlInDays: Long? = null
    ) : Serializable
}
