package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of texts; a tap on its text parent goes to [interaction] with the row's [currentData]. */
class TextParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTextParentClicked(textParent: LinearLayout, data: UniversalRvData?)
    }

    var interaction: Interaction? = null

    /** The data the row shows. */
    var currentData: UniversalRvData? = null
}
