package com.zomato.ui.lib.organisms.snippets.imagetext.v2type46

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import java.io.Serializable

/** The list row showing [data]; a tap on it goes to [listener]. */
class V2ImageTextType46Holder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    var data: V2ImageTextSnippetDataType46? = null

    init {
        itemView.setOnClickListener(ClickRouter(this, 10))
    }

    interface Listener {
        fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
    }
}

/** The server's data of [V2ImageTextType46Holder]. */
class V2ImageTextSnippetDataType46 : UniversalRvData, Serializable
