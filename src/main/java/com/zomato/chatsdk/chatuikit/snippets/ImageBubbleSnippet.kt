package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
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

    /** The bubble's data as it shows now. */
    var currentData: ImageBubbleDataInterface? = null
        private set

    /** Shows [data]: while its image is being fetched (asked for and not yet shown) the image is dimmed. */
    fun updateImage(data: ImageBubbleDataInterface) {
        currentData = data
        imageView.alpha = if (data.shouldDownload && data.imageNetworkState != ImageNetworkState.LOADED) 0.5f else 1f
    }

    /** Hears taps on the bubble's image (with the bubble's data). */
    var imageItemClickListener: ImageItemClickListener? = null

    interface ImageItemClickListener {
        fun onImageItemClicked(data: ImageBubbleDataInterface)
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
