package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The on-time-or-free promise shown on a cart item: its title and a bottom row with a button. */
class OnTimeOrFree(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null
) : Serializable {

    /** The promise's bottom row: a text and a button on its right. */
    class BottomContainer(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null
    ) : Serializable
}
