package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/** A chat card with an action button; the button's tap goes to [interaction]. */
class ChatMoleculeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onActionClicked()

        /** The card's close (cross) button was tapped. */
        fun onCloseClicked()

        /** The card's media was tapped: its type, remote and local path, the view showing it and its key. */
        fun onMediaClicked(mediaType: String?, path: String?, localPath: String?, imageView: ImageView?, key: String?)
    }

    /** The media a card shows. */
    class MediaData(val mediaType: String? = null, val path: String? = null, val key: String? = null)

    var mediaData: MediaData? = null
    var imageView: ImageView? = null

    var interaction: Interaction? = null

    fun onActionClicked() {
        interaction?.onActionClicked()
    }

    /** A tap on the card itself runs its action. */
    fun onViewClicked() = onActionClicked()

    /** The close button's tap: the card goes away and [interaction] hears of it. */
    fun onCloseClicked() {
        visibility = GONE
        interaction?.onCloseClicked()
    }
}
