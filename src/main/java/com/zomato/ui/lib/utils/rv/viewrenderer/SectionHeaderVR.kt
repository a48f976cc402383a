package com.zomato.ui.lib.utils.rv.viewrenderer

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A list's section header rows. */
object SectionHeaderVR {
    /** A section header: its title and bottom button. */
    class Data(
        @SerializedName("title") val title: TextData? = null,
        @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    ) : UniversalRvData, Serializable
}
