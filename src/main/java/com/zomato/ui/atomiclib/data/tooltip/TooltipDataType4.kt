package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A tooltip with a title, radio rows to pick from, and a bottom button. */
class TooltipDataType4(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("radio_button_items")
    val radioButtonItems: List<RadioButtonItems>? = null,
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null
) : UniversalRvData, Serializable
