package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.image.ImageData

/** A checkable strip with an image; a tap on the image goes to [interaction]. */
class ZCheckableStripWithImageV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var interaction: Interaction? = null

    interface Interaction {
        fun onImageClicked(imageData: ImageData?, extra: Any?)
    }

    companion object
}
