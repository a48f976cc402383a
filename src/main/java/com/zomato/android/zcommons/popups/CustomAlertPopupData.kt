package com.zomato.android.zcommons.popups

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A custom alert popup that the server sends: its [id] (a popup shows once). */
class CustomAlertPopupData : Serializable {
    @SerializedName("id")
    var id: String? = null
}
