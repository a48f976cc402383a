package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A bottom sheet as the server sends it: its header, its snippets and its bottom button. */
open class GenericBottomSheetData(
    @SerializedName("header")
    val header: Header? = null,
    @SerializedName("items")
    val items: List<SnippetResponseData?>? = null,
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null
) : Serializable {

    /**
     * Two buttons side by side at the sheet's bottom: the left one takes [proportionateWidth] of
     * the row (0 to 1; null: half each) and the right one the rest.
     */
    class HorizontalBottomButtons(
        @SerializedName("left_button")
        val leftButtonData: ButtonData? = null,
        @SerializedName("right_button")
        val rightButtonData: ButtonData? = null,
        @SerializedName("proportionate_width")
        val proportionateWidth: Float? = null
    ) : Serializable

    /** The sheet's header: its title. */
    class Header(
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable
}
