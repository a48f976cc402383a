package com.library.zomato.ordering.crystal.tips

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What the tip sheet is opened with: the order's tab and status, the page it came from, and the tip's header. */
class TipsCartInitModel(
    @SerializedName("order_status")
    val orderStatus: String? = null,
    @SerializedName("tab_id")
    val tabID: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("runnr_tip")
    val runnrTip: RunnrTip? = null,
) : Serializable {

    /** The tip's header: a server text ([headerTitleData]) or a plain [headerTitle]. */
    class RunnrTip(
        @SerializedName("header_title_data")
        val headerTitleData: TextData? = null,
        @SerializedName("header_title")
        val headerTitle: String? = null,
    ) : Serializable
}
