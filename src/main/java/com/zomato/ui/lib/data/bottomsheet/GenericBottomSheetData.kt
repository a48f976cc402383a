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

    /** The sheet's header: its title. */
    class Header(
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable
}
