package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Expandable text row 6: a tap on its bottom right button sends the button's action to [interaction], a tap on its text expands or collapses it. */
class ExpandableTextType6ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var currentData: Data? = null

    /** The row's data from the server: its bottom row's buttons. */
    class Data(
        @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
        @SerializedName("expandable_description") val expandableDescription: TextData? = null,
        @SerializedName("is_expanded") var isExpanded: Boolean? = null
    ) : Serializable

    /** The row's description text. */
    var descriptionView: TextView? = null

    /** Shows [description] in full when [expanded], else cut to [COLLAPSED_LINES] lines. */
    fun updateExpandableText(description: TextData?, expanded: Boolean?) {
        descriptionView?.text = description?.text
        descriptionView?.maxLines = if (expanded == true) Int.MAX_VALUE else COLLAPSED_LINES
    }

    class BottomContainer(@SerializedName("right_button") val rightButtonData: ButtonData? = null) : Serializable

    interface Interaction {
        fun onZTextSnippetType6ButtonClicked(clickAction: ActionItemData)
        fun onExpandableTextClicked(data: Data?)
    }

    companion object {
        const val COLLAPSED_LINES = 3
    }
}
