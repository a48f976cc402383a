package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A carousel gallery snippet's data: its items. */
class ZCarouselGalleryRvData(
    @SerializedName("items") val data: List<ZCarouselGalleryRvDataItem>? = null
) : Serializable
