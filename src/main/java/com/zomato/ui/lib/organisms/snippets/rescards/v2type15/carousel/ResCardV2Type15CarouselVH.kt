package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row of restaurant card V2-15's carousel: a tap sends its [clickAction] to [interaction]. */
class ResCardV2Type15CarouselVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var clickAction: ActionItemData? = null

    /** Hands the row's action on; [isLongClick] when it was a long press. */
    fun handleClick(isLongClick: Boolean) {
        interaction?.onResCardV2Type15CarouselClicked(clickAction, isLongClick)
    }

    interface Interaction {
        fun onResCardV2Type15CarouselClicked(clickAction: ActionItemData?, isLongClick: Boolean)
    }
}
