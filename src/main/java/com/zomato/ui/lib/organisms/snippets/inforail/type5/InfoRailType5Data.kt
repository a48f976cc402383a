package com.zomato.ui.lib.organisms.snippets.inforail.type5

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An info rail (type 5): a row of text that may stick on top of its list. */
class InfoRailType5Data(
    @SerializedName("title")
    val title: TextData? = null
) : UniversalRvData, Serializable
