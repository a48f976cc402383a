package com.zomato.ui.lib.organisms.snippets.crystal.type6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking snippet of type 6's row; a tap on its top-right button goes to [interaction]. */
class CrystalSnippetType6ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onTopRightButtonClick(action: ActionItemData, data: CrystalSnippetDataType6)
    }
}
