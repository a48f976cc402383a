package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The leaderboard's top header; a tap on [leftIcon] runs its click action. */
class LBTopHeaderData(
    @SerializedName("left_icon")
    val leftIcon: IconData? = null
) : Serializable
