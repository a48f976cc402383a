package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import java.io.Serializable

/** The image-text snippet type 31: one image laid out as [layoutConfigData] says. */
class ImageTextSnippetDataType31(
    val imageData: ImageData? = null,
    val layoutConfigData: SpanLayoutConfig? = null,
) : UniversalRvData, Serializable {
    /** Whether the list drops the spacing around the snippet. */
    var shouldRemoveOffset: Boolean = false
    var trackingDataList: List<TrackingData>? = null
}
