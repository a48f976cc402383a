package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A savings row of the cart: a tap on its right button, or else on the row, goes to [interaction]. */
class SavingsItemVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?)
        fun onItemClicked(clickAction: ActionItemData?, loaderSourceId: String?)
    }

    var data: SavingsItemData? = null
}

/** A savings row's data; [loaderSourceId] names the row whose loader shows while its action runs. */
class SavingsItemData(
    @SerializedName("right_button")
    val rightButtonData: ButtonData? = null,
    @SerializedName("click_action")
    val clickActionData: ActionItemData? = null,
    @SerializedName("loader_source_id")
    val loaderSourceId: String? = null,
    @SerializedName("bottom_button")
    private val bottomButtonData: ButtonData? = null
) : UniversalRvData, Serializable {
    fun getBottomButtonData(): ButtonData? = bottomButtonData
}
