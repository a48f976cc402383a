package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A chat bot's image message: a tap downloads the full image and hands it to [interaction]. */
class ZiaImageBubbleViewHolder(itemView: View, var interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The bubble's image; once [shouldDownload] is set the full image is loaded. */
    class BubbleImageData(val image: ImageData?) {
        /** Where fetching the full image stands (null: not asked for yet). */
        var imageNetworkState: ImageNetworkState? = null

        var shouldDownload: Boolean = false
            private set

        fun setShouldDownload(download: Boolean) {
            shouldDownload = download
        }
    }

    interface Interaction {
        fun onImageClicked(imageData: BubbleImageData)
        fun onImageBubbleClicked(data: ZiaImageChatBubbleDataInterface)
    }

    var imageData: BubbleImageData? = null

    /** The bubble data shown now. */
    var currentData: ZiaImageChatBubbleDataInterface? = null

    /** Shows [data]; its image is loaded once it may download. */
    fun setImageData(data: ZiaImageChatBubbleDataInterface) {
        currentData = data
        if (data.shouldDownload) AtomicViewUtils.setImageData(imageView, data.image, null)
    }
    val imageView: ImageView? = itemView.findViewById(R.id.image)

    /** Loads [data]'s image into the bubble when it is to be downloaded. */
    fun startDownload(data: BubbleImageData) {
        if (data.shouldDownload) AtomicViewUtils.setImageData(imageView, data.image, null)
    }
}
