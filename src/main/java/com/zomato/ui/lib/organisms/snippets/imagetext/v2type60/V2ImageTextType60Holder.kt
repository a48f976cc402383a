package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import java.io.Serializable

/** The list row showing [data]; a tap on it goes to [listener]. */
class V2ImageTextType60Holder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    var data: V2ImageTextSnippetDataType60? = null

    init {
        itemView.setOnClickListener(ClickRouter(this, 11))
    }

    interface Listener {
        fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetDataType60?)
    }
}

/** The server's data of [V2ImageTextType60Holder]. */
class V2ImageTextSnippetDataType60 : UniversalRvData, Serializable
