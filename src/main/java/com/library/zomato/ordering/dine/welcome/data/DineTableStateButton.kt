package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A table's button that changes its look with the table's state: [states] gives the look of each state. */
class DineTableStateButton(
    @SerializedName("states")
    val states: Map<String, State>? = null
) : Serializable {
    /** One state's button. */
    class State(
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
