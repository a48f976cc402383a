package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A cart row of an icon and a text ([sectionData]); a tap on it goes to its click listener. */
class CartIconTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var sectionData: SectionData? = null

    /** The row's text and the action its tap runs. */
    class SectionData(
        @SerializedName("text") val text: TextData? = null,
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : Serializable

    interface CartIconTextClickListener {
        fun onItemClicked(sectionData: SectionData)
    }
}
