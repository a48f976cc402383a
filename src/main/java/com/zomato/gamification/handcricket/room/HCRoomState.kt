package com.zomato.gamification.handcricket.room

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** What the hand-cricket room shows: the room code in its centre and a button at the bottom. */
class HCRoomState(
    @SerializedName("center_container")
    val centerContainer: CenterContainer? = null,
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
) : Serializable {
    /** The room's centre: its code, whose tap runs the code's action (e.g. share it). */
    class CenterContainer(
        @SerializedName("code_container")
        val codeContainer: CodeContainer? = null,
        /** The centre's game button, in its enabled form. */
        @SerializedName("button_container_1")
        val buttonContainer1: ButtonContainer? = null,
    ) : Serializable

    class ButtonContainer(
        @SerializedName("enabled_button")
        val enabledButton: ButtonData? = null,
    ) : Serializable

    class CodeContainer(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
    ) : Serializable

    /** The room's bottom: its button. */
    class BottomContainer(
        @SerializedName("button")
        val button: ButtonData? = null,
    ) : Serializable
}
