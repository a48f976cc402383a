package com.zomato.library.locations.address.snippets.locationsnippettype1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A location row ([data]) with an icon on its right; taps go to [interaction]. */
class LocationSnippetType1Holder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onLocationSnippetType1RightIconClicked(action: ActionItemData)
        fun onLocationSnippetType1ContainerClicked(data: LocationSnippetType1HolderData?)
    }

    var data: LocationSnippetType1HolderData? = null
}

/** A location row's data: its title, right icon (with its own action) and the row's action. */
class LocationSnippetType1HolderData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
