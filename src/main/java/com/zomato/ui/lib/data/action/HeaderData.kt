package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header of a page that an action opens: its title. */
class HeaderData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("buttons")
    val buttonList: List<ButtonData>? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
