package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** How a pager's page indicator looks: its type, how many marks it shows at most, its colours. */
class PagingConfig(
    @SerializedName("indicator_type")
    @Expose
    val indicatorType: String? = null,
    @SerializedName("max_indicator_visible_count")
    @Expose
    var maxIndicatorVisibleCount: Int? = null,
    @SerializedName("selected_color")
    @Expose
    val selectedColor: ColorData? = null,
    @SerializedName("unselected_color")
    @Expose
    val unSelectedColor: ColorData? = null,
    @SerializedName("selected_state_border_color")
    @Expose
    val selectedStateBorderColor: ColorData? = null
) : Serializable
