package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The menu's quick navigation strip; a tap on it goes to [interaction] with the strip's action. */
class QuickNavStripViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    /** The strip's data, as the server sends it: what a tap runs. */
    class QuickNavStripData(
        @SerializedName("click_action")
        val actionData: ActionItemData? = null
    ) : Serializable

    var stripData: QuickNavStripData? = null

    interface Interaction {
        fun onQuickNavSectionClicked(actionData: ActionItemData?)
    }
}
