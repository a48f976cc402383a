package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Opens the add-address form: [source] names the screen it opens from, [activityRequestCode] tags its result. */
class AddAddressActionData(
    @SerializedName("source")
    var source: String? = null,
    @SerializedName("request_code")
    var activityRequestCode: Int? = null
) : ActionData, Serializable
