package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The right container of the multiline text snippet type 4: a title and a button that toggle
 * between a masked and an unmasked state; [currentState] is the key of the state shown.
 */
class RightContainerData(
    @SerializedName("current_state")
    var currentState: String? = null,
    @SerializedName("masked_state")
    val maskedState: StateData? = null,
    @SerializedName("unmasked_state")
    val unMaskedState: StateData? = null
) : Serializable {

    /** What the container shows in one state. */
    class StateData(
        @SerializedName("title")
        val titleData: TextData? = null,
        @SerializedName("button")
        val buttonData: ButtonData? = null
    ) : Serializable
}
