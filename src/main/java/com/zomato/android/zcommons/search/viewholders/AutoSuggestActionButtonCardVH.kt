package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A search suggestion card with an action button; the button's taps go to [interaction]. */
class AutoSuggestActionButtonCardVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun autoSuggestActionButtonCardButtonClicked(buttonData: ButtonData)
    }
}
