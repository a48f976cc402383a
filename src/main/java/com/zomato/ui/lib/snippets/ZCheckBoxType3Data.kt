package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/** The data of a checkbox snippet (type 3): the checkbox and its label. */
class ZCheckBoxType3Data(
    @SerializedName("checkbox")
    @Expose
    val checkBoxData: CheckBoxData? = null
) : Serializable
