package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Server data of the input text snippet type 4: the field in its middle and the row below it. */
class InputTextDataType4(
    @SerializedName("middle_container") val middleContainer: MiddleContainer? = null,
    @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : UniversalRvData, Serializable {

    class MiddleContainer(@SerializedName("input_data") val inputData: InputData? = null) : Serializable

    /** The field: [titleData] is the text it holds to begin with. */
    class InputData(@SerializedName("title") val titleData: TextData? = null) : Serializable

    /** The row below the field: its button, and the action its tap runs. */
    class BottomContainer(
        @SerializedName("button") val button: ButtonData? = null,
        @SerializedName("click_action") val bottomClickAction: ActionItemData? = null
    ) : Serializable
}
