package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.GameButtonDataType1
import java.io.Serializable

/** The center of the hand-cricket play screen: its container of buttons at the bottom. */
class CenterContainer(
    @SerializedName("bottom_button_container")
    val bottomButtonContainer: BottomButtonContainer? = null
) : Serializable

/** A row of game buttons: the one that can be tapped, and whether the row is disabled. */
class BottomButtonContainer(
    @SerializedName("enabled_button")
    val enabledButton: GameButtonDataType1? = null,
    @SerializedName("is_disabled")
    var isDisabled: Boolean = false
) : Serializable
