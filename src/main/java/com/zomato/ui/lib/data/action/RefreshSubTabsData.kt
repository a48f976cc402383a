package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of a "refresh_sub_tabs" action: it asks the home's sub-tabs ([ids]) to load again. */
class RefreshSubTabsData(@SerializedName("ids") val ids: List<String>? = null) : Serializable
