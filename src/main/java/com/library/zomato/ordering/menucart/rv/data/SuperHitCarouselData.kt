package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The menu's super-hit dishes carousel: its [items], which scroll by themselves every [autoScrollInterval] ms while auto-scroll is on. */
class SuperHitCarouselData(
    @SerializedName("items")
    val items: List<UniversalRvData>? = null,
    @SerializedName("auto_scroll_interval")
    val autoScrollInterval: Long? = null,
    @SerializedName("auto_scroll")
    private var autoScroll: Boolean? = null,
) : UniversalRvData, Serializable {
    /** Whether the carousel scrolls by itself (until the user touches it). */
    val isAutoScrollEnabled: Boolean
        get() = autoScroll == true

    fun setAutoScrollEnabled(enabled: Boolean) {
        autoScroll = enabled
    }
}
