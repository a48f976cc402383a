package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A savings row of the cart (newer form); a tap on its right button goes to [providerSavingsActionButton].
 * In the form showing [savingsData], taps on its title icon, right button or the row go to [interaction].
 */
class SavingsViewHolder(itemView: View, val providerSavingsActionButton: SavingsItemVH.Interaction?) : RecyclerView.ViewHolder(itemView) {
    var actionItemDataNew: SavingsItemData? = null

    /** The row's data and the hearer of its bottom button. */
    var data: SavingsItemData? = null
    var interaction: Interaction? = null

    /** The row's data; its title is the one that [transitionData] moves to. */
    class SavingsData(
        val transitionData: TransitionData? = null,
        val rightButtonData: ButtonData? = null,
        val clickActionData: ActionItemData? = null,
        val loaderSourceId: String? = null,
        val bottomButtonData: ButtonData? = null
    )

    class TransitionData(val data: com.library.zomato.ordering.menucart.rv.data.SavingsItemData?)

    var savingsData: SavingsData? = null

    interface Interaction {
        fun onBottomButtonClicked(buttonData: ButtonData?)
        fun onSuffixIconClicked(clickAction: ActionItemData?, loaderSourceId: String?)
        fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?)
        fun onSavingsItemClicked(clickAction: ActionItemData?, loaderSourceId: String?)
    }
}
