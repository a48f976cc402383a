package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A button row ([buttonView]); its taps go to [listener]. */
class ZButtonViewHolder(val buttonView: ZButton, val listener: Listener?) : RecyclerView.ViewHolder(buttonView) {

    interface Listener {
        /** [opensMenu] is true when the button opens the O2 menu. */
        fun onActionItemClicked(actionItemData: ActionItemData, opensMenu: Boolean)
    }
}
