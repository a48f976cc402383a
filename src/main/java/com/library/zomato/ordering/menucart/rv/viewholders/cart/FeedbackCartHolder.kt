package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A cart bill row that opens a dropdown of its parts (e.g. taxes and charges); [dropdownHelper] shows them. */
class FeedbackCartHolder(itemView: View, val dropdownHelper: CartBillDropdownHelper) : RecyclerView.ViewHolder(itemView) {

    /** The dropdown's state: open or closed (null: closed). */
    class DropdownData(@SerializedName("is_expanded") var isExpanded: Boolean? = null) : Serializable

    /** A bill row with a dropdown, as the server sends it: the rows the dropdown holds. */
    class BillItemData(
        @SerializedName("dropdown_items")
        val dropdownSnippetList: List<UniversalRvData>? = null,
        @SerializedName("dropdown")
        val dropdownData: DropdownData? = null
    ) : UniversalRvData, Serializable

    var billItemData: BillItemData? = null
}
