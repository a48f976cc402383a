package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The click action that opens the delight flow; [headerData] is the flow page's header. */
class OpenDelightFlowActionData(
    @SerializedName("header_data")
    val headerData: HeaderData? = null,
) : Serializable {
    /** The delight flow page's header: its right icon, whose tap runs the icon's action. */
    class HeaderData(
        @SerializedName("right_icon")
        val rightIcon: IconData? = null,
    ) : Serializable
}
