package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Adds a button under a view: [buttonData] is the button (its action runs on a tap); without it,
 * or before a rating, the button flips between [flipButton]'s two faces.
 */
class AddBottomViewActionData(
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @SerializedName("flip_button")
    val flipButton: FlipButtonData? = null
) : Serializable

/** The two faces of a flipping button. */
class FlipButtonData(
    @SerializedName("button1")
    private val button1: ButtonData? = null,
    @SerializedName("button2")
    private val button2: ButtonData? = null
) : Serializable {
    fun getButton1Data(): ButtonData? = button1
    fun getButton2Data(): ButtonData? = button2
}
