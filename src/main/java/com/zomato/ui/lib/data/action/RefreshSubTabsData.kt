package com.zomato.ui.lib.data.action

import java.io.Serializable

/** The data of a "refresh_sub_tabs" action: it asks the home's sub-tabs ([ids]) to load again. */
class RefreshSubTabsData(@com.google.gson.annotations.SerializedName("ids") val ids: List<String>? = null) : Serializable
