package com.zomato.ui.lib.organisms.snippets.imagetext.type37

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter

/** The list row of image-text snippet type 37 showing [item]; a tap on it goes to [callback]. */
class ImageTextType37Holder(itemView: View, val callback: Callback?) : RecyclerView.ViewHolder(itemView) {

    var item: ImageTextSnippetDataType37? = null

    init {
        itemView.setOnClickListener(ClickRouter(this, 6))
    }

    interface Callback {
        fun onSnippetType37Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37)
    }
}
