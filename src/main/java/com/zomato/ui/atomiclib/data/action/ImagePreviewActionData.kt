package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

/** The data of a "show_image_floating_view" action: the image to preview. */
class ImagePreviewActionData(
    @SerializedName("image")
    val imageData: ImageData? = null
) : ActionData
