package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The add-rating snippet type 2; a tap on its bottom button goes to [interaction]. */
class AddRatingSnippetType2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData)
    }

    var interaction: Interaction? = null
}
