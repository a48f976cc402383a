package com.zomato.ui.lib.organisms.snippets.crystal.type4

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of an order-tracking snippet of type 4; a tap on it goes to [listener] with its data. */
class CrystalType4Holder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onSnippetClicked(data: CrystalSnippetDataType4?)
    }
}
