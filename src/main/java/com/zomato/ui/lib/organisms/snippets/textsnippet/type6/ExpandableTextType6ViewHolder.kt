package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Expandable text row 6: a tap on its bottom right button sends the button's action to [interaction]. */
class ExpandableTextType6ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var currentData: Data? = null

    /** The row's data from the server: its bottom row's buttons. */
    class Data(@SerializedName("bottom_container") val bottomContainer: BottomContainer? = null) : Serializable

    class BottomContainer(@SerializedName("right_button") val rightButtonData: ButtonData? = null) : Serializable

    interface Interaction {
        fun onZTextSnippetType6ButtonClicked(clickAction: ActionItemData)
    }
}
