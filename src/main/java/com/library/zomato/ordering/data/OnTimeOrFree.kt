package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The on-time-or-free promise shown on a cart item. */
class OnTimeOrFree : Serializable {

    /** The promise's bottom row: a button on its right. */
    class BottomContainer(
        @SerializedName("right_button")
        @Expose
        val rightButton: ButtonData? = null
    ) : Serializable
}
