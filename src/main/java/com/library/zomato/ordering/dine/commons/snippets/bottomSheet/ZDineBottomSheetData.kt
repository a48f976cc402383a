package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A dining sheet as the server sends it: its title and its button. */
class ZDineBottomSheetData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("button")
    val button: ButtonData? = null,
) : Serializable
