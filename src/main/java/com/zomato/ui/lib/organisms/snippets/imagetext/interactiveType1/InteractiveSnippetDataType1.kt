package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The interactive snippet's data: its [button], and the button it animates into ([animateButton]). */
class InteractiveSnippetDataType1(
    @SerializedName("button")
    var button: ButtonData? = null,
    @SerializedName("animate_button")
    val animateButton: ButtonData? = null,
) : UniversalRvData, Serializable {
    /** Makes [data] the snippet's button. */
    fun setDefaultButton(data: ButtonData) {
        button = data
    }

    /** Whether the snippet's animation was played already. */
    var wasAnimationPlayed = false
        private set

    fun setAnimationPlayed(played: Boolean) {
        wasAnimationPlayed = played
    }
}
