package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/** The server's cart button, with the items of the sticky footer above it. */
class CartButtonNetworkData(
    @SerializedName("sticky_footer_items")
    @Expose
    val stickyFooterItems: List<StickyFooterDataItem>? = null
) : Serializable {

    /** One sticky footer item: a checkbox (e.g. "add a tip"). */
    class StickyFooterDataItem(
        @SerializedName("checkbox")
        @Expose
        val checkBoxData: CheckBoxData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("native_action")
        @Expose
        val nativeActionData: ActionItemData? = null
    ) : Serializable
}
