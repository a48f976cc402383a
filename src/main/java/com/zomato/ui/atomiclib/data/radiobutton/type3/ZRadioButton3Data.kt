package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A radio button (type 3): its id. */
class ZRadioButton3Data(
    @SerializedName("id")
    val id: String? = null
) : Serializable
