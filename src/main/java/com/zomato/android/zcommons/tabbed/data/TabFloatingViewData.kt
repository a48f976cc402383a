package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What floats over a tab's page: the view's data (a gold toggle, a button …). */
class TabFloatingViewData(
    @SerializedName("data")
    val floatingViewData: Any? = null,
    @SerializedName("config")
    val config: Config? = null
) : Serializable {
    /** Where the floating view sits ([Position.type]; none: at the end). */
    class Config(
        @SerializedName("position")
        val position: String? = null
    ) : Serializable
}
