package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** The chat's attachment row: the media picked to send; its send button tells [interaction] with them. */
class ChatAttachmentSnippet(context: Context) : FrameLayout(context) {
    interface Interaction {
        fun onMediaSelected(mediaList: List<LocalMediaItemData>?)
    }

    /** The media picked. */
    class AttachmentData(val mediaList: List<LocalMediaItemData>? = null)

    var interaction: Interaction? = null
    var attachmentData: AttachmentData? = null
}
