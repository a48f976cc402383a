package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A radio button row (an offer choice): its title, with the icon at the title's end, and whether it is chosen. */
class ZRadioButton9Data(
    @SerializedName("title")
    val titleData: TitleData? = null,
    @SerializedName("is_selected")
    var isSelected: Boolean? = null
) : UniversalRvData, Serializable {

    /** The row's title text and the icon after it (a tap on it runs the icon's action). */
    class TitleData(
        @SerializedName("text")
        val text: TextData? = null,
        @SerializedName("icon_end")
        val iconEnd: IconData? = null
    ) : Serializable
}
