package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData

/** A row of text; a tap on it goes to [interaction] with the text shown ([textData]). */
class TextSnippetViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onTextClicked(view: View, textData: TextData?)
    }

    var textData: TextData? = null
}
