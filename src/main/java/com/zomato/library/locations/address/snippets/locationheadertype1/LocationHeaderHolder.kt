package com.zomato.library.locations.address.snippets.locationheadertype1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The address pages' location header row (type 1); a tap goes to [interaction] with the header's [data]. */
class LocationHeaderHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The header's data, as the server sends it. */
    class LocationHeaderData(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable

    var data: LocationHeaderData? = null

    interface Interaction {
        fun onLocationHeaderType1Clicked(data: LocationHeaderData?)
    }
}
