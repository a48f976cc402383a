package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The image-text snippet type 36; expanding its description is told to [interaction]. */
class ImageTextType36Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36?)
    }

    var interaction: Interaction? = null
}
