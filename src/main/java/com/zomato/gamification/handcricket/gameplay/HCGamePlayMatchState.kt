package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A hand-cricket match's state: what the center of the play screen shows. */
class HCGamePlayMatchState(
    @SerializedName("center_container")
    val centerContainer: CenterContainer? = null
) : Serializable
