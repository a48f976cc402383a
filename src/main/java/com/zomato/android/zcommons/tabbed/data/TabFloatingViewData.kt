package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What floats over a tab's page: the view's data (a gold toggle, a button …). */
class TabFloatingViewData(
    @SerializedName("data")
    val floatingViewData: Any? = null
) : Serializable
