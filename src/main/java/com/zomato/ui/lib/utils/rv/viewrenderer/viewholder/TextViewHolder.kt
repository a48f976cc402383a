package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData

/** A text row; a tap on its text goes to [interaction] with the row's [currentData]. */
class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onTextClicked(textView: ZTextView, data: TextData?)
    }

    var interaction: Interaction? = null
    var currentData: TextData? = null
}
