package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A section title row, with the button beside it. */
class TitleRvData(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : UniversalRvData, Serializable
