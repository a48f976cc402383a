package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.SnippetViewClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button row of the menu; a tap on it goes to [itemClickListener] with its button. */
class MenuButtonViewHolder(itemView: View, val itemClickListener: ItemClickListener?) : RecyclerView.ViewHolder(itemView) {

    interface ItemClickListener {
        fun onButtonClicked(buttonData: ButtonData)
    }

    fun bind(data: ButtonData) {
        itemView.setOnClickListener(SnippetViewClickListener(1, this, data))
    }
}
