package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The gold membership element of the cart: the message it shows ([messageData]) and its state,
 * whose snackbar carries a title to show when there is no message.
 */
class GoldElementData(
    @SerializedName("message")
    val messageData: TextData? = null,
    @SerializedName("state")
    val stateData: StateWrapper? = null
) : Serializable {

    class StateWrapper(
        @SerializedName("state_data")
        val stateData: State? = null
    ) : Serializable

    class State(
        @SerializedName("snackbar")
        val snackBarData: SnackBar? = null
    ) : Serializable

    class SnackBar(
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable
}
