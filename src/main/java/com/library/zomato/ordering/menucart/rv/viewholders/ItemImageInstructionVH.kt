package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A cooking instruction row with an image; a tap goes to [interaction], or tells it the row is disabled. */
class ItemImageInstructionVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onItemClicked(data: ItemImageInstructionData?)
        fun onDisabledClicked()
        fun onItemClicked(clickAction: ActionItemData?, data: ItemImageInstructionData?)
    }

    var data: ItemImageInstructionData? = null

    /** The row's state: the action its tap runs. */
    class UiState(private val clickAction: ActionItemData?) {
        fun getClickActionData(): ActionItemData? = clickAction
    }

    var uiState: UiState? = null
}

/** An instruction row's data: its image and whether it can be picked. */
class ItemImageInstructionData(
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null
) : UniversalRvData, Serializable
