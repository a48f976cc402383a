package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A dialog of server snippets: its title and its snippets. */
class GenericDialogData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("items")
    val items: List<Any>? = null,
    /** The most of the screen's height the dialog may take (a share, e.g. 0.6). */
    @SerializedName("dialog_height_ratio")
    val dialogHeightRatio: Float? = null,
    @SerializedName("footer")
    val footer: Footer? = null
) : Serializable {
    /** The dialog's footer: its bottom buttons. */
    class Footer(
        @SerializedName("bottom_button2")
        val bottomButton2: ButtonData? = null,
        @SerializedName("bottom_button")
        val bottomButton: ButtonData? = null
    ) : Serializable
}
