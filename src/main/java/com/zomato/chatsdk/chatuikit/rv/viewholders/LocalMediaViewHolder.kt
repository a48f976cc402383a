package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** A row of the chat's media picker; a tap on it goes to [interaction]. */
class LocalMediaViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onLocalMediaItemClicked(data: LocalMediaItemData)
    }

    /** The media shown by the row. */
    var mediaItem: LocalMediaItemData? = null
}
