package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v3 type 37; [snippetData] is the data it shows. */
class ImageTextType37ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var snippetData: ZV3ImageTextSnippetDataType37? = null

    interface ImageTextType37Listener {
        fun onZV3ImageTextSnippetType37Click(data: ZV3ImageTextSnippetDataType37)
    }
}

/** The server's data of [ImageTextType37ViewHolder]. */
class ZV3ImageTextSnippetDataType37 : UniversalRvData, Serializable
