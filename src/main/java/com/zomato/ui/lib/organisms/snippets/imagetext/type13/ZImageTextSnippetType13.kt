package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** Image-text snippet 13: its row ([ViewHolder]) sends a tap on the top-right icon's action, or on the row its data, to the interaction. */
class ZImageTextSnippetType13 {
    class ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
        var currentData: Data? = null
    }

    /** The snippet's data from the server: its top-right icon. */
    class Data(@SerializedName("top_right_icon") val topRightIcon: IconData? = null) : Serializable

    interface Interaction {
        fun OnImageTextSnippet13RightIconClicked(clickAction: ActionItemData?)
        fun OnImageTextSnippetClicked13(data: Data)
    }
}
