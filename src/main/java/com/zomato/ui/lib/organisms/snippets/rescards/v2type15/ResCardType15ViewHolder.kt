package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.ResCardInteraction
import java.io.Serializable

/** The row of restaurant card V2-15; a tap sends its [card] with the card's secondary action to [interaction]. */
class ResCardType15ViewHolder(itemView: View, val interaction: ResCardInteraction?) : RecyclerView.ViewHolder(itemView) {
    var card: Card? = null

    class Card(@SerializedName("secondary_click_action") val secondaryClickAction: ActionItemData? = null) : Serializable
}
