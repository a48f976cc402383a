package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/** A section of a tab's page. */
class Subtab(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("page_type")
    @Expose
    val pageType: String? = null,
    /** The API its page is fetched from. */
    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null
) : Serializable
