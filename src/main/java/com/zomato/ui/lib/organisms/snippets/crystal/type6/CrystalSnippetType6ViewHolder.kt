package com.zomato.ui.lib.organisms.snippets.crystal.type6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The order-tracking snippet of type 6's row; a tap on its top-right button or its highlighted icon
 * goes to [interaction]. [highlightView] is the dot that marks the icon until it is tapped.
 */
class CrystalSnippetType6ViewHolder(itemView: View, val interaction: Interaction?, val highlightView: View) :
    RecyclerView.ViewHolder(itemView) {
    var snippetData: CrystalSnippetDataType6? = null

    interface Interaction {
        /** A tap on the row's bottom message runs its [action]. */
        fun onClickAction(action: ActionItemData?)

        fun onTopRightButtonClick(action: ActionItemData, data: CrystalSnippetDataType6)

        /** The highlighted icon of the row showing [data] was tapped; [action] is the icon's action. */
        fun onIconClicked(action: ActionItemData?, data: CrystalSnippetDataType6?)
    }
}
