package com.zomato.android.zcommons.utils

import android.view.View
import android.widget.ImageView

/** Small view helpers of the commons kit. */
object ZCommonsUtils {
    /** Shows [imageView] when [visible] and it has an image, else hides it. */
    @JvmStatic
    fun updateImageView(imageView: ImageView?, visible: Boolean) {
        imageView ?: return
        imageView.visibility = if (visible && imageView.drawable != null) View.VISIBLE else View.GONE
    }
}
