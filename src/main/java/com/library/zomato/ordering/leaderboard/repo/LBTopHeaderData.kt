package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** The leaderboard's top header; a tap on [leftIcon] runs its click action. */
class LBTopHeaderData(
    @SerializedName("left_icon")
    val leftIcon: IconData? = null,
    /** Its right icon; a tap runs its click action (an API call loads another board). */
    @SerializedName("right_icon")
    val rightIcon: IconData? = null
) : Serializable
