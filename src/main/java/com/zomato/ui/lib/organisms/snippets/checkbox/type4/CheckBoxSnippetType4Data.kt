package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The checkbox snippet of type 4: its [checkBoxData]; [isCheckChanged] once the user ticked or unticked it. */
class CheckBoxSnippetType4Data(
    @SerializedName("checkbox") var checkBoxData: CheckBoxData? = null
) : UniversalRvData, Serializable {
    var isCheckChanged: Boolean? = null
}
