package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * The data of an action that opens a generic listing page: the call that loads the page, its
 * header, its background colour and whether it is a V18 page.
 */
class OpenGenericListingPageAction(
    @SerializedName("api_data")
    val apiCallActionData: ApiCallActionData? = null,
    @SerializedName("header_data")
    val headerData: HeaderData? = null,
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    @SerializedName("is_v18")
    val isV18: Boolean? = null
) : Serializable
