package com.zomato.ui.lib.organisms.galleryView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.PagingConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A gallery of pages ([data]), how it scrolls and pages ([layoutData]) and where its indicator sits. */
class BaseGalleryData(
    @SerializedName("items")
    @Expose
    val data: List<BaseGalleryItemData>? = null,
    @SerializedName("layout_config")
    @Expose
    val layoutData: LayoutData? = null,
    @SerializedName("indicator_layout_config")
    @Expose
    val indicatorLayoutConfig: IndicatorLayoutConfig? = null
) : UniversalRvData, Serializable {

    /**
     * Whether the pages turn by themselves ([shouldAutoScroll], switched off once the user touches
     * the gallery), after [initialAutoScrollDelay] ms at first and every [autoScrollDuration] ms after.
     */
    class LayoutData(
        @SerializedName("should_auto_scroll")
        @Expose
        var shouldAutoScroll: Boolean? = null,
        @SerializedName("auto_scroll_duration")
        @Expose
        val autoScrollDuration: Int? = null,
        @SerializedName("initial_auto_scroll_delay")
        @Expose
        val initialAutoScrollDelay: Int? = null,
        @SerializedName("paging_config")
        @Expose
        val pagingConfig: PagingConfig? = null
    ) : Serializable

    /** The indicator's distance from the gallery's bottom, in pixels. */
    class IndicatorLayoutConfig(
        @SerializedName("margin_bottom")
        @Expose
        val marginBottom: Int? = null
    ) : Serializable
}
