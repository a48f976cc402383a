package com.zomato.ui.lib.organisms.snippets.rescards

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The restaurant cards' shared parts. */
object ZResCardBaseHelper {
    /** A restaurant card's row: its data ([resCardData]) and the screen's [interaction] (a card or action-item listener). */
    class ZResCardViewHolder(itemView: View, val interaction: Any?) : RecyclerView.ViewHolder(itemView) {
        var resCardData: Any? = null
    }
}
