package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** The order-tracking snippet of type 2 as a row; a tap on its first button goes to [listener]. */
class CrystalSnippetType2Holder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFirstButtonClicked(data: CrystalSnippetDataType2)
    }
}
