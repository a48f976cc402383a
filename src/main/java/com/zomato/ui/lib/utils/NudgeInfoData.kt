package com.zomato.ui.lib.utils

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A nudge the server sends for a page: its tooltip's title and its two buttons. */
class NudgeInfoData(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("primary_button")
    val primaryButtonData: ButtonData? = null,
    @SerializedName("secondary_button")
    val secondaryButtonData: ButtonData? = null,
) : Serializable
