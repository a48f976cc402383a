package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The server's sheet for cart items that the menu cannot serve now: its header, title and buttons. */
class UnavailableItemsBottomSheetData(
    @SerializedName("header_title")
    val headerTitle: HeaderTitle? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("top_button")
    val topButton: ButtonData? = null,
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : Serializable {
    /** The sheet's header: its [title]. */
    class HeaderTitle(
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable
}
