package com.application.zomato.utils.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * The data of the action that offers a new launcher icon: the icon type offered (an AppIcon key)
 * and the popup's buttons to take it or turn it down.
 */
class OpenChangeAppIconActionData(
    @SerializedName("new_app_icon_type")
    val newAppIconType: String? = null,
    @SerializedName("positive_button")
    val positiveButton: ButtonData? = null,
    @SerializedName("negative_button")
    val negativeButton: ButtonData? = null
) : Serializable
