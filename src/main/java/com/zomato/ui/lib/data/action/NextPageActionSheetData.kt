package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A server action that opens a sheet of choices: its [title] and one button per choice ([actions]). */
class NextPageActionSheetData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("actions")
    val actions: List<ButtonData>? = null,
) : Serializable
