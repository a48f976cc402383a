package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import java.io.Serializable

/** The list row showing [data]; a tap on it goes to [listener]. */
class V2ImageTextType31Holder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    var data: V2ImageTextSnippetDataType31? = null

    init {
        itemView.setOnClickListener(ClickRouter(this, 9))
    }

    interface Listener {
        fun onItemClicked(data: V2ImageTextSnippetDataType31?)
    }
}

/** The server's data of [V2ImageTextType31Holder]. */
class V2ImageTextSnippetDataType31 : UniversalRvData, Serializable
