package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The leaderboard's header; a tap on [rightButton] runs its click action. */
class LeaderBoardHeaderData(
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : Serializable
