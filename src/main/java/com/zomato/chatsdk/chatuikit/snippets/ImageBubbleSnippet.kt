package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/** A chat bubble that shows an image; a tap on [imageView] goes to [interaction]. */
open class ImageBubbleSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView: ZRoundedImageView = ZRoundedImageView(context).also {
        it.adjustViewBounds = true
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Receives image taps: the bubble's data, its image view and the shared-element transition name. */
    interface Interaction {
        fun onImageClicked(data: ImageBubbleDataInterface, imageView: ImageView, transitionName: String)

        /** The bubble itself was tapped. */
        fun onImageBubbleClicked(data: ImageBubbleDataInterface)

        /** A tap on a bubble whose image is still to be uploaded. */
        fun onUploadClicked(data: ImageBubbleDataInterface)

        /** A tap on a bubble whose image (or location) is still to be downloaded. */
        fun onDownloadClicked(data: ImageBubbleDataInterface)
    }
}
