package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's offer strip showing [stripData]; a tap on it goes to [listener] with the strip's action. */
class CartOfferStripViewHolder(itemView: View, val listener: V2OrderOfferStripRailListener?) : RecyclerView.ViewHolder(itemView) {

    class StripData(val bottomButton: ButtonData? = null, val actionData: ActionItemData? = null)

    var stripData: StripData? = null

    interface V2OrderOfferStripRailListener {
        fun onStripClicked(clickAction: ActionItemData?)
    }
}
