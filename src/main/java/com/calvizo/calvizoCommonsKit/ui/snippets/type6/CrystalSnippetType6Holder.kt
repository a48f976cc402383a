package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The crystal snippet type 6's row; taps on its right items go to [listener]. */
class CrystalSnippetType6Holder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        /** A right item's [clickAction] was tapped in the snippet of [data]. */
        fun onCrystalSnippetType6RightItemClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6)
    }

    /** The bound snippet; a tap on it (when it has a click action) goes to [clickListener]. */
    var snippetData: CrystalSnippetDataType6? = null
    lateinit var clickListener: ClickListener

    interface ClickListener {
        fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?)
    }
}
