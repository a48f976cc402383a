package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A dining bottom sheet from the server: its title and its button. */
class ZDineBottomSheetData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable {
    companion object {
        /** The sheet that a blocker's [bottomSheet] shows: its title, and its positive action as the button. */
        @JvmStatic
        fun fromBlockerData(bottomSheet: AlertData) = ZDineBottomSheetData(bottomSheet.title, bottomSheet.positiveAction)
    }
}
