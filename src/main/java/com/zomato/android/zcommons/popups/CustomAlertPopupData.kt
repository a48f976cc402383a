package com.zomato.android.zcommons.popups

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A custom alert popup that the server sends: its [id] (a popup shows once), its title and message. */
class CustomAlertPopupData : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: TextData? = null

    @SerializedName("message")
    var message: TextData? = null
}
