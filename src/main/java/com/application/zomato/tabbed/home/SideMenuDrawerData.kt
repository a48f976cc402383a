package com.application.zomato.tabbed.home

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** The data of an action that opens the side menu: the API its page is fetched from. */
class SideMenuDrawerData(
    @SerializedName("api_data")
    val apiData: ApiCallActionData? = null
) : Serializable
