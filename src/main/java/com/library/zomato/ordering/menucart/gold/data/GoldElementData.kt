package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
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
    val stateData: OrderGoldStateData? = null,
    @SerializedName("show_fab")
    val showFab: Boolean = false
) : Serializable {

    class State(
        @SerializedName("snackbar")
        val snackBarData: SnackBar? = null,
        @SerializedName("fab")
        val fabData: GoldFabData? = null,
        @SerializedName("save_price")
        val savePrice: String? = null,
        @SerializedName("card")
        val cardData: Card? = null
    ) : Serializable

    /** The gold card of the state: its button, and its own action. */
    class Card(
        @SerializedName("button")
        val buttonData: ButtonData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable

    class SnackBar(
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable
}
