package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.SavingsItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's savings row showing [savingsData]; taps on its title icon, right button or the row go to [interaction]. */
class SavingsItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    var savingsData: SavingsItemData? = null

    interface Interaction {
        fun onSuffixIconClicked(clickAction: ActionItemData?, loaderSourceId: String?)
        fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?)
        fun onItemClicked(clickAction: ActionItemData?, loaderSourceId: String?)
    }
}
