package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's data of a hand-cricket game: what a rematch offers. */
class HCGameData(
    @SerializedName("rematch_config")
    val rematchConfig: RematchConfig? = null
) : Serializable

/** A rematch's offer: the container shown at the bottom of the screen. */
class RematchConfig(
    @SerializedName("bottom_container")
    val bottomContainer: BottomButtonContainer? = null
) : Serializable
