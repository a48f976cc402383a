package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/** An instruction row with an image, a text and a checkbox ([checkBoxData]). */
class ImageTextCheckBox3Data(
    @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
) : Serializable
