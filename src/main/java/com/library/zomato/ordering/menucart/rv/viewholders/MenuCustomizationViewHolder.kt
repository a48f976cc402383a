package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ZMenuItem
import java.io.Serializable

/** A customisation option row; a tap picks it ([listener]), or tells that it is disabled. */
class MenuCustomizationViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onDataClick(data: MenuCustomizationData)
        fun onDisabledClick()
    }

    var data: MenuCustomizationData? = null
}

/** A customisation option's data: the menu item it is and whether it can be picked. */
class MenuCustomizationData(
    @SerializedName("item")
    val zMenuItem: ZMenuItem? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null
) : Serializable
