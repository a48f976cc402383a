package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/** A menu dish row (image-text type 38); expanding its description goes to [interaction]. */
class ImageTextType38ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    }
}
