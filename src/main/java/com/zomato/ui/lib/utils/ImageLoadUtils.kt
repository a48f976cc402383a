package com.zomato.ui.lib.utils

import android.widget.ImageView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Loads the UI kit's images into their views. */
object ImageLoadUtils {

    /**
     * Shows [imageData] in [imageView] as a square of the dimension [sizeRes] (hidden without
     * data), [placeholderRes] (a drawable, or none) showing until the image has loaded.
     */
    @JvmStatic
    fun setImage(imageData: ImageData?, imageView: ImageView, sizeRes: Int, placeholderRes: Int?) {
        val size = ResourceUtils.getDimensionPixelOffset(sizeRes)
        imageView.layoutParams?.let {
            it.width = size
            it.height = size
            imageView.layoutParams = it
        }
        AtomicViewUtils.setImageData(imageView, imageData, placeholderRes)
    }
}
