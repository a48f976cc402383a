package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The data of an image-text snippet (type 43), whose image size the listing page sets (pixels). */
class ImageTextSnippetDataType43 : UniversalRvData, Serializable {
    var imageHeight: Int? = null
    var imageWidth: Int? = null
}
