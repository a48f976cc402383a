package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of image-text snippet v2 type 69; a tap hands its [snippetData] to [interaction]. */
class V2ImageTextType69ViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    var snippetData: V2ImageTextSnippetDataType69? = null

    interface Interaction {
        fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)
    }
}
