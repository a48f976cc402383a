package com.zomato.ui.lib.organisms.snippets.timer.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A countdown as the server sends it: [title]'s text is the seconds left, never more than [maxTime]. */
class TimerData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("max_time")
    val maxTime: Int? = null
) : Serializable
