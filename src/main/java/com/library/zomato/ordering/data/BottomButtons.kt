package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** The menu's bottom buttons that the server sends: [actionButtonData] runs its click action. */
class BottomButtons(
    @SerializedName("action_button") val actionButtonData: ButtonData? = null
) : BaseTrackingData(), Serializable
